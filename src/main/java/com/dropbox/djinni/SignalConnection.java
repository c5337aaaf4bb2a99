/*
 * Wraps a native connection handle, pinned by a counted pointer, and lets Java ask native code to
 * disconnect it.
 */
package com.dropbox.djinni;

public class SignalConnection {

    private final native void native_disconnect(long nativeRef);

    private final NativeRefCountedPtr nativeRef;

    private SignalConnection(long nativeRef) {
        if (nativeRef == 0)
            throw new RuntimeException("nativeRef is zero");
        this.nativeRef = new NativeRefCountedPtr(nativeRef);
    }

    public void disconnect() {
        native_disconnect(this.nativeRef.nativeRef);
    }
}
