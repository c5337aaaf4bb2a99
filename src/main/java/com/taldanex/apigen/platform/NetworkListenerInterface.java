package com.taldanex.apigen.platform;

import java.util.ArrayList;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkListenerInterface {

    public abstract void networkOnline();

    public abstract void networkOffline();

    public abstract void networkConfigChanged(ArrayList<NetworkInterfaceInfo> networks);

    public static final class CppProxy extends NetworkListenerInterface
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public void networkOnline()
        {
            native_networkOnline(this.nativeRef);
        }
        private native void native_networkOnline(long _nativeRef);

        @Override
        public void networkOffline()
        {
            native_networkOffline(this.nativeRef);
        }
        private native void native_networkOffline(long _nativeRef);

        @Override
        public void networkConfigChanged(ArrayList<NetworkInterfaceInfo> networks)
        {
            native_networkConfigChanged(this.nativeRef, networks);
        }
        private native void native_networkConfigChanged(long _nativeRef, ArrayList<NetworkInterfaceInfo> networks);

        private native void nativeDestroy(long nativeRef);

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }
    }
}
