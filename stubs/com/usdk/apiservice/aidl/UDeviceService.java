/*
 * Stub: replaces UDeviceService of the Landi terminal SDK (com.usdk.apiservice), which is not
 * served. A small AIDL client interface written from its callers (printer/PrintAPOS,
 * ingenico/DeviceService), not a copy of the SDK: only the calls they make, with this file's own
 * transaction codes, so it talks to stubs/standin/LandiPrinterService and not to a real device.
 */
package com.usdk.apiservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Entry point of the device service. Codes: register 1, unregister 2, getVersion 3, debugLog 4,
 * getPrinter 5; they and the descriptor must match on both sides.
 */
public interface UDeviceService extends IInterface
{
    public static abstract class Stub extends Binder implements UDeviceService
    {
        private static final java.lang.String DESCRIPTOR = "com.usdk.apiservice.aidl.UDeviceService";
        static final int TRANSACTION_register = 1;
        static final int TRANSACTION_unregister = 2;
        static final int TRANSACTION_getVersion = 3;
        static final int TRANSACTION_debugLog = 4;
        static final int TRANSACTION_getPrinter = 5;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UDeviceService asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A service in the same process is called directly; any other binder gets a Proxy.
            if (localInterface != null && (localInterface instanceof UDeviceService))
            {
                return (UDeviceService) localInterface;
            }
            return new UDeviceService.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code) {
                case TRANSACTION_register:
                    data.enforceInterface(DESCRIPTOR);
                    // The bundle comes behind a presence flag (0 for null), then the client's
                    // binder.
                    register(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null, data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregister:
                    data.enforceInterface(DESCRIPTOR);
                    unregister(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getVersion:
                    data.enforceInterface(DESCRIPTOR);
                    String version = getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                case TRANSACTION_debugLog:
                    data.enforceInterface(DESCRIPTOR);
                    debugLog(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getPrinter:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder printer = getPrinter();
                    reply.writeNoException();
                    reply.writeStrongBinder(printer);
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

        private static class Proxy implements UDeviceService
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

            private static void writeBundle(Parcel data, Bundle bundle)
            {
                // Presence flag first, read back by onTransact: 1 and the bundle, or 0 alone.
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            }

            @Override
            public void register(Bundle param, IBinder clientBinder) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, param);
                    data.writeStrongBinder(clientBinder);
                    this.mRemote.transact(TRANSACTION_register, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregister(Bundle param) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, param);
                    this.mRemote.transact(TRANSACTION_unregister, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getVersion() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void debugLog(Bundle param) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(data, param);
                    this.mRemote.transact(TRANSACTION_debugLog, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getPrinter() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_getPrinter, data, reply, 0);
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void register(Bundle param, IBinder clientBinder) throws RemoteException;

    void unregister(Bundle param) throws RemoteException;

    String getVersion() throws RemoteException;

    void debugLog(Bundle param) throws RemoteException;

    IBinder getPrinter() throws RemoteException;
}
