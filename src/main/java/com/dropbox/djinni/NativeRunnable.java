/*
 * Wraps a native object as a Runnable whose run() passes its pinned handle to native code.
 */
package com.dropbox.djinni;

public class NativeRunnable implements Runnable {

    private final native void native_run(long nativeRef);

    private final NativeRefCountedPtr nativeRef;

    public NativeRunnable(long nativeRef) {
        this.nativeRef = new NativeRefCountedPtr(nativeRef);
    }

    public void run() {
        native_run(nativeRef.nativeRef);
    }

}
