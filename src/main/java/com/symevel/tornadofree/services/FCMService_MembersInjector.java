/*
 * Fills the two injected fields of an FCMService from providers. injectMembers reads each provider
 * once per call and assigns both fields. The static helpers assign a single field from the
 * provider they are given.
 */
package com.symevel.tornadofree.services;

import com.symevel.tornadofree.util.FCMNotificationUtil;
import com.symevel.tornadofree.util.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<FCMNotificationUtil> mFCMNotificationUtilProvider;
  private final Provider<LocationUtil> mLocationUtilProvider;

  public FCMService_MembersInjector(
      Provider<FCMNotificationUtil> mFCMNotificationUtilProvider,
      Provider<LocationUtil> mLocationUtilProvider) {
    this.mFCMNotificationUtilProvider = mFCMNotificationUtilProvider;
    this.mLocationUtilProvider = mLocationUtilProvider;
  }

  public static MembersInjector<FCMService> create(
      Provider<FCMNotificationUtil> mFCMNotificationUtilProvider,
      Provider<LocationUtil> mLocationUtilProvider) {
    return new FCMService_MembersInjector(mFCMNotificationUtilProvider, mLocationUtilProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    // A null target fails at once, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFCMNotificationUtil = mFCMNotificationUtilProvider.get();
    instance.mLocationUtil = mLocationUtilProvider.get();
  }

  public static void injectMFCMNotificationUtil(
      FCMService instance, Provider<FCMNotificationUtil> mFCMNotificationUtilProvider) {
    instance.mFCMNotificationUtil = mFCMNotificationUtilProvider.get();
  }

  /**
   * The provider is read on each call, so repeated calls assign whatever it returns at that time.
   */
  public static void injectMLocationUtil(
      FCMService instance, Provider<LocationUtil> mLocationUtilProvider) {
    instance.mLocationUtil = mLocationUtilProvider.get();
  }
}
