/*
 * A binder interface for the device service with one call that returns the printer's binder.
 * asInterface gives the caller either the local service object or a Proxy. The Proxy's getPrinter
 * writes the interface token, sends the call code and reads back a binder. On the service side,
 * the Stub's onTransact checks that token, calls getPrinter and writes the result after
 * writeNoException.
 */
package br.com.dranomex.newland.newlandservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Entry point of the device service: hands out the binder of each device. Only getPrinter
 * (code 1) is declared, the one call the app makes; its code and the descriptor must match on
 * both sides.
 */
public interface UDeviceService extends IInterface
{
    public static abstract class Stub extends Binder implements UDeviceService
    {
        /**
         * Sent as the interface token by Proxy and checked by enforceInterface in onTransact; it
         * is also the key attachInterface registers for queryLocalInterface.
         */
        private static final java.lang.String DESCRIPTOR = "br.com.dranomex.newland.newlandservice.UDeviceService";
        static final int TRANSACTION_getPrinter = 1;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UDeviceService asInterface(IBinder binder)
        {
            // A null binder gives null rather than a Proxy around nothing.
            if (binder == null)
            {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A service in the same process is called directly; any other binder gets a Proxy.
            if (localInterface != null && (localInterface instanceof UDeviceService))
            {
                return (UDeviceService) localInterface;
            }
            return new UDeviceService.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code) {
                case TRANSACTION_getPrinter:
                    // The token must be read before anything else in data; a different descriptor
                    // makes enforceInterface throw instead of calling getPrinter.
                    data.enforceInterface(DESCRIPTOR);
                    IBinder printer = getPrinter();
                    reply.writeNoException();
                    // The printer travels as a binder; the caller wraps it with
                    // UPrinter.Stub.asInterface.
                    reply.writeStrongBinder(printer);
                    return true;
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        private static class Proxy implements UDeviceService
        {
            private IBinder mRemote;

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public IBinder getPrinter() throws RemoteException
            {
                // Both parcels are taken from the pool and always returned in the finally block,
                // also when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPrinter, data, reply, 0);
                    // Rethrows an exception the service wrote in place of writeNoException, so the
                    // binder is only read on success.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    IBinder getPrinter() throws RemoteException;
}
