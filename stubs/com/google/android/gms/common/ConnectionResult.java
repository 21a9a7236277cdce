/*
 * Stand-in for Google Play services (the on-device host app, absent here): the result type that
 * GoogleApiClient.OnConnectionFailedListener receives.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
