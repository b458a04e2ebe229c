/*
 * Stand-in (no library replaced): the NEWLAND terminal's device service, a device that is not
 * rebuilt, the one printer/PrintNEWLAND binds. A Binder implementing
 * br.com.dranomex.newland.newlandservice.UDeviceService.Stub whose printer writes the Bitmap it is
 * given into a PNG file, or reports the error code set in printer.error (see PrintOut).
 */
package standin;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import br.com.dranomex.newland.newlandservice.UDeviceService;
import br.com.dranomex.newland.newlandservice.printer.OnPrintListener;
import br.com.dranomex.newland.newlandservice.printer.UPrinter;

public class NewlandPrinterService extends UDeviceService.Stub {

    private final Printer printer = new Printer();

    @Override
    public IBinder getPrinter() {
        return printer;
    }

    /** Prints bitmaps only: the other additions are not used by the app and throw. */
    private static class Printer extends UPrinter.Stub {

        /** The bitmap added since the last print; align is not applied. */
        private Bitmap bitmap;

        @Override
        public int getStatus() {
            // Always 0 here, whatever the printer is doing.
            return 0;
        }

        @Override
        public void defineFontFormat(int format) {
        }

        @Override
        public void addBitmap(int align, Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void startPrint(OnPrintListener listener) throws RemoteException {
            Integer error = PrintOut.print("newland", PrintOut.png(bitmap));
            // Cleared after a print or a reported error, so the next print needs a new addBitmap.
            bitmap = null;
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onFinish();
            }
        }

        @Override
        public void setPrnGray(int gray) {
            throw new UnsupportedOperationException("setPrnGray");
        }

        @Override
        public void addText(int format, String text) {
            throw new UnsupportedOperationException("addText");
        }

        @Override
        public void addImage(int align, byte[] image) {
            throw new UnsupportedOperationException("addImage");
        }

        @Override
        public void addBmpImage(int align, byte[] image) {
            throw new UnsupportedOperationException("addBmpImage");
        }

        @Override
        public void addBarCode(int align, int width, int height, String content) {
            throw new UnsupportedOperationException("addBarCode");
        }

        @Override
        public void addQrCode(int align, int width, int height, String content) {
            throw new UnsupportedOperationException("addQrCode");
        }
    }
}
