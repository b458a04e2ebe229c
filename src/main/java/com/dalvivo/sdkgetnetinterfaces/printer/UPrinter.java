/*
 * Binder interface through which the app works the service's printer. asInterface gives a
 * same-process caller the printer itself and any other caller a Proxy. Each Proxy method writes
 * the token and its arguments, sends its code and rethrows any exception from the reply. On the
 * serving side, onTransact checks the token, reads the arguments in the same order and calls the
 * service's method, writing a value back only for getStatus. Each call is two-way, so the caller's
 * thread waits until the service method returns.
 */
package com.dalvivo.sdkgetnetinterfaces.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Printer of the device service, with the calls the app makes. The codes (getStatus 1,
 * addBitmap 5, defineFontFormat 9, startPrint 10) and the argument order must match on both
 * sides.
 */
public interface UPrinter extends IInterface {
    int getStatus() throws RemoteException;

    void addBitmap(int align, Bitmap bitmap) throws RemoteException;

    void defineFontFormat(int format) throws RemoteException;

    void startPrint(OnPrintListener onPrintListener) throws RemoteException;

    public static abstract class Stub extends Binder implements UPrinter {
        /**
         * Interface token in every request and key for queryLocalInterface; a request with another
         * token is rejected by enforceInterface.
         */
        private static final String DESCRIPTOR = "com.dalvivo.getnetservice.printer.UPrinter";
        /**
         * Codes need not be consecutive; onTransact routes by value, so each must keep the number
         * the other side uses.
         */
        static final int TRANSACTION_addBitmap = 5;
        static final int TRANSACTION_defineFontFormat = 9;
        static final int TRANSACTION_getStatus = 1;
        static final int TRANSACTION_startPrint = 10;

        public Stub() {
            // Registers the descriptor so a same-process caller gets this object from asInterface.
            attachInterface(this, DESCRIPTOR);
        }

        public static UPrinter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A printer in the same process is called directly, so the Bitmap is not parceled.
            if (localInterface == null || !(localInterface instanceof UPrinter)) {
                return new Proxy(binder);
            }
            return (UPrinter) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is handled in the else branch; all real calls go through the
            // switch.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_getStatus:
                        data.enforceInterface(DESCRIPTOR);
                        int status = getStatus();
                        reply.writeNoException();
                        // The status goes after the no-exception marker, which is where
                        // Proxy.getStatus reads it.
                        reply.writeInt(status);
                        return true;
                    case TRANSACTION_addBitmap:
                        data.enforceInterface(DESCRIPTOR);
                        // align first, then the presence flag: nonzero means a Bitmap follows.
                        addBitmap(data.readInt(), data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_defineFontFormat:
                        data.enforceInterface(DESCRIPTOR);
                        // The format is passed through as a plain int read right after the token.
                        defineFontFormat(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_startPrint:
                        data.enforceInterface(DESCRIPTOR);
                        // A null binder from the caller becomes a null listener, since asInterface
                        // returns null for it.
                        startPrint(OnPrintListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes fall to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements UPrinter {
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
            public int getStatus() throws RemoteException {
                // Pooled parcels, recycled in finally whether transact succeeds or throws.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getStatus, request, reply, 0);
                    reply.readException();
                    // Read only after readException passes, from the slot onTransact wrote it to.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void addBitmap(int align, Bitmap bitmap) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // align goes first because onTransact reads it first, before the presence
                    // flag.
                    request.writeInt(align);
                    // Presence flag read back by onTransact case TRANSACTION_addBitmap: 1 and the bitmap, or 0 alone.
                    if (bitmap != null) {
                        request.writeInt(1);
                        // The pixels travel inside the request parcel; a bitmap too large for one
                        // binder transaction makes transact throw.
                        bitmap.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_addBitmap, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void defineFontFormat(int format) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // Sent as the only argument after the token.
                    request.writeInt(format);
                    this.mRemote.transact(TRANSACTION_defineFontFormat, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void startPrint(OnPrintListener onPrintListener) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder crosses over; the service wraps it back into an
                    // OnPrintListener and calls it when the print ends.
                    request.writeStrongBinder(onPrintListener != null ? onPrintListener.asBinder() : null);
                    // Returns once the service's startPrint returns; the outcome is reported
                    // through calls on the listener, each a transaction of its own.
                    this.mRemote.transact(TRANSACTION_startPrint, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
