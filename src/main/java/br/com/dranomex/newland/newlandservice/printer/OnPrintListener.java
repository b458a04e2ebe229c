/*
 * Carries print-completion callbacks across processes over Android Binder: the party that wants
 * the result implements Stub, and the serving side reaches it through the object asInterface
 * returns. asInterface hands back the very Stub when caller and implementation share a process,
 * and otherwise a Proxy that packs each call into a Parcel under transaction code 1 (onFinish) or
 * 2 (onError with one int). Stub.onTransact on the receiving side unpacks that Parcel and calls
 * the matching method. Both sides must therefore agree on DESCRIPTOR, on the codes and on the
 * order of the written values.
 */
package br.com.dranomex.newland.newlandservice.printer;

import android.os.Binder;
import android.os.IInterface;

public interface OnPrintListener extends IInterface
{
    public static abstract class Stub extends Binder implements br.com.dranomex.newland.newlandservice.printer.OnPrintListener
    {
        /**
         * Interface token written first into every request Parcel and checked by enforceInterface
         * on receipt; a mismatch makes the receiving side reject the call instead of dispatching
         * it.
         */
        private static final java.lang.String DESCRIPTOR = "br.com.dranomex.newland.newlandservice.printer.OnPrintListener";
        /**
         * Codes shared by Proxy and onTransact; changing one without the other sends a call to the
         * wrong method or down to Binder.onTransact.
         */
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onFinish = 1;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the attached Stub itself when it lives in this process,
         * and otherwise a new Proxy that forwards over the binder.
         */
        public static br.com.dranomex.newland.newlandservice.printer.OnPrintListener asInterface(android.os.IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof br.com.dranomex.newland.newlandservice.printer.OnPrintListener))
            {
                return (br.com.dranomex.newland.newlandservice.printer.OnPrintListener) localInterface;
            }
            return new br.com.dranomex.newland.newlandservice.printer.OnPrintListener.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            // Tests onFinish first, then onError, then the Binder descriptor query; any other code
            // falls through to Binder.onTransact.
            if (code != TRANSACTION_onFinish)
            {
                if (code != TRANSACTION_onError)
                {
                    if (code != INTERFACE_TRANSACTION)
                    {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                // Reads the single int that Proxy.onError wrote after the token and passes it
                // through unchanged.
                onError(data.readInt());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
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
                return DESCRIPTOR;
            }

            @Override
            public void onFinish() throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call, so the caller blocks until the listener's
                    // onFinish returns and the reply comes back.
                    this.mRemote.transact(TRANSACTION_onFinish, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both Parcels to the pool even when transact or
                    // readException throws.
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
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    this.mRemote.transact(TRANSACTION_onError, data, reply, 0);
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
