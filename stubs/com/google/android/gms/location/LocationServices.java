/*
 * Stand-in for Google Play services (the on-device host app, absent here): hands out the fused
 * location client, which works through Android's LocationManager.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
