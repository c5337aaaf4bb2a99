// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no registry serves. Tokens come
// from Google's servers through Google Play services, which this build has no way to reach: the instance id
// task fails as the real one does without them (SERVICE_NOT_AVAILABLE), so success listeners are never called.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    @NonNull
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
