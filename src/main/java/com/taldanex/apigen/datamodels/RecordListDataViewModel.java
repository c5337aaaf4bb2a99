package com.taldanex.apigen.datamodels;

import java.util.ArrayList;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RecordListDataViewModel {

    public abstract void setListener(RecordListDataListener listener);

    public abstract ArrayList<Long> toRecordIdsArray();

    public abstract void dropModel();

    public static final class CppProxy extends RecordListDataViewModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public void setListener(RecordListDataListener listener)
        {
            native_setListener(this.nativeRef, listener);
        }
        private native void native_setListener(long _nativeRef, RecordListDataListener listener);

        @Override
        public ArrayList<Long> toRecordIdsArray()
        {
            return native_toRecordIdsArray(this.nativeRef);
        }
        private native ArrayList<Long> native_toRecordIdsArray(long _nativeRef);

        @Override
        public void dropModel()
        {
            native_dropModel(this.nativeRef);
        }
        private native void native_dropModel(long _nativeRef);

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
