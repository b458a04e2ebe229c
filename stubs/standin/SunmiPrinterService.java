/*
 * Stand-in (no library replaced): the SUNMI terminal's device service, a device that is not
 * rebuilt, the one printer/PrinterSUNMI binds. A Binder implementing
 * com.dalvivo.sdkgetnetinterfaces.UDeviceService.Stub whose printer writes the Bitmap it is given
 * into a PNG file, or reports the error code set in printer.error (see PrintOut).
 */
package standin;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import com.dalvivo.sdkgetnetinterfaces.UDeviceService;
import com.dalvivo.sdkgetnetinterfaces.printer.OnPrintListener;
import com.dalvivo.sdkgetnetinterfaces.printer.UPrinter;

public class SunmiPrinterService extends UDeviceService.Stub {

    private final Printer printer = new Printer();

    @Override
    public IBinder getPrinter() {
        return printer;
    }

    private static class Printer extends UPrinter.Stub {

        /** The bitmap added since the last print; align is not applied. */
        private Bitmap bitmap;

        @Override
        public int getStatus() {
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
            // A null bitmap makes png return null, and write then throws unless printer.error is
            // set.
            Integer error = PrintOut.print("sunmi", PrintOut.png(bitmap));
            bitmap = null;
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onFinish();
            }
        }
    }
}
