/*
 * Stand-in for Google Play services (the on-device host app, absent here): a task that has
 * already finished with its result.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {
    private final TResult mResult;

    public Task(TResult result) {
        mResult = result;
    }

    public Task<TResult> addOnSuccessListener(Activity activity,
                                              OnSuccessListener<? super TResult> listener) {
        activity.runOnUiThread(() -> listener.onSuccess(mResult));
        return this;
    }
}
