/*
 * Exposes a printer-control interface across processes over Android Binder. A caller turns a
 * binder into a UPrinter with Stub.asInterface and gets either the local Stub or a Proxy. Each
 * Proxy method writes the interface token and its arguments into a Parcel, sends it under one of
 * ten transaction codes, and reads back any exception and, for getStatus, an int. Stub.onTransact
 * reverses that, reading arguments in the same order and calling the implementation. startPrint is
 * the one call that passes a binder, an OnPrintListener, which the serving side can call back
 * through onFinish or onError.
 */
package br.com.dranomex.newland.newlandservice.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UPrinter extends IInterface
{
    public static abstract class Stub extends Binder implements UPrinter
    {
        /**
         * Must equal the DESCRIPTOR string on the calling side: writeInterfaceToken puts it into
         * each request and enforceInterface at the top of each case checks it.
         */
        private static final java.lang.String DESCRIPTOR = "br.com.dranomex.newland.newlandservice.printer.UPrinter";
        /**
         * Numbering is separate from declaration order (getStatus is 1, startPrint is 10); Proxy
         * and onTransact use the same constants, so any renumbering has to keep both in step and
         * match every peer process compiled with these values.
         */
        static final int TRANSACTION_addBarCode = 7;
        static final int TRANSACTION_addBitmap = 5;
        static final int TRANSACTION_addBmpImage = 6;
        static final int TRANSACTION_addImage = 4;
        static final int TRANSACTION_addQrCode = 8;
        static final int TRANSACTION_addText = 3;
        static final int TRANSACTION_defineFontFormat = 9;
        static final int TRANSACTION_getStatus = 1;
        static final int TRANSACTION_setPrnGray = 2;
        static final int TRANSACTION_startPrint = 10;

        public Stub()
        {
            // Registers this object under the descriptor so asInterface in the same process finds
            // it through localInterface.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the same object when the binder was attached in this
         * process, and otherwise a new Proxy around the binder; the instanceof check keeps a
         * different type registered under the same descriptor from being cast.
         */
        public static UPrinter asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            android.os.IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof UPrinter))
            {
                return (UPrinter) localInterface;
            }
            return new UPrinter.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            // Each case checks the token, unpacks arguments in the order Proxy wrote them, calls
            // the implementation, then writes a no-exception header before any result; returning
            // true marks the code as handled.
            switch (code) {
                case TRANSACTION_getStatus:
                    data.enforceInterface(DESCRIPTOR);
                    int status = getStatus();
                    // The no-exception marker goes before the status int because Proxy.getStatus
                    // calls readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(status);
                    return true;
                case TRANSACTION_setPrnGray:
                    data.enforceInterface(DESCRIPTOR);
                    setPrnGray(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addText:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the int is read before the
                    // String, matching Proxy.addText writing format then text.
                    addText(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addImage:
                    data.enforceInterface(DESCRIPTOR);
                    // createByteArray reads the length-prefixed array written by writeByteArray,
                    // so a null image from the caller arrives here as null.
                    addImage(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addBitmap:
                    data.enforceInterface(DESCRIPTOR);
                    // The second int is a presence flag: nonzero means a Bitmap follows and is
                    // rebuilt with Bitmap.CREATOR, zero means the caller passed null. For example,
                    // Proxy.addBitmap(0, null) writes 0 then 0, so align is 0 and bitmap is null.
                    addBitmap(data.readInt(), data.readInt() != 0 ? android.graphics.Bitmap.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addBmpImage:
                    data.enforceInterface(DESCRIPTOR);
                    addBmpImage(data.readInt(), data.createByteArray());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addBarCode:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads align, width, height and content in the same order Proxy.addBarCode
                    // writes them; addQrCode below uses the identical layout under its own code.
                    addBarCode(data.readInt(), data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addQrCode:
                    data.enforceInterface(DESCRIPTOR);
                    addQrCode(data.readInt(), data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_defineFontFormat:
                    data.enforceInterface(DESCRIPTOR);
                    defineFontFormat(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startPrint:
                    data.enforceInterface(DESCRIPTOR);
                    // readStrongBinder gives the requester's listener binder, or null if none was
                    // sent; asInterface wraps it in a Proxy when it lives in another process, so
                    // calls the implementation makes on it travel back over Binder.
                    startPrint(OnPrintListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Answers the descriptor query that IBinder uses to ask which interface this
                // object implements; no token check is done here.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Codes not listed above, including ones from a peer numbered differently, go
                    // to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Calling-side implementation used when the UPrinter lives in another process; it holds no
         * state besides the remote binder, so every call is a full round trip.
         */
        private static class Proxy implements UPrinter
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

            /**
             * Answers locally from the constant without a transaction to the remote side.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public int getStatus() throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call two-way: the thread blocks until the remote getStatus
                    // returns, and a dead remote surfaces as RemoteException.
                    this.mRemote.transact(TRANSACTION_getStatus, data, reply, 0);
                    // Rethrows any exception the serving side wrote into the reply, and must run
                    // before readInt because the exception header comes first.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPrnGray(int gray) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the gray value follows the token; the Stub reads it back with a single
                    // readInt.
                    data.writeInt(gray);
                    this.mRemote.transact(TRANSACTION_setPrnGray, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addText(int format, String text) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(format);
                    data.writeString(text);
                    this.mRemote.transact(TRANSACTION_addText, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addImage(int align, byte[] image) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(align);
                    // writeByteArray stores the length then the bytes, letting the Stub rebuild
                    // the array with createByteArray.
                    data.writeByteArray(image);
                    this.mRemote.transact(TRANSACTION_addImage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addBitmap(int align, Bitmap bitmap) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(align);
                    // Writes 1 before the Bitmap's own parcel form, or 0 alone for null, so the
                    // Stub knows whether to call Bitmap.CREATOR; dropping the flag would misalign
                    // every value read after align.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_addBitmap, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addBmpImage(int align, byte[] image) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(align);
                    data.writeByteArray(image);
                    this.mRemote.transact(TRANSACTION_addBmpImage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addBarCode(int align, int width, int height, String content) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(align);
                    data.writeInt(width);
                    data.writeInt(height);
                    data.writeString(content);
                    this.mRemote.transact(TRANSACTION_addBarCode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addQrCode(int align, int width, int height, String content) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(align);
                    data.writeInt(width);
                    data.writeInt(height);
                    data.writeString(content);
                    this.mRemote.transact(TRANSACTION_addQrCode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void defineFontFormat(int format) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(format);
                    this.mRemote.transact(TRANSACTION_defineFontFormat, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startPrint(OnPrintListener onPrintListener) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is written as a null binder and reaches the Stub as null;
                    // otherwise its binder is sent, and for a local Stub that is the Stub itself,
                    // which the serving process receives as a reference it can call back.
                    if (onPrintListener != null) {
                        data.writeStrongBinder(onPrintListener.asBinder());
                    } else {
                        data.writeStrongBinder(null);
                    }
                    this.mRemote.transact(TRANSACTION_startPrint, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void addBarCode(int align, int width, int height, String content) throws RemoteException;

    void addBitmap(int align, Bitmap bitmap) throws RemoteException;

    void addBmpImage(int align, byte[] image) throws RemoteException;

    void addImage(int align, byte[] image) throws RemoteException;

    void addQrCode(int align, int width, int height, String content) throws RemoteException;

    void addText(int format, String text) throws RemoteException;

    void defineFontFormat(int format) throws RemoteException;

    int getStatus() throws RemoteException;

    void setPrnGray(int gray) throws RemoteException;

    void startPrint(OnPrintListener onPrintListener) throws RemoteException;
}
