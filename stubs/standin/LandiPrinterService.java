/*
 * Stand-in (no library replaced): the LANDI terminal's device service, a device that is not
 * rebuilt, the one printer/PrintAPOS binds (action and package "com.usdk.apiservice"). A Binder
 * implementing com.usdk.apiservice.aidl.UDeviceService.Stub whose printer writes the PNG bytes it
 * is given into a file, or reports the error code set in printer.error (see PrintOut).
 */
package standin;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.usdk.apiservice.aidl.UDeviceService;
import com.usdk.apiservice.aidl.printer.OnPrintListener;
import com.usdk.apiservice.aidl.printer.UPrinter;

public class LandiPrinterService extends UDeviceService.Stub {

    private final Printer printer = new Printer();

    @Override
    public void register(Bundle param, IBinder clientBinder) {
    }

    @Override
    public void unregister(Bundle param) {
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public void debugLog(Bundle param) {
    }

    @Override
    public IBinder getPrinter() {
        return printer;
    }

    private static class Printer extends UPrinter.Stub {

        /** The PNG added since the last print; offset and zoom are not applied. */
        private byte[] image;

        @Override
        public void addBmpImage(int offset, int zoom, byte[] image) {
            this.image = image;
        }

        @Override
        public void startPrint(OnPrintListener listener) throws RemoteException {
            // The image is printed only when printer.error is unset; with it set, the error is
            // reported even when no image was added.
            Integer error = PrintOut.print("landi", image);
            // The image is cleared only when PrintOut.print returns, so a throw from writing keeps
            // it.
            image = null;
            if (error != null) {
                listener.onError(error);
            } else {
                listener.onFinish();
            }
        }
    }
}
