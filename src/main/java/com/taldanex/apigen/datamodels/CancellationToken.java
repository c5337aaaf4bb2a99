package com.taldanex.apigen.datamodels;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancellationToken {

    public abstract boolean isCancelled();

    public static final class CppProxy extends CancellationToken
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public boolean isCancelled()
        {
            return native_isCancelled(this.nativeRef);
        }
        private native boolean native_isCancelled(long _nativeRef);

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
