/*
 * Two-way binder callback for the end of a print job. The service holds a Proxy, built by
 * UPrinter's onTransact from the binder the app sent. That Proxy's onFinish or onError writes the
 * token, plus the error code for onError, and waits for the reply. In the app, the Stub's
 * onTransact checks the token, reads that code and calls the app's own onFinish or onError.
 */
package com.dalvivo.sdkgetnetinterfaces.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback passed to UPrinter.startPrint: 1 is onFinish, 2 is onError with the printer's error
 * code. Both sides must agree on these codes and on the descriptor.
 */
public interface OnPrintListener extends IInterface {
    void onFinish() throws RemoteException;

    void onError(int error) throws RemoteException;

    public static abstract class Stub extends Binder implements OnPrintListener {
        private static final String DESCRIPTOR = "com.dalvivo.getnetservice.printer.OnPrintListener";
        /**
         * Each Proxy method sends its own code and onTransact switches on it; the numbers are part
         * of the wire format.
         */
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onFinish = 1;

        public Stub() {
            // Registers the descriptor so asInterface in the same process gets this object back
            // rather than a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static OnPrintListener asInterface(IBinder binder) {
            // A caller that sent no listener gets null here rather than a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof OnPrintListener)) {
                return new Proxy(binder);
            }
            return (OnPrintListener) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_onFinish:
                        // Checks the token before the app's callback runs; a different descriptor
                        // throws and onFinish is not called.
                        data.enforceInterface(DESCRIPTOR);
                        onFinish();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onError:
                        data.enforceInterface(DESCRIPTOR);
                        // The error code is the only value after the token, read in the order
                        // Proxy.onError writes it.
                        onError(data.readInt());
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes go to Binder, which calls neither callback.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements OnPrintListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onFinish() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call, so the sending thread waits until the
                    // app's onFinish has returned.
                    this.mRemote.transact(TRANSACTION_onFinish, request, reply, 0);
                    // Rethrows an exception written into the reply in place of the no-exception
                    // marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void onError(int error) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, where onTransact reads it.
                    request.writeInt(error);
                    this.mRemote.transact(TRANSACTION_onError, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
