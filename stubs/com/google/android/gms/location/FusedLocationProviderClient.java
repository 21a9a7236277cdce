/*
 * Stand-in for Google Play services (the on-device host app, absent here): the fused location
 * client, handing on to Android's LocationManager for the last known location and for updates
 * sent to a PendingIntent.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    private final LocationManager mLocationManager;

    FusedLocationProviderClient(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest location that any enabled provider holds, or null when none has one.
     */
    public Task<Location> getLastLocation() {
        Location newest = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return new Task<>(newest);
    }

    /**
     * High accuracy listens to GPS; every other priority to the network provider where it is
     * enabled, else to GPS.
     */
    public void requestLocationUpdates(LocationRequest request, PendingIntent callbackIntent) {
        String provider = request.getPriority() != LocationRequest.PRIORITY_HIGH_ACCURACY
                && mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        mLocationManager.requestLocationUpdates(
                provider, request.getInterval(), 0, callbackIntent);
    }
}
