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
        private static final String DESCRIPTOR = "com.dalvivo.getnetservice.printer.UPrinter";
        static final int TRANSACTION_addBitmap = 5;
        static final int TRANSACTION_defineFontFormat = 9;
        static final int TRANSACTION_getStatus = 1;
        static final int TRANSACTION_startPrint = 10;

        public Stub() {
            attachInterface(this, "com.dalvivo.getnetservice.printer.UPrinter");
        }

        public static UPrinter asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.dalvivo.getnetservice.printer.UPrinter");
            // A printer in the same process is called directly, so the Bitmap is not parceled.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UPrinter)) {
                return new Proxy(iBinder);
            }
            return (UPrinter) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface-descriptor query transaction
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface("com.dalvivo.getnetservice.printer.UPrinter");
                        int status = getStatus();
                        reply.writeNoException();
                        reply.writeInt(status);
                        return true;
                    case 5:
                        data.enforceInterface("com.dalvivo.getnetservice.printer.UPrinter");
                        // align first, then the presence flag: nonzero means a Bitmap follows.
                        addBitmap(data.readInt(), data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.dalvivo.getnetservice.printer.UPrinter");
                        defineFontFormat(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface("com.dalvivo.getnetservice.printer.UPrinter");
                        startPrint(OnPrintListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.dalvivo.getnetservice.printer.UPrinter");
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
                return "com.dalvivo.getnetservice.printer.UPrinter";
            }

            @Override
            public int getStatus() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.dalvivo.getnetservice.printer.UPrinter");
                    this.mRemote.transact(1, request, reply, 0);
                    reply.readException();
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
                    request.writeInterfaceToken("com.dalvivo.getnetservice.printer.UPrinter");
                    request.writeInt(align);
                    // Presence flag read back by onTransact case 5: 1 and the bitmap, or 0 alone.
                    if (bitmap != null) {
                        request.writeInt(1);
                        bitmap.writeToParcel(request, 0);
                    } else {
                        request.writeInt(0);
                    }
                    this.mRemote.transact(5, request, reply, 0);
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
                    request.writeInterfaceToken("com.dalvivo.getnetservice.printer.UPrinter");
                    request.writeInt(format);
                    this.mRemote.transact(9, request, reply, 0);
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
                    request.writeInterfaceToken("com.dalvivo.getnetservice.printer.UPrinter");
                    // Only the listener's binder crosses over; the service wraps it back into an
                    // OnPrintListener and calls it when the print ends.
                    request.writeStrongBinder(onPrintListener != null ? onPrintListener.asBinder() : null);
                    this.mRemote.transact(10, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
