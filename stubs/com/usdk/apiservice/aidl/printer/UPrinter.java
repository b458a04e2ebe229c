/*
 * Stub: replaces printer.UPrinter of the Landi terminal SDK (com.usdk.apiservice), which is not
 * served. Written from its callers (printer/PrintAPOS, ingenico/DeviceService), not a copy of the
 * SDK: addBmpImage (code 1) and startPrint (code 2) only.
 */
package com.usdk.apiservice.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Printer of the device service: addBmpImage queues an encoded image (PrintAPOS sends PNG bytes),
 * startPrint prints what was queued and reports to the listener.
 */
public interface UPrinter extends IInterface
{
    public static abstract class Stub extends Binder implements UPrinter
    {
        private static final java.lang.String DESCRIPTOR = "com.usdk.apiservice.aidl.printer.UPrinter";
        static final int TRANSACTION_addBmpImage = 1;
        static final int TRANSACTION_startPrint = 2;

        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static UPrinter asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A printer in the same process is called directly; any other binder gets a Proxy.
            if (localInterface != null && (localInterface instanceof UPrinter))
            {
                return (UPrinter) localInterface;
            }
            return new UPrinter.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code) {
                case TRANSACTION_addBmpImage:
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments are evaluated left to right: offset, zoom, then the image bytes.
                    addBmpImage(data.readInt(), data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startPrint:
                    data.enforceInterface(DESCRIPTOR);
                    startPrint(OnPrintListener.Stub.asInterface(data.readStrongBinder()));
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

        private static class Proxy implements UPrinter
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
            public void addBmpImage(int offset, int zoom, byte[] image) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(offset);
                    data.writeInt(zoom);
                    data.writeByteArray(image);
                    this.mRemote.transact(TRANSACTION_addBmpImage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startPrint(OnPrintListener listener) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder crosses over; the service calls it back.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_startPrint, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void addBmpImage(int offset, int zoom, byte[] image) throws RemoteException;

    void startPrint(OnPrintListener listener) throws RemoteException;
}
