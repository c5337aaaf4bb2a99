package com.dropbox.djinni;

/**
 * Helper class to Manage native object lifetime across
 * the Java - JNI - C++ boundary.
 */
public class NativeRefCountedPtr
{

    private final native void native_ref(long nativeRef);
    private final native void native_deref(long nativeRef);

    final public long nativeRef;

    /**
     * Takes one native reference per wrapper; finalize releases it, so the count stays balanced
     * for each instance.
     */
    public NativeRefCountedPtr(long nativeRef) {
        if (nativeRef == 0)
            throw new RuntimeException("nativeRef is zero");
        native_ref(nativeRef);
        this.nativeRef = nativeRef;
    }

    public void finalize() throws Throwable {
        native_deref(nativeRef);
        super.finalize();
    }
}
