/*
 * Binder plumbing for a listener that declares no calls: Stub is the object held locally, Proxy
 * stands for one in another process, and asInterface picks between them by descriptor.
 */
package br.com.dranomex.newland.newlandservice.rfreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Listener passed to URFReader.searchCard. The reader only moves its binder across
 * (asBinder on the proxy side, Stub.asInterface on the service side), so no callback is declared
 * here.
 */
public interface OnPassListener extends IInterface {

	public static abstract class Stub extends Binder implements OnPassListener {

		/**
		 * Key under which the Stub registers itself; queryLocalInterface in asInterface only finds
		 * it with the same text.
		 */
		private static final String DESCRIPTOR = "br.com.dranomex.newland.newlandservice.rfreader.OnPassListener";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static OnPassListener asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			// In the same process the listener itself is returned; otherwise a Proxy.
			IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
			if (iface != null && iface instanceof OnPassListener) {
				return (OnPassListener) iface;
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
			// Only INTERFACE_TRANSACTION is answered; every other code the peer sends goes to
			// Binder.
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			default:
				return super.onTransact(code, data, reply, flags);
			}
		}

		private static class Proxy implements OnPassListener {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				// Returns the binder this Proxy was built with, not a new one.
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
		}
	}
}
