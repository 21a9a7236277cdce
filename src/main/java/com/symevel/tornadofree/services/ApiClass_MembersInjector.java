/*
 * Fills the injected fields of an ApiClass from three providers. The constructor and create only
 * keep the providers. injectMembers reads each provider once per call and writes the result into
 * the matching field. The static helpers do the same for one field at a time.
 */
package com.symevel.tornadofree.services;

import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiClass_MembersInjector implements MembersInjector<ApiClass> {
  /**
   * Providers are kept rather than values, so each injection receives whatever the provider
   * returns at that moment.
   */
  private final Provider<SnackbarUtil> mSnackbarUtilProvider;
  private final Provider<PreferenceUtil> mPreferenceUtilProvider;
  private final Provider<BaseService> mBaseServiceProvider;

  public ApiClass_MembersInjector(
      Provider<SnackbarUtil> mSnackbarUtilProvider,
      Provider<PreferenceUtil> mPreferenceUtilProvider,
      Provider<BaseService> mBaseServiceProvider) {
    this.mSnackbarUtilProvider = mSnackbarUtilProvider;
    this.mPreferenceUtilProvider = mPreferenceUtilProvider;
    this.mBaseServiceProvider = mBaseServiceProvider;
  }

  public static MembersInjector<ApiClass> create(
      Provider<SnackbarUtil> mSnackbarUtilProvider,
      Provider<PreferenceUtil> mPreferenceUtilProvider,
      Provider<BaseService> mBaseServiceProvider) {
    return new ApiClass_MembersInjector(
        mSnackbarUtilProvider, mPreferenceUtilProvider, mBaseServiceProvider);
  }

  @Override
  public void injectMembers(ApiClass instance) {
    // A null target is rejected before any provider is read, so no provider runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSnackbarUtil = mSnackbarUtilProvider.get();
    instance.mPreferenceUtil = mPreferenceUtilProvider.get();
    instance.mBaseService = mBaseServiceProvider.get();
  }

  /**
   * Sets only this field and leaves the others as they were.
   */
  public static void injectMSnackbarUtil(
      ApiClass instance, Provider<SnackbarUtil> mSnackbarUtilProvider) {
    instance.mSnackbarUtil = mSnackbarUtilProvider.get();
  }

  public static void injectMPreferenceUtil(
      ApiClass instance, Provider<PreferenceUtil> mPreferenceUtilProvider) {
    instance.mPreferenceUtil = mPreferenceUtilProvider.get();
  }
}
