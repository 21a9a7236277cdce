/*
 * Stand-in for Google Play services (the on-device host app, absent here): reads the location
 * that a location update delivered to a PendingIntent.
 */
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

public class LocationResult {
    private final Location mLocation;

    private LocationResult(Location location) {
        mLocation = location;
    }

    /**
     * Null when the intent carries no location.
     */
    public static LocationResult extractResult(Intent intent) {
        if (!intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
            return null;
        }
        return new LocationResult(
                (Location) intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED));
    }

    public Location getLastLocation() {
        return mLocation;
    }
}
