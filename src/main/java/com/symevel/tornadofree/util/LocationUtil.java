/*
 * Keeps the device's registration with the backend current and stores tornado alert payloads.
 * checkLocationDistance compares a fresh fix against the coordinates stored through PreferenceUtil
 * and calls ApiClass to register when nothing is stored yet, when the device has moved far enough
 * or when the token is new. handlePushNotif saves the alert's safe coordinates and times and
 * raises the alert flags both in FCMNotificationUtil and in preferences. The countdown, expiry and
 * clear methods then read those stored times through DateUtil and lower the flags in both places.
 */
package com.symevel.tornadofree.util;

import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.symevel.tornadofree.R;
import com.symevel.tornadofree.services.ApiClass;

import java.util.Date;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LocationUtil {

  public static final String TAG = "LOCATION UTIL";
  /**
   * Threshold in meters for re-registering: 499.9 m of movement is ignored, while 500 m or more
   * triggers registration.
   */
  private static final int LOCATION_CHANGE_DISTANCE = 500;

  private String mPersistedFCMToken;
  private LocationManager mLocationManager;

  private boolean locationPermissionEnabled;
  private boolean gpsStatus;
  private boolean emailEntered;

  @Inject
  ApiClass mApiClass;
  @Inject
  DateUtil mDateUtil;
  @Inject
  FCMNotificationUtil mFCMNotificationUtil;
  @Inject
  PreferenceUtil mPreferenceUtil;
  @Inject
  SnackbarUtil mSnackbarUtil;

  private double mLatitude;
  private double mLongitude;

  private Date mSentAt;
  private Date mReachingUserAt;

  private Location mSavedLocation;
  private Location mNewLocation;
  private Location mSafeLocation;
  private FusedLocationProviderClient mFusedLocationClient;

  /**
   * Injection is skipped when DaggerUtil or its component is not available, leaving every injected
   * field null; the null checks on mPreferenceUtil and mApiClass below cover that case.
   */
  public LocationUtil() {
    if (DaggerUtil.getInstance() != null &&
        DaggerUtil.getInstance().getApplicationComponent() != null) {

      DaggerUtil.getInstance().getApplicationComponent().inject(this);
    }
  }

  public boolean isEmailEntered() {
    return emailEntered;
  }

  public void setEmailEntered(boolean emailEntered) {
    this.emailEntered = emailEntered;
  }

  public boolean isLocationPermissionEnabled() {
    return locationPermissionEnabled;
  }

  public void setLocationPermissionEnabled(boolean locationPermissionEnabled) {
    this.locationPermissionEnabled = locationPermissionEnabled;
  }

  public boolean isGpsStatus() {
    return gpsStatus;
  }

  public void setGpsStatus(boolean gpsStatus) {
    this.gpsStatus = gpsStatus;
  }

  public Location getSavedLocation() {
    return mSavedLocation;
  }

  public void setSavedLocation(Location savedLocation) {
    this.mSavedLocation = savedLocation;
  }

  public Location createNewLocation(double lat, double lng) {
    Location location;

    location = new Location(String.valueOf(R.string.location_provider));
    location.setLatitude(lat);
    location.setLongitude(lng);

    return location;
  }

  /**
   * Coordinates are stored as decimal strings (35.2226 becomes "35.2226") and read back with
   * Double.parseDouble; both are written together, so a saved latitude implies a saved longitude.
   */
  public void saveNewLocation(Location location) {
    if (mPreferenceUtil != null) {
      mPreferenceUtil.setSavedLat(String.valueOf(location.getLatitude()));
      mPreferenceUtil.setSavedLong(String.valueOf(location.getLongitude()));
    }
  }

  public void saveFCMToken(String fcmToken) {
    if (mPreferenceUtil != null) {
      mPreferenceUtil.setFCMToken(fcmToken);
    }
  }

  public String getFCMToken() {
    return mPreferenceUtil.getFCMToken();
  }

  /**
   * If a saved location, email and token all exist, the device is re-registered only after moving
   * 500 m or more, or when the token has been refreshed. Otherwise the location and token are saved
   * and registered straight away.
   */
  public void checkLocationDistance(Location location, String fcmToken) {
    float distance; // In meters

    if (mPreferenceUtil != null &&
        mPreferenceUtil.getSavedLat() != null &&
        mPreferenceUtil.getEmail() != null &&
        getFCMToken() != null) {
      // Checks previous location and compares to new location
      boolean tokenRefreshed = fcmToken != null && !fcmToken.equals(getFCMToken());
      if (tokenRefreshed) {
        saveFCMToken(fcmToken);
      }
      mPersistedFCMToken = getFCMToken();
      setSavedLocation(createNewLocation(
          Double.parseDouble(mPreferenceUtil.getSavedLat()),
          Double.parseDouble(mPreferenceUtil.getSavedLong())));

      // Example: a stored fix 600 m from the new one leads to registration; 300 m away with an
      // unchanged token does nothing, and the stored point stays put, so later small moves are
      // measured against it.
      distance = getSavedLocation().distanceTo(location);

      Timber.v("Distance from previous location: " + distance);

      if (distance >= LOCATION_CHANGE_DISTANCE || tokenRefreshed) {
        // Registers with the stored token, which a refreshed fcmToken has just replaced.
        Timber.v("Distance is greater than 500m, persisting");
        // Save current device location
        saveNewLocation(location);
        // Register the device with the new location
        mApiClass.registerDevice(
            mPersistedFCMToken,
            location.getLatitude(),
            location.getLongitude(),
            mPreferenceUtil.getEmail());
      }
    } else {
      // Taken when no saved latitude, email or token is stored: the location and the given token
      // are saved and registered with no distance test, using whatever email is stored.
      saveNewLocation(location);
      saveFCMToken(fcmToken);

      if (mApiClass != null) {
        mApiClass.registerDevice(
            fcmToken,
            location.getLatitude(),
            location.getLongitude(),
            mPreferenceUtil.getEmail());
      }
    }

  }

  public void savePayloadData(String safeLat, String safeLong, String sentAt,
                              String reachingUserAt) {

    // Each call overwrites the single stored alert, so only the last call's values remain.
    mPreferenceUtil.setSafeLat(safeLat);
    mPreferenceUtil.setSafeLong(safeLong);
    mPreferenceUtil.setSentAt(sentAt);
    mPreferenceUtil.setReachingUserAt(reachingUserAt);
  }

  /**
   * Needs safe coordinates to be stored, as handlePushNotif does; with none stored,
   * Double.parseDouble receives null and throws.
   */
  public Location retrieveSafeCoords() {
    return createNewLocation(
        Double.parseDouble(mPreferenceUtil.getSafeLat()),
        Double.parseDouble(mPreferenceUtil.getSafeLong()));
  }

  public String getSentAt() {
    return mPreferenceUtil.getSentAt();
  }

  public String getReachingUserAt() {
    return mPreferenceUtil.getReachingUserAt();
  }

  public Location getSafeLocation() {
    return mSafeLocation;
  }

  public void setSafeLocation(Location safeLocation) {
    this.mSafeLocation = safeLocation;
  }

  public void sendPushNotif() { // Hard coded test notification for a point near the saved location
    double latitude;
    double longitude;

    if (mPreferenceUtil.getSavedLat() != null && getFCMToken() != null) {
      mPersistedFCMToken = getFCMToken();
      // Offsets the saved point by 0.003 degrees of latitude and 0.001 of longitude, so 35.0,
      // -97.0 becomes 35.003, -96.999.
      latitude = Double.parseDouble(mPreferenceUtil.getSavedLat()) + 0.003;
      longitude = Double.parseDouble(mPreferenceUtil.getSavedLong()) + 0.001;

      if (mApiClass != null) {
        mApiClass.sendTestNotif(mPersistedFCMToken, latitude, longitude);
      }
    }
  }

  public void handlePushNotif(String features, String sentAt, String reachingUserAt) {
    // Clearing first drops any earlier alert and its flags before the new payload is written.
    mPreferenceUtil.clearSavedPushNotif();
    JSONArray array;
    JSONObject o;

    try {
      array = new JSONArray(features);

      // Every feature overwrites the same keys, so with several features the last one's lat and
      // lng win; an empty array leaves everything cleared and the flags down.
      for (int i = 0; i < array.length(); i++) {
        o = array.getJSONObject(i);

        savePayloadData(
            String.valueOf(o.get("lat")),
            String.valueOf(o.get("lng")),
            sentAt,
            reachingUserAt);

        updateAlertBooleans();
      }
    } catch (JSONException e) {
      // A malformed array or a feature without lat or lng ends the loop here; features already
      // handled stay saved, with their flags raised.
      Log.e(TAG, e.getMessage(), e);
    }
  }

  public String getSentAtTimestamp() {
    return mDateUtil.parseSentAt(getSentAt());
  }

  public long getTimeUntilTornadoArrivalInMillis() {
    return mDateUtil.getTornadoArrivalTime(getReachingUserAt());
  }

  public long getTimeSinceTornadoArrivalInMillis() {
    return mDateUtil.getTimeSinceTornadoArrival(getReachingUserAt());
  }

  /**
   * Reloads the in-memory flags from preferences, which read false when the keys are missing, for
   * example after deleteAlertData.
   */
  public void instantiateAlertBooleans() {
    mFCMNotificationUtil.setImpendingTornado(mPreferenceUtil.getImpendingTornado());
    mFCMNotificationUtil.setActiveWarning(mPreferenceUtil.getActiveWarning());
  }

  public void updateAlertBooleans() {
    mFCMNotificationUtil.setImpendingTornado(true);
    mFCMNotificationUtil.setActiveWarning(true);
    mPreferenceUtil.setImpendingTornado(true);
    mPreferenceUtil.setActiveWarning(true);
  }

  public void checkPushNotificationExpiry() {
    // Expiry counts from sentAt, not reachingUserAt: the alert is wiped 30 minutes after it was
    // sent.
    if (mDateUtil.checkPushNotifExpired(getSentAt())) {
      deleteAlertData();
    }
  }

  /**
   * Removing the keys rather than storing false still makes later reads return false, through the
   * defaults in PreferenceUtil.
   */
  public void deleteAlertData() {
    mFCMNotificationUtil.setImpendingTornado(false);
    mFCMNotificationUtil.setActiveWarning(false);
    mPreferenceUtil.clearSavedPushNotif();
  }

  /**
   * Lowers one flag in memory and in storage, while the other flag and the alert data stay.
   */
  public void clearImpendingTornado() {
    mFCMNotificationUtil.setImpendingTornado(false);
    mPreferenceUtil.setImpendingTornado(false);
  }

  public void clearActiveWarning() {
    mFCMNotificationUtil.setActiveWarning(false);
    mPreferenceUtil.setActiveWarning(false);
  }
}
