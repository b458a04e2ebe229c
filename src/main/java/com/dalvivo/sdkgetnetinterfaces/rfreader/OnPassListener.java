/*
 * Binder plumbing for a method-less listener: Stub attaches itself under DESCRIPTOR so
 * same-process lookups find it, and asInterface returns that local object or else a Proxy around
 * the foreign binder. onTransact answers only the interface query. The Proxy never transacts; its
 * asBinder returns the wrapped binder so the listener can be written into another call's parcel.
 */
package com.dalvivo.sdkgetnetinterfaces.rfreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Listener passed to URFReader.searchCard. The reader only moves its binder across (asBinder
 * on the proxy side, Stub.asInterface on the service side), so no callback is declared here. The
 * descriptor uses the same prefix as URFReader's.
 */
public interface OnPassListener extends IInterface {

    public static abstract class Stub extends Binder implements OnPassListener {
        private static final String DESCRIPTOR = "com.dalvivo.getnetservice.rfreader.OnPassListener";

        public Stub() {
            // attachInterface stores this object with DESCRIPTOR, which queryLocalInterface later
            // matches.
            attachInterface(this, DESCRIPTOR);
        }

        public static OnPassListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A listener in the same process is returned as is; any other binder gets a Proxy.
            if (localInterface == null || !(localInterface instanceof OnPassListener)) {
                return new Proxy(binder);
            }
            return (OnPassListener) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the platform's descriptor query; other codes fall through
            // to Binder, as no calls are declared here.
            if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Writing the descriptor string is the whole answer to that query.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        private static class Proxy implements OnPassListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
