package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.WalletSendResult;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WalletManager {

    public abstract byte[] getMyAddress();

    public abstract void requestGetBalance(GetBalanceResultDelegate delegate);

    public abstract void requestSendAmount(byte[] address, long amount, long totalAmount, SendAmountResultDelegate delegate);

    public interface GetBalanceResultDelegate {
        void invoke(WalletSendResult result, byte[] data, long amount);
    }

    public interface SendAmountResultDelegate {
        void invoke(WalletSendResult result, byte[] data);
    }

    public static final class CppProxy extends WalletManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public byte[] getMyAddress()
        {
            return native_getMyAddress(this.nativeRef);
        }
        private native byte[] native_getMyAddress(long _nativeRef);

        @Override
        public void requestGetBalance(GetBalanceResultDelegate delegate)
        {
            native_requestGetBalance(this.nativeRef, delegate);
        }
        private native void native_requestGetBalance(long _nativeRef, GetBalanceResultDelegate delegate);

        @Override
        public void requestSendAmount(byte[] address, long amount, long totalAmount, SendAmountResultDelegate delegate)
        {
            native_requestSendAmount(this.nativeRef, address, amount, totalAmount, delegate);
        }
        private native void native_requestSendAmount(long _nativeRef, byte[] address, long amount, long totalAmount, SendAmountResultDelegate delegate);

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
