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
            attachInterface(this, "com.dalvivo.getnetservice.rfreader.OnPassListener");
        }

        public static OnPassListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.dalvivo.getnetservice.rfreader.OnPassListener");
            // A listener in the same process is returned as is; any other binder gets a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OnPassListener)) {
                return new Proxy(iBinder);
            }
            return (OnPassListener) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface-descriptor query transaction
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.dalvivo.getnetservice.rfreader.OnPassListener");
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
                return "com.dalvivo.getnetservice.rfreader.OnPassListener";
            }
        }
    }
}
