// Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), which no registry serves:
// a result that arrives once; success listeners run on the main thread when (and if) it succeeds.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    @NonNull
    public Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null) mainHandler.post(() -> listener.onSuccess(result));
        return this;
    }

    void complete(TResult result, Exception exception) {
        List<OnSuccessListener<? super TResult>> listeners;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.complete = true;
            this.result = result;
            this.exception = exception;
            listeners = new ArrayList<>(successListeners);
            successListeners.clear();
        }
        if (exception == null) for (OnSuccessListener<? super TResult> listener : listeners) mainHandler.post(() -> listener.onSuccess(result));
    }
}
