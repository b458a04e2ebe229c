package br.com.dranomex.newland.newlandservice.printer;

import android.os.Binder;
import android.os.IInterface;

/**
 * Callback passed to UPrinter.startPrint. Both sides of the Binder link must agree on the
 * descriptor string and on the codes: 1 is onFinish, 2 is onError.
 */
public interface OnPrintListener extends IInterface
{
    public static abstract class Stub extends Binder implements br.com.dranomex.newland.newlandservice.printer.OnPrintListener
    {
        private static final java.lang.String DESCRIPTOR = "br.com.dranomex.newland.newlandservice.printer.OnPrintListener";
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onFinish = 1;

        public Stub()
        {
            this.attachInterface(this, "br.com.dranomex.newland.newlandservice.printer.OnPrintListener");
        }

        public static br.com.dranomex.newland.newlandservice.printer.OnPrintListener asInterface(android.os.IBinder binder)
        {
            // A null binder yields null rather than a proxy, so a caller that sent no listener
            // gets null here.
            if (binder == null)
            {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface("br.com.dranomex.newland.newlandservice.printer.OnPrintListener");
            // Inside the same process the local Stub is returned and called directly, with no
            // parceling; any other binder is wrapped in a Proxy.
            if (localInterface != null && (localInterface instanceof br.com.dranomex.newland.newlandservice.printer.OnPrintListener))
            {
                return (br.com.dranomex.newland.newlandservice.printer.OnPrintListener) localInterface;
            }
            return new br.com.dranomex.newland.newlandservice.printer.OnPrintListener.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            if (code != 1)
            {
                if (code != 2)
                {
                    // INTERFACE_TRANSACTION
                    if (code != 1598968902)
                    {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString("br.com.dranomex.newland.newlandservice.printer.OnPrintListener");
                    return true;
                }
                // Throws SecurityException when the caller's interface token does not match this
                // descriptor, before any argument is read.
                data.enforceInterface("br.com.dranomex.newland.newlandservice.printer.OnPrintListener");
                onError(data.readInt());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("br.com.dranomex.newland.newlandservice.printer.OnPrintListener");
            onFinish();
            reply.writeNoException();
            return true;
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        private static class Proxy implements br.com.dranomex.newland.newlandservice.printer.OnPrintListener
        {
            private android.os.IBinder mRemote;

            @Override
            public android.os.IBinder asBinder()
            {
                return this.mRemote;
            }

            Proxy(android.os.IBinder remote)
            {
                this.mRemote = remote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return "br.com.dranomex.newland.newlandservice.printer.OnPrintListener";
            }

            @Override
            public void onFinish() throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("br.com.dranomex.newland.newlandservice.printer.OnPrintListener");
                    // Flags 0 make this a two-way call: the caller blocks until the listener
                    // returns, and readException then rethrows any exception it reported.
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    // Runs even when transact throws, so both pooled parcels are always given
                    // back; neither may be used afterwards.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int errorCode) throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("br.com.dranomex.newland.newlandservice.printer.OnPrintListener");
                    data.writeInt(errorCode);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onError(int errorCode) throws android.os.RemoteException;

    void onFinish() throws android.os.RemoteException;
}
