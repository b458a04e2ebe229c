/*
 * Stub: replaces printer.OnPrintListener of the Landi terminal SDK (com.usdk.apiservice), which
 * is not served. Written from its caller (printer/PrintAPOS), not a copy of the SDK: onFinish
 * (code 1) and onError (code 2) only.
 */
package com.usdk.apiservice.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback passed to UPrinter.startPrint: onFinish when the print is done, onError with the
 * printer's error code otherwise.
 */
public interface OnPrintListener extends IInterface
{
    public static abstract class Stub extends Binder implements OnPrintListener
    {
        private static final java.lang.String DESCRIPTOR = "com.usdk.apiservice.aidl.printer.OnPrintListener";
        static final int TRANSACTION_onFinish = 1;
        static final int TRANSACTION_onError = 2;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OnPrintListener asInterface(IBinder binder)
        {
            // A caller that sent no listener gets null here rather than a Proxy around nothing.
            if (binder == null)
            {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof OnPrintListener))
            {
                return (OnPrintListener) localInterface;
            }
            return new OnPrintListener.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code) {
                case TRANSACTION_onFinish:
                    data.enforceInterface(DESCRIPTOR);
                    onFinish();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        private static class Proxy implements OnPrintListener
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public void onFinish() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_onFinish, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int error) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(error);
                    this.mRemote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onFinish() throws RemoteException;

    void onError(int error) throws RemoteException;
}
