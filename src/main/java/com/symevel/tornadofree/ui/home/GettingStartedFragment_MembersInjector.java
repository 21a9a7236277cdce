/*
 * Fills the five injected fields of a GettingStartedFragment from providers. The constructor and
 * create only keep the providers. injectMembers reads each provider once per call, in field order,
 * and assigns all five fields. Each static helper assigns one field from the provider it is given.
 * Injection can be repeated, and each call overwrites the fields with fresh provider results.
 */
package com.symevel.tornadofree.ui.home;

import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.FCMNotificationUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GettingStartedFragment_MembersInjector
    implements MembersInjector<GettingStartedFragment> {
  /**
   * One provider per injected field, matching the fragment's field types.
   */
  private final Provider<FCMInstanceUtil> mFCMInstanceUtilProvider;
  private final Provider<PreferenceUtil> mPreferenceUtilProvider;
  private final Provider<LocationUtil> mLocationUtilProvider;
  private final Provider<SnackbarUtil> mSnackbarUtilProvider;
  private final Provider<FCMNotificationUtil> mFCMNotificationUtilProvider;

  public GettingStartedFragment_MembersInjector(
      Provider<FCMInstanceUtil> mFCMInstanceUtilProvider,
      Provider<PreferenceUtil> mPreferenceUtilProvider,
      Provider<LocationUtil> mLocationUtilProvider,
      Provider<SnackbarUtil> mSnackbarUtilProvider,
      Provider<FCMNotificationUtil> mFCMNotificationUtilProvider) {
    this.mFCMInstanceUtilProvider = mFCMInstanceUtilProvider;
    this.mPreferenceUtilProvider = mPreferenceUtilProvider;
    this.mLocationUtilProvider = mLocationUtilProvider;
    this.mSnackbarUtilProvider = mSnackbarUtilProvider;
    this.mFCMNotificationUtilProvider = mFCMNotificationUtilProvider;
  }

  /**
   * Gives the same result as the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<GettingStartedFragment> create(
      Provider<FCMInstanceUtil> mFCMInstanceUtilProvider,
      Provider<PreferenceUtil> mPreferenceUtilProvider,
      Provider<LocationUtil> mLocationUtilProvider,
      Provider<SnackbarUtil> mSnackbarUtilProvider,
      Provider<FCMNotificationUtil> mFCMNotificationUtilProvider) {
    return new GettingStartedFragment_MembersInjector(
        mFCMInstanceUtilProvider,
        mPreferenceUtilProvider,
        mLocationUtilProvider,
        mSnackbarUtilProvider,
        mFCMNotificationUtilProvider);
  }

  @Override
  public void injectMembers(GettingStartedFragment instance) {
    // A null target fails before any provider is read, so no provider runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows this order, so a provider that throws leaves the later fields unassigned.
    instance.mFCMInstanceUtil = mFCMInstanceUtilProvider.get();
    instance.mPreferenceUtil = mPreferenceUtilProvider.get();
    instance.mLocationUtil = mLocationUtilProvider.get();
    instance.mSnackbarUtil = mSnackbarUtilProvider.get();
    instance.mFCMNotificationUtil = mFCMNotificationUtilProvider.get();
  }

  /**
   * Sets a single field without touching the others, reading its provider once.
   */
  public static void injectMFCMInstanceUtil(
      GettingStartedFragment instance, Provider<FCMInstanceUtil> mFCMInstanceUtilProvider) {
    instance.mFCMInstanceUtil = mFCMInstanceUtilProvider.get();
  }

  public static void injectMPreferenceUtil(
      GettingStartedFragment instance, Provider<PreferenceUtil> mPreferenceUtilProvider) {
    instance.mPreferenceUtil = mPreferenceUtilProvider.get();
  }

  public static void injectMLocationUtil(
      GettingStartedFragment instance, Provider<LocationUtil> mLocationUtilProvider) {
    instance.mLocationUtil = mLocationUtilProvider.get();
  }

  public static void injectMSnackbarUtil(
      GettingStartedFragment instance, Provider<SnackbarUtil> mSnackbarUtilProvider) {
    instance.mSnackbarUtil = mSnackbarUtilProvider.get();
  }

  public static void injectMFCMNotificationUtil(
      GettingStartedFragment instance, Provider<FCMNotificationUtil> mFCMNotificationUtilProvider) {
    instance.mFCMNotificationUtil = mFCMNotificationUtilProvider.get();
  }
}
