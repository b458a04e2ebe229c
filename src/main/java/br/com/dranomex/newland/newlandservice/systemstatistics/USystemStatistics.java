/*
 * Defines a Binder IPC contract with one call that returns a count of printed pixels as a long. A
 * service subclasses Stub and implements getPrintedPixels. A client passes the IBinder it receives
 * to asInterface, which returns the Stub itself when it was registered in the same process and
 * otherwise wraps the binder in a Proxy. The Proxy marshals the call under transaction code 1 and
 * Stub.onTransact unmarshals it, so both sides must agree on the descriptor string, the code and
 * the order of the reply fields.
 */
package br.com.dranomex.newland.newlandservice.systemstatistics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface USystemStatistics extends IInterface {
    long getPrintedPixels() throws RemoteException;

    public abstract static class Stub extends Binder implements USystemStatistics {
        /**
         * The Proxy writes this as the interface token and enforceInterface checks it. The Stub
         * also registers itself under this key for local lookup.
         */
        private static final String DESCRIPTOR = "br.com.dranomex.newland.newlandservice.systemstatistics.USystemStatistics";
        static final int TRANSACTION_getPrintedPixels = 1;

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getPrintedPixels:
                    // Throws before the implementation runs if the parcel's interface token does
                    // not match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    long _result = this.getPrintedPixels();
                    // The reply holds an exception header followed by the long, matching
                    // readException and then readLong in the Proxy.
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static USystemStatistics asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // queryLocalInterface only finds an object that attachInterface registered in this
            // process, so a binder from another process falls through to a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof USystemStatistics))) {
                return ((USystemStatistics)iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        public Stub()
        {
            // Registers this object under DESCRIPTOR so asInterface can hand it back directly,
            // without marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        private static class Proxy implements USystemStatistics
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public long getPrintedPixels() throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                long _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that waits for the reply parcel to be
                    // filled.
                    mRemote.transact(Stub.TRANSACTION_getPrintedPixels, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    _reply.readException();
                    _result = _reply.readLong();
                } finally {
                    // Both parcels go back to the pool even when transact or a read throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
