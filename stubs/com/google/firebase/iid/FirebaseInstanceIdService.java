/*
 * Stand-in for Firebase Cloud Messaging's client (a push server; the client version whose API the
 * app calls is not served): the service that the push token's events are sent to.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
