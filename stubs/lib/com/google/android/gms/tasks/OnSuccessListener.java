// Stand-in for Google Play services' Task listeners (com.google.android.gms:play-services-tasks), which no registry serves.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
