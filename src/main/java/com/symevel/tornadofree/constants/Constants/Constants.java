/*
 * Gathers fixed strings shared across the app: the terms page address, the share message with its
 * store link, the store rating URI, a location settings intent action, and the support email
 * address and subject line. All are public static final, so callers read them without an instance.
 */
package com.symevel.tornadofree.constants.Constants;

/**
 * Purpose of this class is to hold shared constants for classes.
 */

public class Constants {
    public static final String TERMS_URL = "http://weather-alerts.example/license.html";
    public static final String SHARE_URI = "The TornadoFree app will warn you and map you out of the way when in the path of a tornado! https://play.google.com/store/apps/details?id=com.symevel.tornadofree";
    public static final String RATE_APP_URI = "market://details?id=com.symevel.tornadofree";
    public static final String LOCATION_SETTINGS_ACTION = "com.google.android.gms.location.settings.GOOGLE_LOCATION_SETTINGS";
    public static final String SUPPORT_EMAIL = "support@weather-alerts.example";
    public static final String SUPPORT_SUBJECT = "TornadoFree Feedback";
}
