/*
 * Defines a remote interface for a contactless card reader service, and the Binder plumbing that
 * carries its calls between processes. A client gets a URFReader from Stub.asInterface. In the
 * service's own process that is the implementing object itself; elsewhere it is a Proxy that
 * writes each call's arguments into a Parcel, sends them with a numeric transaction code and reads
 * the reply. On the service side, Stub.onTransact checks the interface token, unpacks the
 * arguments in the same order, calls the method an implementation supplies and writes the result
 * back. Several byte arrays travel both ways, so changes the service makes to them reach the
 * caller's array. Proxy and onTransact must agree on codes, descriptor and the order of every
 * field.
 */
package com.dalvivo.sdkgetnetinterfaces.rfreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * The int results are passed through unchanged from the implementation, and nothing here
 * interprets them. Every method can throw RemoteException when the call crosses processes.
 */
public interface URFReader extends IInterface {
    /**
     * The listener is sent as a binder rather than copied, so the service can call back into the
     * caller's process after this call has returned.
     */
    void searchCard(OnPassListener onPassListener) throws RemoteException;

    void searchCardAndActivate(OnPassAndActiveListener onPassAndActiveListener) throws RemoteException;

    /**
     * Across processes, a null result comes back as null, because onTransact marks it with a
     * leading 0 instead of a parcelled ApduResponse.
     */
    ApduResponse exchangeApdu(byte[] apdu) throws RemoteException;

    /**
     * key is in-out: across processes, the service's copy is written back into this same array
     * after the call returns.
     */
    int authSector(int sectorNo, int keyType, byte[] key) throws RemoteException;

    int authBlock(int blockNo, int keyType, byte[] key) throws RemoteException;

    int decreaseValue(int index, int value) throws RemoteException;

    int increaseValue(int index, int value) throws RemoteException;

    int restoreRAM(int index) throws RemoteException;

    int transferRAM(int index) throws RemoteException;

    int writeBlock(int index, byte[] data) throws RemoteException;

    /**
     * data is in-out. The block's contents reach the caller through this array, which the proxy
     * overwrites from the reply. The stub sends back the very array it unpacked, so the lengths
     * match.
     */
    int readBlock(int index, byte[] data) throws RemoteException;

    void stopSearch() throws RemoteException;

    int activate(int cardType, byte[] data) throws RemoteException;

    /**
     * Crosses Binder as an int: 1 for true, 0 for false.
     */
    boolean isExist() throws RemoteException;

    /**
     * Returns a new array and also copies the service's version of data back into the caller's
     * array.
     */
    byte[] getCardSerialNo(byte[] data) throws RemoteException;

    void halt() throws RemoteException;

    /**
     * Service-side base: an implementation extends Stub, supplies the URFReader methods and hands
     * this Binder out, and incoming transactions are decoded by onTransact.
     */
    public static abstract class Stub extends Binder implements URFReader {
        /**
         * Written as the first token of every request and checked by enforceInterface; it is also
         * the key queryLocalInterface uses. Both sides must share this exact string.
         */
        private static final String DESCRIPTOR = "com.dalvivo.getnetservice.rfreader.URFReader";
        /**
         * Renumbering one of these breaks calls from peers built against the old numbers.
         */
        static final int TRANSACTION_activate = 12;
        /**
         * Codes run from 1 to 16, one per interface method. onTransact switches on them and each
         * Proxy method sends its own, so both sides must use this same table.
         */
        static final int TRANSACTION_authBlock = 4;
        static final int TRANSACTION_authSector = 3;
        static final int TRANSACTION_decreaseValue = 5;
        static final int TRANSACTION_exchangeApdu = 16;
        static final int TRANSACTION_getCardSerialNo = 14;
        static final int TRANSACTION_halt = 15;
        static final int TRANSACTION_increaseValue = 6;
        static final int TRANSACTION_isExist = 13;
        static final int TRANSACTION_readBlock = 10;
        static final int TRANSACTION_restoreRAM = 7;
        static final int TRANSACTION_searchCard = 1;
        static final int TRANSACTION_searchCardAndActivate = 2;
        static final int TRANSACTION_stopSearch = 11;
        static final int TRANSACTION_transferRAM = 8;
        static final int TRANSACTION_writeBlock = 9;

        /**
         * Registering under the descriptor lets localInterface find this object when the
         * caller is in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static URFReader asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy around nothing.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds the object registered in the Stub constructor only when
            // the binder lives in this process.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A remote binder, or a local one registered for another type, is wrapped in a Proxy
            // that marshals every call.
            if (localInterface == null || !(localInterface instanceof URFReader)) {
                return new Proxy(binder);
            }
            // Same-process callers get the implementation itself, so calls run directly without
            // parcelling and arrays are shared, not copied.
            return (URFReader) localInterface;
        }

        /**
         * The Stub is its own Binder, so passing it to another process hands out this object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the service side for each incoming call. Returning true tells Binder the code
         * was handled and the reply is complete.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query. The else branch answers
            // it by writing the descriptor, with no token check.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_searchCard:
                        // enforceInterface reads the token the proxy wrote first and throws
                        // SecurityException if it differs from DESCRIPTOR. A caller built against
                        // another interface is therefore refused before any argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        // The listener arrives as a raw binder and is wrapped by its own
                        // Stub.asInterface before the implementation sees it.
                        searchCard(OnPassListener.Stub.asInterface(data.readStrongBinder()));
                        // Every reply must begin with this marker, because the proxy's
                        // readException consumes it before reading any result.
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_searchCardAndActivate:
                        data.enforceInterface(DESCRIPTOR);
                        searchCardAndActivate(OnPassAndActiveListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_authSector:
                        data.enforceInterface(DESCRIPTOR);
                        int sectorNo = data.readInt();
                        int sectorKeyType = data.readInt();
                        // createByteArray allocates a new array of the length the proxy sent, or
                        // returns null if the proxy sent null.
                        byte[] sectorKey = data.createByteArray();
                        int authSector = authSector(sectorNo, sectorKeyType, sectorKey);
                        reply.writeNoException();
                        // The result int goes before the key array, and the proxy reads them in
                        // that order.
                        reply.writeInt(authSector);
                        // Sending back the key, possibly changed by the implementation, is what
                        // makes the parameter in-out.
                        reply.writeByteArray(sectorKey);
                        return true;
                    case TRANSACTION_authBlock:
                        data.enforceInterface(DESCRIPTOR);
                        int blockNo = data.readInt();
                        int blockKeyType = data.readInt();
                        byte[] blockKey = data.createByteArray();
                        int authBlock = authBlock(blockNo, blockKeyType, blockKey);
                        reply.writeNoException();
                        reply.writeInt(authBlock);
                        reply.writeByteArray(blockKey);
                        return true;
                    case TRANSACTION_decreaseValue:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first readInt is index
                        // and the second is value, matching the proxy's write order. For example,
                        // index 4 and value 10 are sent as 4 then 10 and arrive the same way.
                        int decreaseValue = decreaseValue(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(decreaseValue);
                        return true;
                    case TRANSACTION_increaseValue:
                        data.enforceInterface(DESCRIPTOR);
                        int increaseValue = increaseValue(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(increaseValue);
                        return true;
                    case TRANSACTION_restoreRAM:
                        data.enforceInterface(DESCRIPTOR);
                        int restoreRAM = restoreRAM(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(restoreRAM);
                        return true;
                    case TRANSACTION_transferRAM:
                        data.enforceInterface(DESCRIPTOR);
                        int transferRAM = transferRAM(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(transferRAM);
                        return true;
                    case TRANSACTION_writeBlock:
                        data.enforceInterface(DESCRIPTOR);
                        int writeIndex = data.readInt();
                        // The implementation gets a fresh copy of the caller's bytes, not the
                        // caller's array.
                        byte[] writeData = data.createByteArray();
                        int writeBlock = writeBlock(writeIndex, writeData);
                        reply.writeNoException();
                        reply.writeInt(writeBlock);
                        // The array is written back even for a write, so whatever the
                        // implementation left in it reaches the caller.
                        reply.writeByteArray(writeData);
                        return true;
                    case TRANSACTION_readBlock:
                        data.enforceInterface(DESCRIPTOR);
                        int readIndex = data.readInt();
                        byte[] readData = data.createByteArray();
                        int readBlock = readBlock(readIndex, readData);
                        reply.writeNoException();
                        reply.writeInt(readBlock);
                        // This is the path by which block contents travel to the client: the
                        // implementation fills readData, and it is sent back after the result.
                        reply.writeByteArray(readData);
                        return true;
                    case TRANSACTION_stopSearch:
                        data.enforceInterface(DESCRIPTOR);
                        stopSearch();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_activate:
                        data.enforceInterface(DESCRIPTOR);
                        int cardType = data.readInt();
                        byte[] activateData = data.createByteArray();
                        int activate = activate(cardType, activateData);
                        reply.writeNoException();
                        reply.writeInt(activate);
                        // activateData returns to the caller the same way, so any output the
                        // implementation writes into it is visible there.
                        reply.writeByteArray(activateData);
                        return true;
                    case TRANSACTION_isExist:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isExist = isExist();
                        reply.writeNoException();
                        // The boolean is flattened to 1 or 0, and the proxy treats any non-zero
                        // value as true.
                        reply.writeInt(isExist ? 1 : 0);
                        return true;
                    case TRANSACTION_getCardSerialNo:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] serialData = data.createByteArray();
                        byte[] cardSerialNo = getCardSerialNo(serialData);
                        reply.writeNoException();
                        // The returned array goes first, then the in-out argument; the proxy reads
                        // them in this order.
                        reply.writeByteArray(cardSerialNo);
                        reply.writeByteArray(serialData);
                        return true;
                    case TRANSACTION_halt:
                        data.enforceInterface(DESCRIPTOR);
                        halt();
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_exchangeApdu:
                        data.enforceInterface(DESCRIPTOR);
                        ApduResponse exchangeApdu = exchangeApdu(data.createByteArray());
                        reply.writeNoException();
                        // A 1 or 0 presence flag lets a null response survive the trip, and the
                        // proxy checks it before unparcelling.
                        if (exchangeApdu != null) {
                            reply.writeInt(1);
                            // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value for
                            // writeToParcel.
                            exchangeApdu.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    default:
                        // Unknown codes go to Binder's own handling, which covers framework codes
                        // and returns false for the rest.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client-side implementation that turns each call into one synchronous transaction on
         * mRemote.
         */
        private static class Proxy implements URFReader {
            /**
             * The remote service's binder. Every method sends its transaction here, and asBinder
             * returns it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the descriptor the requests carry; this method is not part of URFReader
             * itself.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void searchCard(OnPassListener onPassListener) throws RemoteException {
                // Both parcels come from the framework's pool and go back in the finally block,
                // even when transact or readException throws.
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must precede every argument, because onTransact calls
                    // enforceInterface before reading anything else.
                    request.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than failing here.
                    request.writeStrongBinder(onPassListener != null ? onPassListener.asBinder() : null);
                    // Flags 0 make this a blocking two-way call, so the reply is filled in by the
                    // time transact returns.
                    this.mRemote.transact(TRANSACTION_searchCard, request, reply, 0);
                    // Rethrows an exception the service side recorded in the reply; otherwise it
                    // consumes the no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void searchCardAndActivate(OnPassAndActiveListener onPassAndActiveListener) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeStrongBinder(onPassAndActiveListener != null ? onPassAndActiveListener.asBinder() : null);
                    this.mRemote.transact(TRANSACTION_searchCardAndActivate, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public ApduResponse exchangeApdu(byte[] apdu) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(apdu);
                    this.mRemote.transact(TRANSACTION_exchangeApdu, request, reply, 0);
                    reply.readException();
                    // Reads the presence flag first. A 0 gives null; any other value is followed
                    // by the parcelled response, which CREATOR rebuilds.
                    return reply.readInt() != 0 ? ApduResponse.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int authSector(int sectorNo, int keyType, byte[] key) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(sectorNo);
                    request.writeInt(keyType);
                    request.writeByteArray(key);
                    this.mRemote.transact(TRANSACTION_authSector, request, reply, 0);
                    reply.readException();
                    // The int must be read before the array, mirroring the order in which
                    // onTransact wrote them.
                    int result = reply.readInt();
                    // readByteArray copies the returned bytes into the caller's key array in
                    // place. Parcel throws a RuntimeException if the returned length differs from
                    // key.length.
                    reply.readByteArray(key);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int authBlock(int blockNo, int keyType, byte[] key) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(blockNo);
                    request.writeInt(keyType);
                    request.writeByteArray(key);
                    this.mRemote.transact(TRANSACTION_authBlock, request, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // Same in-out copy as authSector: the caller's key array is overwritten with
                    // the service's version.
                    reply.readByteArray(key);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int decreaseValue(int index, int value) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(index);
                    request.writeInt(value);
                    this.mRemote.transact(TRANSACTION_decreaseValue, request, reply, 0);
                    reply.readException();
                    // Returns whatever int the implementation returned, with no check here.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int increaseValue(int index, int value) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(index);
                    request.writeInt(value);
                    this.mRemote.transact(TRANSACTION_increaseValue, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int restoreRAM(int index) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(index);
                    this.mRemote.transact(TRANSACTION_restoreRAM, request, reply, 0);
                    reply.readException();
                    // Like the other int calls, only the index travels out and only the result
                    // comes back.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int transferRAM(int index) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(index);
                    this.mRemote.transact(TRANSACTION_transferRAM, request, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int writeBlock(int index, byte[] data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(index);
                    request.writeByteArray(data);
                    this.mRemote.transact(TRANSACTION_writeBlock, request, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // Even a write copies the array back, so any change the service made to data
                    // shows up in the caller's array.
                    reply.readByteArray(data);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int readBlock(int index, byte[] data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(index);
                    request.writeByteArray(data);
                    this.mRemote.transact(TRANSACTION_readBlock, request, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // The block reaches the caller here: the service fills the array it received,
                    // and those bytes are copied into data.
                    reply.readByteArray(data);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void stopSearch() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_stopSearch, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public int activate(int cardType, byte[] data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeInt(cardType);
                    request.writeByteArray(data);
                    this.mRemote.transact(TRANSACTION_activate, request, reply, 0);
                    reply.readException();
                    int result = reply.readInt();
                    // data is overwritten with the service's copy, so output the activation writes
                    // is visible to the caller.
                    reply.readByteArray(data);
                    return result;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public boolean isExist() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(TRANSACTION_isExist, request, reply, 0);
                    reply.readException();
                    // Any non-zero int counts as true; onTransact sends only 1 or 0.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public byte[] getCardSerialNo(byte[] data) throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    request.writeByteArray(data);
                    this.mRemote.transact(TRANSACTION_getCardSerialNo, request, reply, 0);
                    reply.readException();
                    // The return value comes first as a newly allocated array (null if the service
                    // returned null). Then the in-out data is copied into the caller's array.
                    byte[] serialNo = reply.createByteArray();
                    reply.readByteArray(data);
                    return serialNo;
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }

            @Override
            public void halt() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    request.writeInterfaceToken(DESCRIPTOR);
                    // Like stopSearch, this carries only the token and reads back only the
                    // exception marker.
                    this.mRemote.transact(TRANSACTION_halt, request, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    request.recycle();
                }
            }
        }
    }
}
