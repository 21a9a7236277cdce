/*
 * Builds a PreferenceUtil for Dagger: get creates a new instance on every call, passing whatever
 * SharedPreferences the held provider returns at that moment, and create is a static shortcut for
 * the constructor.
 */
package com.symevel.tornadofree.util;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceUtil_Factory implements Factory<PreferenceUtil> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceUtil_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceUtil get() {
    return new PreferenceUtil(sharedPreferencesProvider.get());
  }

  public static Factory<PreferenceUtil> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceUtil_Factory(sharedPreferencesProvider);
  }
}
