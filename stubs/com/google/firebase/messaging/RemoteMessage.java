/*
 * Stand-in for Firebase Cloud Messaging's client (a push server; the client version whose API the
 * app calls is not served): a push message, made from the extras of the intent that carried it.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle mExtras;

    public RemoteMessage(Bundle extras) {
        mExtras = extras;
    }
}
