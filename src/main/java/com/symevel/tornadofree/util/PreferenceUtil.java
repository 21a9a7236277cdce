/*
 * Gives typed access to one SharedPreferences store for onboarding checkpoints, accepted terms,
 * the user's email, the last registered coordinates, the messaging token and the current tornado
 * alert. Each getter falls back to null for strings and false for booleans when a key is absent,
 * so a missing boolean cannot be told from false. Each setter and removal opens its own editor and
 * calls apply, which updates the in-memory values at once and writes to disk in the background.
 * The clear methods remove groups of keys that other classes treat as a unit.
 */
package com.symevel.tornadofree.util;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class PreferenceUtil {
  private static final String TAG = "PreferenceUtil";

  // Keys & constants
  public static final String CHECKPOINT_GETTING_STARTED = "checkpoint_getting_started";
  public static final String CHECKPOINT_TRY_IT_OUT = "checkpoint_try_it_out";
  public static final String ACCEPTED_TERMS = "accepted terms";
  public static final String EMAIL = "user_email";
  public static final String SAVED_LAT = "saved_lat";
  public static final String SAVED_LONG = "saved_long";
  public static final String FCM_TOKEN = "fcm_token";
  public static final String SAFE_LAT = "safe_lat";
  public static final String SAFE_LONG = "safe_long";
  public static final String SENT_AT = "sent_at";
  public static final String REACHING_USER_AT = "reaching_user_at";
  public static final String IMPENDING_TORNADO = "impending_tornado";
  public static final String ACTIVE_WARNING = "active_warning";

  /**
   * Package-private and set once in the constructor; every accessor reaches it through
   * getSharedPreferences.
   */
  SharedPreferences mSharedPreferences;

  @Inject
  public PreferenceUtil(SharedPreferences prefs) {
    mSharedPreferences = prefs;
  }

  /**
   * Removes only the saved coordinates; the email and token stay, so LocationUtil's next distance
   * check takes its first-registration branch and registers again.
   */
  public void clearUserPreferences() {
    removePreference(SAVED_LAT);
    removePreference(SAVED_LONG);
  }

  /**
   * Removes only the safe coordinates, leaving the send and arrival times and both alert flags
   * stored.
   */
  public void clearRoutePreferences() {
    removePreference(SAFE_LAT);
    removePreference(SAFE_LONG);
  }

  /**
   * Removes the whole alert: afterwards the times read null and both flags read false.
   */
  public void clearSavedPushNotif() {
    removePreference(SAFE_LAT);
    removePreference(SAFE_LONG);
    removePreference(SENT_AT);
    removePreference(REACHING_USER_AT);
    removePreference(IMPENDING_TORNADO);
    removePreference(ACTIVE_WARNING);
  }

  public boolean getAcceptedTerms() {
    return getSharedPreferences().getBoolean(ACCEPTED_TERMS, false);
  }

  public void setAcceptedTerms(Boolean accepted) {
    getSharedPreferences().edit().putBoolean(ACCEPTED_TERMS, accepted).apply();
  }

  public String getEmail() {
    return getSharedPreferences().getString(EMAIL, null);
  }

  public void setEmail(String email) {
    getSharedPreferences().edit().putString(EMAIL, email).apply();
  }

  /**
   * Latitude and longitude are kept as decimal strings; callers convert them with
   * Double.parseDouble.
   */
  public String getSavedLat() {
    return getSharedPreferences().getString(SAVED_LAT, null);
  }

  public void setSavedLat(String lat) {
    getSharedPreferences().edit().putString(SAVED_LAT, lat).apply();
  }

  public String getSavedLong() {
    return getSharedPreferences().getString(SAVED_LONG, null);
  }

  public void setSavedLong(String lng) {
    getSharedPreferences().edit().putString(SAVED_LONG, lng).apply();
  }

  public String getFCMToken() {
    return getSharedPreferences().getString(FCM_TOKEN, null);
  }

  public void setFCMToken(String uid) {
    getSharedPreferences().edit().putString(FCM_TOKEN, uid).apply();
  }

  public String getSafeLat() {
    return getSharedPreferences().getString(SAFE_LAT, null);
  }

  public void setSafeLat(String lat) {
    getSharedPreferences().edit().putString(SAFE_LAT, lat).apply();
  }

  public String getSafeLong() {
    return getSharedPreferences().getString(SAFE_LONG, null);
  }

  public void setSafeLong(String lng) {
    getSharedPreferences().edit().putString(SAFE_LONG, lng).apply();
  }

  public String getReachingUserAt() {
    return getSharedPreferences().getString(REACHING_USER_AT, null);
  }

  public void setReachingUserAt(String reachingUserAt) {
    getSharedPreferences().edit().putString(REACHING_USER_AT, reachingUserAt).apply();
  }

  /**
   * Timestamps are stored exactly as received, for DateUtil to parse when they are read.
   */
  public String getSentAt() {
    return getSharedPreferences().getString(SENT_AT, null);
  }

  public void setSentAt(String sentAt) {
    getSharedPreferences().edit().putString(SENT_AT, sentAt).apply();
  }

  /**
   * Reads false until handlePushNotif raises the flag, and again after a clear removes the key.
   */
  public boolean getImpendingTornado() {
    return getSharedPreferences().getBoolean(IMPENDING_TORNADO, false);
  }

  public void setImpendingTornado(Boolean impendingTornado) {
    getSharedPreferences().edit().putBoolean(IMPENDING_TORNADO, impendingTornado).apply();
  }

  public boolean getActiveWarning() {
    return getSharedPreferences().getBoolean(ACTIVE_WARNING, false);
  }

  public void setActiveWarning(Boolean activeWarning) {
    getSharedPreferences().edit().putBoolean(ACTIVE_WARNING, activeWarning).apply();
  }

  public boolean getCheckpointGettingStarted() {
    return getSharedPreferences().getBoolean(CHECKPOINT_GETTING_STARTED, false);
  }

  public void setCheckpointGettingStarted(Boolean checkpointGettingStarted) {
    getSharedPreferences().edit().putBoolean(CHECKPOINT_GETTING_STARTED, checkpointGettingStarted)
                          .apply();
  }

  public boolean getCheckpointTryItOut() {
    return getSharedPreferences().getBoolean(CHECKPOINT_TRY_IT_OUT, false);
  }

  public void setCheckpointTryItOut(Boolean checkpointTryItOut) {
    getSharedPreferences().edit().putBoolean(CHECKPOINT_TRY_IT_OUT, checkpointTryItOut).apply();
  }

  public SharedPreferences getSharedPreferences() {
    return mSharedPreferences;
  }

  /**
   * Each removal is its own apply, so a clear method issues one edit per key, in order.
   */
  public void removePreference(String key) {
    getSharedPreferences().edit().remove(key).apply();
  }
}
