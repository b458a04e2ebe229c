/*
 * Exposes an RF card reader across Android Binder IPC, with operations to search for and activate
 * a card, authenticate, read, write and change value blocks, and exchange APDUs. The nested Stub
 * runs on the service side: it turns each incoming transaction code back into a call on the
 * abstract interface methods and writes the results to the reply parcel. Its nested Proxy runs on
 * the client side: it packs arguments into a parcel, sends it through the remote binder and
 * unpacks the reply. Both sides must read and write every value in the same order. Byte arrays
 * travel both ways, so whatever the service puts into them is copied back into the caller's array.
 */
package br.com.dranomex.newland.newlandservice.rfreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * RF 卡读卡器接口
 * 
 */
public interface URFReader extends IInterface {

	public static abstract class Stub extends Binder implements URFReader {

		/**
		 * Written as the interface token at the start of every request and checked by
		 * enforceInterface before any argument is read; a request with a different token is
		 * rejected before the implementation runs.
		 */
		private static final String DESCRIPTOR = "br.com.dranomex.newland.newlandservice.rfreader.URFReader";

		/**
		 * Each code is the wire identity of one method, and Stub and Proxy both use these
		 * constants, so both ends must agree on them. FIRST_CALL_TRANSACTION is 1, which makes
		 * searchCard 1 and exchangeApdu 16; inserting an entry in the middle would shift every
		 * later code.
		 */
		static final int TRANSACTION_searchCard = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_searchCardAndActivate = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_authSector = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_authBlock = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_decreaseValue = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_increaseValue = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_restoreRAM = IBinder.FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_transferRAM = IBinder.FIRST_CALL_TRANSACTION + 7;
		static final int TRANSACTION_writeBlock = IBinder.FIRST_CALL_TRANSACTION + 8;
		static final int TRANSACTION_readBlock = IBinder.FIRST_CALL_TRANSACTION + 9;
		static final int TRANSACTION_stopSearch = IBinder.FIRST_CALL_TRANSACTION + 10;
		static final int TRANSACTION_activate = IBinder.FIRST_CALL_TRANSACTION + 11;
		static final int TRANSACTION_isExist = IBinder.FIRST_CALL_TRANSACTION + 12;
		static final int TRANSACTION_getCardSerialNo = IBinder.FIRST_CALL_TRANSACTION + 13;
		static final int TRANSACTION_halt = IBinder.FIRST_CALL_TRANSACTION + 14;
		static final int TRANSACTION_exchangeApdu = IBinder.FIRST_CALL_TRANSACTION + 15;

		public Stub() {
			// Registering this object under DESCRIPTOR is what lets queryLocalInterface in
			// asInterface find it when caller and service share a process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * 将 IBinder 转换为 URFReader 接口，非本地对象时返回远程代理
		 * 
		 */
		public static URFReader asInterface(IBinder binder) {
			// A null binder, for example from a service that is not connected, gives a null reader
			// rather than a proxy around nothing.
			if (binder == null) {
				return null;
			}
			// In the same process this returns the Stub itself, so calls skip parceling and run
			// directly; otherwise a Proxy is built and each call goes through transact.
			IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof URFReader) {
				return (URFReader) iface;
			}
			return new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
			// Answers the framework's descriptor query without an interface check, because this
			// request carries no token.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_searchCard: {
				// Every case follows the same steps: check the token, read the arguments in the
				// order Proxy wrote them, call the implementation, write the no-exception header,
				// then write the results.
				data.enforceInterface(DESCRIPTOR);
				// The listener arrives as a raw binder and is wrapped as an OnPassListener, so
				// card events can be sent back to the client later. This transaction's reply
				// carries no result, only the exception header.
				this.searchCard(
						OnPassListener.Stub.asInterface(data.readStrongBinder())
				);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_searchCardAndActivate: {
				data.enforceInterface(DESCRIPTOR);
				this.searchCardAndActivate(OnPassAndActiveListener.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_authSector: {
				data.enforceInterface(DESCRIPTOR);

				int sector = data.readInt();
				int keyFlag = data.readInt();

				// createByteArray allocates a new array of the sent length, so the implementation
				// can fill it and the same array is then written back after the result code.
				byte[] bKey = data.createByteArray();

				int res = this.authSector(sector, keyFlag, bKey);
				reply.writeNoException();
				reply.writeInt(res);
				// Proxy copies this returned array into the caller's own key array.
				// Parcel.readByteArray requires equal lengths and throws on a mismatch, so the
				// implementation must keep the contents at the length it was given.
				reply.writeByteArray(bKey);
				return true;
			}
			case TRANSACTION_authBlock: {
				data.enforceInterface(DESCRIPTOR);
				int iBlock = data.readInt();
				int iType = data.readInt();
				byte[] psKey = data.createByteArray();

				int res = this.authBlock(iBlock, iType, psKey);
				reply.writeNoException();
				reply.writeInt(res);
				reply.writeByteArray(psKey);
				return true;
			}
			case TRANSACTION_decreaseValue: {
				data.enforceInterface(DESCRIPTOR);
				int iBlock = data.readInt();
				int iValue = data.readInt();
				int res = this.decreaseValue(iBlock, iValue);
				reply.writeNoException();
				reply.writeInt(res);
				return true;
			}
			case TRANSACTION_increaseValue: {
				data.enforceInterface(DESCRIPTOR);
				int iBlock = data.readInt();
				int iValue = data.readInt();
				int res = this.increaseValue(iBlock, iValue);
				reply.writeNoException();
				reply.writeInt(res);
				return true;
			}
			case TRANSACTION_restoreRAM: {
				data.enforceInterface(DESCRIPTOR);
				int iBlock = data.readInt();
				int res = this.restoreRAM(iBlock);
				reply.writeNoException();
				reply.writeInt(res);
				return true;
			}
			case TRANSACTION_transferRAM: {
				data.enforceInterface(DESCRIPTOR);
				int iBlock = data.readInt();
				int res = this.transferRAM(iBlock);
				reply.writeNoException();
				reply.writeInt(res);
				return true;
			}
			case TRANSACTION_writeBlock: {
				data.enforceInterface(DESCRIPTOR);
				int iBlock = data.readInt();
				byte[] pbData = data.createByteArray();
				int res = this.writeBlock(iBlock, pbData);
				reply.writeNoException();
				reply.writeInt(res);
				// writeBlock also sends its buffer back, keeping the same in/out layout as
				// readBlock so Proxy can decode both the same way.
				reply.writeByteArray(pbData);
				return true;
			}
			case TRANSACTION_readBlock: {
				data.enforceInterface(DESCRIPTOR);
				int iBlock = data.readInt();
				// For readBlock, the client's buffer mostly fixes the size of the array the
				// implementation fills with the block contents. The filled array is returned after
				// the result code.
				byte[] pbData = data.createByteArray();
				int res = this.readBlock(iBlock, pbData);
				reply.writeNoException();
				reply.writeInt(res);
				reply.writeByteArray(pbData);
				return true;
			}
			case TRANSACTION_stopSearch: {
				data.enforceInterface(DESCRIPTOR);
				this.stopSearch();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_activate: {
				data.enforceInterface(DESCRIPTOR);
				int iTxrLen = data.readInt();
				byte[] psCardSer = data.createByteArray();
				int res = this.activate(iTxrLen, psCardSer);
				reply.writeNoException();
				reply.writeInt(res);
				reply.writeByteArray(psCardSer);
				return true;
			}
			case TRANSACTION_isExist: {
				data.enforceInterface(DESCRIPTOR);
				boolean res = this.isExist();
				reply.writeNoException();
				// Parcel has no plain boolean read and write, so true travels as 1 and false as 0;
				// Proxy treats any nonzero value as true.
				reply.writeInt(res ? 1 : 0);
				return true;
			}
			case TRANSACTION_getCardSerialNo: {
				data.enforceInterface(DESCRIPTOR);

				byte[] pbCardSerialNo =  data.createByteArray();
				byte[] res=this.getCardSerialNo(pbCardSerialNo);
				reply.writeNoException();
				// Two arrays are returned in this order, the method's return value first and then
				// the in/out argument. Proxy reads them in this order, so swapping these lines
				// would mix them up.
				reply.writeByteArray(res);
				reply.writeByteArray(pbCardSerialNo);
				return true;
			}
			case TRANSACTION_halt: {
				data.enforceInterface(DESCRIPTOR);
				this.halt();
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_exchangeApdu:
			{
				data.enforceInterface(DESCRIPTOR);

				byte[] sendBuffer = data.createByteArray();

				ApduResponse apduResponse = this.exchangeApdu(sendBuffer);
				reply.writeNoException();
				// A leading 1 means a response object follows and 0 means null. For example, a
				// null response produces only the exception header and the int 0, and Proxy then
				// returns null without reading further.
				if (apduResponse != null) {
					reply.writeInt(1);
					// PARCELABLE_WRITE_RETURN_VALUE marks this object as a return value, which
					// lets the ApduResponse write logic handle that case separately if it needs
					// to.
					apduResponse.writeToParcel(reply,
							android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			default:
				// Unknown codes go to Binder's default handling, which covers framework codes such
				// as dump and ping and reports false for anything else.
				return super.onTransact(code, data, reply, flags);
			}
		}

		/**
		 * Client-side half of the contract. Each method obtains a request parcel and a reply
		 * parcel and recycles both in finally, so they go back to the pool even when transact or
		 * readException throws.
		 */
		private static class Proxy implements URFReader {
			/**
			 * This is the service's binder; asBinder hands it out so the proxy can be passed on or
			 * watched for the service's death.
			 */
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void searchCard(OnPassListener listener)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null listener is sent as a null binder instead of calling asBinder on
					// null.
					_data.writeStrongBinder((listener != null) ? listener
							.asBinder() : null);
					// Flags 0 make this a blocking call: the thread waits until the service's
					// onTransact has returned and filled the reply.
					this.mRemote.transact(TRANSACTION_searchCard, _data, _reply, 0);
					// If the service side threw an exception it reports across processes, this
					// rethrows it here before any result is read.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public void searchCardAndActivate(
					OnPassAndActiveListener listener) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((listener != null) ? listener
							.asBinder() : null);
					this.mRemote.transact(TRANSACTION_searchCardAndActivate, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int authSector(int sector, int keyFlag, byte[] key) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int res;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(sector);
					_data.writeInt(keyFlag);
					_data.writeByteArray(key);
					this.mRemote.transact(TRANSACTION_authSector, _data, _reply, 0);
					_reply.readException();
					// The result code comes first and the returned key array second, matching the
					// order in which the Stub writes them.
					res=_reply.readInt();
					_reply.readByteArray(key);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return res;
			}

			@Override
			public int authBlock(int block, int keyType, byte[] key) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int res;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(block);
					_data.writeInt(keyType);
					_data.writeByteArray(key);
					this.mRemote.transact(TRANSACTION_authBlock, _data, _reply, 0);
					_reply.readException();
					res=_reply.readInt();
					_reply.readByteArray(key);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return res;
			}

			@Override
			public int decreaseValue(int block, int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(block);
					_data.writeInt(value);
					this.mRemote.transact(TRANSACTION_decreaseValue, _data, _reply, 0);
					_reply.readException();
					// Returning inside try is still safe for the parcels, because finally runs
					// after the int has been read and recycles them.
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int increaseValue(int block, int value) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(block);
					_data.writeInt(value);
					this.mRemote.transact(TRANSACTION_increaseValue, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int restoreRAM(int block) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(block);
					this.mRemote.transact(TRANSACTION_restoreRAM, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int transferRAM(int block) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(block);
					this.mRemote.transact(TRANSACTION_transferRAM, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int writeBlock(int block, byte[] buffer) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int res;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(block);
					_data.writeByteArray(buffer);
					this.mRemote.transact(TRANSACTION_writeBlock, _data, _reply, 0);
					_reply.readException();
					res=_reply.readInt();
					_reply.readByteArray(buffer);
					return res;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int readBlock(int block, byte[] buffer) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int res;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(block);
					_data.writeByteArray(buffer);
					this.mRemote.transact(TRANSACTION_readBlock, _data, _reply, 0);
					_reply.readException();
					res=_reply.readInt();
					_reply.readByteArray(buffer);
					return res;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void stopSearch() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					this.mRemote.transact(TRANSACTION_stopSearch, _data, _reply,
							0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int activate(int iTxrLen, byte[] psCardSer) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int res;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(iTxrLen);
					_data.writeByteArray(psCardSer);
					this.mRemote.transact(TRANSACTION_activate, _data, _reply, 0);
					_reply.readException();
					res= _reply.readInt();
					_reply.readByteArray(psCardSer);
					return res;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override
			public boolean isExist() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean res;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					this.mRemote.transact(TRANSACTION_isExist, _data, _reply, 0);
					_reply.readException();
					// Decodes the 1/0 integer the Stub writes for a boolean.
					res=_reply.readInt() != 0;
					return res;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public byte[] getCardSerialNo(byte[] pbCardSerialNo) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				byte[] res;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(pbCardSerialNo);
					this.mRemote.transact(TRANSACTION_getCardSerialNo, _data, _reply, 0);
					_reply.readException();
					// createByteArray allocates the returned serial number at whatever length the
					// service wrote. readByteArray on the next line only copies into an array the
					// caller already owns.
					res = _reply.createByteArray();
					_reply.readByteArray(pbCardSerialNo);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return res;
			}

			@Override
			public void halt() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					this.mRemote.transact(TRANSACTION_halt, _data, _reply,
							0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public ApduResponse exchangeApdu(byte[] sendBuffer) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					int _res;
					ApduResponse _result;
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(sendBuffer);
					this.mRemote.transact(TRANSACTION_exchangeApdu, _data, _reply, 0);
					_reply.readException();
					// Reads the presence flag the Stub writes before the response object. A
					// nonzero flag means an ApduResponse follows, and its CREATOR rebuilds it from
					// the remaining reply data.
					_res = _reply.readInt();
					if(_res!=0){
						_result = ApduResponse.CREATOR.createFromParcel(_reply);
					}else{
						_result = null;
					}
					return _result;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	/**
	 * Search results reach the caller through the listener rather than a return value, so this
	 * call can return before a card is found.
	 */
	void searchCard(OnPassListener passListener) throws RemoteException;

	void searchCardAndActivate(OnPassAndActiveListener listener) throws RemoteException;

	/**
	 * The key array is in/out: it is sent to the service and then overwritten with what the
	 * service returns, alongside the int result code.
	 */
	int authSector(int sector, int keyFlag, byte[] key) throws RemoteException;

	int authBlock(int block, int keyType, byte[] key) throws RemoteException;

	int decreaseValue(int block, int value) throws RemoteException;

	int increaseValue(int block, int value) throws RemoteException;

	int restoreRAM(int block) throws RemoteException;

	int transferRAM(int block) throws RemoteException;

	int writeBlock(int block, byte[] buffer) throws RemoteException;

	/**
	 * The buffer must be sized by the caller; the service fills a copy of that length and the
	 * contents are copied back into it.
	 */
	int readBlock(int block, byte[] buffer) throws RemoteException;

	void stopSearch() throws RemoteException;

	int activate(int iTxrLen, byte[] psCardSer) throws RemoteException;

	boolean isExist() throws RemoteException;

	/**
	 * Returns a new array and also copies data back into the argument, so both can carry data from
	 * the service.
	 */
	byte[] getCardSerialNo(byte[] pbCardSerialNo) throws RemoteException;

	void halt() throws RemoteException;

	/**
	 * May return null, which crosses the process boundary as a 0 flag with no object following.
	 */
	ApduResponse exchangeApdu(byte[] sendBuffer) throws RemoteException;
}
