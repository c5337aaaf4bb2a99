// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no registry serves: see FirebaseInstanceId.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {
    @NonNull
    String getToken();
}
