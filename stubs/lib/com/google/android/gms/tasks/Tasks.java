// Stand-in for Google Play services' Tasks (com.google.android.gms:play-services-tasks), which no registry serves:
// a task already failed with the given exception.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public final class Tasks {
    private Tasks() {
    }

    @NonNull
    public static <TResult> Task<TResult> forException(@NonNull Exception e) {
        Task<TResult> task = new Task<>();
        task.complete(null, e);
        return task;
    }
}
