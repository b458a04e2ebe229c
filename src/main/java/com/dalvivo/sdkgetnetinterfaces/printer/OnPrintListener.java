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
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onFinish = 1;

        public Stub() {
            attachInterface(this, "com.dalvivo.getnetservice.printer.OnPrintListener");
        }

        public static OnPrintListener asInterface(IBinder iBinder) {
            // A caller that sent no listener gets null here rather than a Proxy around nothing.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.dalvivo.getnetservice.printer.OnPrintListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OnPrintListener)) {
                return new Proxy(iBinder);
            }
            return (OnPrintListener) queryLocalInterface;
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
                        data.enforceInterface("com.dalvivo.getnetservice.printer.OnPrintListener");
                        onFinish();
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.dalvivo.getnetservice.printer.OnPrintListener");
                        onError(data.readInt());
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.dalvivo.getnetservice.printer.OnPrintListener");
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
                return "com.dalvivo.getnetservice.printer.OnPrintListener";
            }

            @Override
            public void onFinish() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.dalvivo.getnetservice.printer.OnPrintListener");
                    this.mRemote.transact(1, request, reply, 0);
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
                    request.writeInterfaceToken("com.dalvivo.getnetservice.printer.OnPrintListener");
                    request.writeInt(error);
                    this.mRemote.transact(2, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
