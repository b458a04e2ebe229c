/*
 * The calling and serving halves of a one-call binder interface that returns the printer.
 * asInterface returns the service object itself when it lives in this process, and otherwise a
 * Proxy. The Proxy's getPrinter sends the token and code 1 and reads a binder back. On the serving
 * side, onTransact checks the token, calls getPrinter and writes the result after a no-exception
 * marker.
 */
package com.dalvivo.sdkgetnetinterfaces;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Entry point of the device service: hands out the binder of each device. Only getPrinter
 * (code 1) is declared, the one call the app makes. The descriptor uses the same prefix as
 * rfreader.URFReader's; it and the code must match on both sides.
 */
public interface UDeviceService extends IInterface {
    IBinder getPrinter() throws RemoteException;

    public static abstract class Stub extends Binder implements UDeviceService {
        /**
         * Also the key attachInterface registers in the constructor, which is what lets
         * queryLocalInterface find a local Stub.
         */
        private static final String DESCRIPTOR = "com.dalvivo.getnetservice.UDeviceService";
        static final int TRANSACTION_getPrinter = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UDeviceService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A service in the same process is called directly; any other binder gets a Proxy.
            if (localInterface == null || !(localInterface instanceof UDeviceService)) {
                return new Proxy(binder);
            }
            return (UDeviceService) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered in the else branch; every other code goes through
            // the switch.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_getPrinter:
                        // Rejects a call whose token differs from DESCRIPTOR by throwing before
                        // getPrinter runs.
                        data.enforceInterface(DESCRIPTOR);
                        IBinder printer = getPrinter();
                        reply.writeNoException();
                        // The printer travels as a binder; the caller wraps it with
                        // UPrinter.Stub.asInterface.
                        reply.writeStrongBinder(printer);
                        return true;
                    default:
                        // Codes other than 1 fall to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        private static class Proxy implements UDeviceService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                // The binder this Proxy wraps, passed back unchanged so it can be sent on in other
                // calls.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IBinder getPrinter() throws RemoteException {
                // Pooled parcels, returned in the finally block on every path, including a thrown
                // exception.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPrinter, request, reply, 0);
                    // Throws the exception the service wrote instead of the no-exception marker;
                    // the binder is read only after this passes.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
