/*
 * Stand-in for Google Play services (the on-device host app, absent here): the callback of a
 * successful task.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
