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
        private static final String DESCRIPTOR = "com.dalvivo.getnetservice.UDeviceService";
        static final int TRANSACTION_getPrinter = 1;

        public Stub() {
            attachInterface(this, "com.dalvivo.getnetservice.UDeviceService");
        }

        public static UDeviceService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.dalvivo.getnetservice.UDeviceService");
            // A service in the same process is called directly; any other binder gets a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof UDeviceService)) {
                return new Proxy(iBinder);
            }
            return (UDeviceService) queryLocalInterface;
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
                        data.enforceInterface("com.dalvivo.getnetservice.UDeviceService");
                        IBinder printer = getPrinter();
                        reply.writeNoException();
                        // The printer travels as a binder; the caller wraps it with
                        // UPrinter.Stub.asInterface.
                        reply.writeStrongBinder(printer);
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.dalvivo.getnetservice.UDeviceService");
                return true;
            }
        }

        private static class Proxy implements UDeviceService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.dalvivo.getnetservice.UDeviceService";
            }

            @Override
            public IBinder getPrinter() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken("com.dalvivo.getnetservice.UDeviceService");
                    this.mRemote.transact(1, request, reply, 0);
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
