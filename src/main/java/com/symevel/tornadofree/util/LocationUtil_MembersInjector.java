/*
 * Fills the five injected fields of a LocationUtil from Providers supplied at construction.
 * injectMembers pulls one value from each provider on every call and assigns it straight into the
 * package-private fields, which works because this class shares LocationUtil's package. Each
 * static inject method does the same for a single field. Whether a get returns a shared or a new
 * object is up to each provider.
 */
package com.symevel.tornadofree.util;

import com.symevel.tornadofree.services.ApiClass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUtil_MembersInjector implements MembersInjector<LocationUtil> {
  private final Provider<SnackbarUtil> mSnackbarUtilProvider;
  private final Provider<PreferenceUtil> mPreferenceUtilProvider;
  private final Provider<ApiClass> mApiClassProvider;
  private final Provider<DateUtil> mDateUtilProvider;
  private final Provider<FCMNotificationUtil> mFCMNotificationUtilProvider;

  public LocationUtil_MembersInjector(
      Provider<SnackbarUtil> mSnackbarUtilProvider,
      Provider<PreferenceUtil> mPreferenceUtilProvider,
      Provider<ApiClass> mApiClassProvider,
      Provider<DateUtil> mDateUtilProvider,
      Provider<FCMNotificationUtil> mFCMNotificationUtilProvider) {
    this.mSnackbarUtilProvider = mSnackbarUtilProvider;
    this.mPreferenceUtilProvider = mPreferenceUtilProvider;
    this.mApiClassProvider = mApiClassProvider;
    this.mDateUtilProvider = mDateUtilProvider;
    this.mFCMNotificationUtilProvider = mFCMNotificationUtilProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector behind the
   * MembersInjector interface.
   */
  public static MembersInjector<LocationUtil> create(
      Provider<SnackbarUtil> mSnackbarUtilProvider,
      Provider<PreferenceUtil> mPreferenceUtilProvider,
      Provider<ApiClass> mApiClassProvider,
      Provider<DateUtil> mDateUtilProvider,
      Provider<FCMNotificationUtil> mFCMNotificationUtilProvider) {
    return new LocationUtil_MembersInjector(
        mSnackbarUtilProvider,
        mPreferenceUtilProvider,
        mApiClassProvider,
        mDateUtilProvider,
        mFCMNotificationUtilProvider);
  }

  @Override
  public void injectMembers(LocationUtil instance) {
    // A null target is rejected up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field is skipped: all five are overwritten each time, so calling this twice replaces
    // earlier dependencies with the providers' current values.
    instance.mSnackbarUtil = mSnackbarUtilProvider.get();
    instance.mPreferenceUtil = mPreferenceUtilProvider.get();
    instance.mApiClass = mApiClassProvider.get();
    instance.mDateUtil = mDateUtilProvider.get();
    instance.mFCMNotificationUtil = mFCMNotificationUtilProvider.get();
  }

  /**
   * Sets only the snackbar field and leaves the other four untouched; the four methods below
   * follow the same pattern.
   */
  public static void injectMSnackbarUtil(
      LocationUtil instance, Provider<SnackbarUtil> mSnackbarUtilProvider) {
    instance.mSnackbarUtil = mSnackbarUtilProvider.get();
  }

  public static void injectMPreferenceUtil(
      LocationUtil instance, Provider<PreferenceUtil> mPreferenceUtilProvider) {
    instance.mPreferenceUtil = mPreferenceUtilProvider.get();
  }

  public static void injectMApiClass(
      LocationUtil instance, Provider<ApiClass> mApiClassProvider) {
    instance.mApiClass = mApiClassProvider.get();
  }

  public static void injectMDateUtil(
      LocationUtil instance, Provider<DateUtil> mDateUtilProvider) {
    instance.mDateUtil = mDateUtilProvider.get();
  }

  public static void injectMFCMNotificationUtil(
      LocationUtil instance, Provider<FCMNotificationUtil> mFCMNotificationUtilProvider) {
    instance.mFCMNotificationUtil = mFCMNotificationUtilProvider.get();
  }
}
