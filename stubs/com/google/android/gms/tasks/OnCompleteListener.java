package com.google.android.gms.tasks;

/** Stand-in for Play services' OnCompleteListener: told when a task completes, either way. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
