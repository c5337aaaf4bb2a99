package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.FileOpenMode;
import com.taldanex.apigen.enums.FileResult;
import com.taldanex.apigen.structs.ByteArrayResult;
import com.taldanex.apigen.structs.FileInt64Result;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FileManager {

    public abstract FileResult open(FileOpenMode mode);

    public abstract void close();

    public abstract boolean atEnd();

    public abstract String fileName();

    public abstract FileInt64Result size();

    public abstract ByteArrayResult read(int size);

    public abstract FileResult write(byte[] data);

    public abstract void setFileType(String fileType);

    public abstract void setFileInitiator(long contactId);

    public static final class CppProxy extends FileManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public FileResult open(FileOpenMode mode)
        {
            return native_open(this.nativeRef, mode);
        }
        private native FileResult native_open(long _nativeRef, FileOpenMode mode);

        @Override
        public void close()
        {
            native_close(this.nativeRef);
        }
        private native void native_close(long _nativeRef);

        @Override
        public boolean atEnd()
        {
            return native_atEnd(this.nativeRef);
        }
        private native boolean native_atEnd(long _nativeRef);

        @Override
        public String fileName()
        {
            return native_fileName(this.nativeRef);
        }
        private native String native_fileName(long _nativeRef);

        @Override
        public FileInt64Result size()
        {
            return native_size(this.nativeRef);
        }
        private native FileInt64Result native_size(long _nativeRef);

        @Override
        public ByteArrayResult read(int size)
        {
            return native_read(this.nativeRef, size);
        }
        private native ByteArrayResult native_read(long _nativeRef, int size);

        @Override
        public FileResult write(byte[] data)
        {
            return native_write(this.nativeRef, data);
        }
        private native FileResult native_write(long _nativeRef, byte[] data);

        @Override
        public void setFileType(String fileType)
        {
            native_setFileType(this.nativeRef, fileType);
        }
        private native void native_setFileType(long _nativeRef, String fileType);

        @Override
        public void setFileInitiator(long contactId)
        {
            native_setFileInitiator(this.nativeRef, contactId);
        }
        private native void native_setFileInitiator(long _nativeRef, long contactId);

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
