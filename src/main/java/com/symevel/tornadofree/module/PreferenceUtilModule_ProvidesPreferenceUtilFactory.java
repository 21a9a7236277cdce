/*
 * Adapts PreferenceUtilModule.providesPreferenceUtil, which needs SharedPreferences, to Dagger's
 * Factory interface by pairing the module with a provider for that argument.
 */
package com.symevel.tornadofree.module;

import android.content.SharedPreferences;

import com.symevel.tornadofree.util.PreferenceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceUtilModule_ProvidesPreferenceUtilFactory
    implements Factory<PreferenceUtil> {
  private final PreferenceUtilModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceUtilModule_ProvidesPreferenceUtilFactory(
      PreferenceUtilModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceUtil get() {
    // Each get first pulls SharedPreferences from the provider and then calls the module with it;
    // nothing is cached here, and a null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.providesPreferenceUtil(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceUtil> create(
      PreferenceUtilModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceUtilModule_ProvidesPreferenceUtilFactory(module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link PreferenceUtilModule#providesPreferenceUtil(SharedPreferences)}.
   */
  public static PreferenceUtil proxyProvidesPreferenceUtil(
      PreferenceUtilModule instance, SharedPreferences sharedPreferences) {
    // Calls the module directly with SharedPreferences supplied by the caller, skipping both the
    // provider and the null check.
    return instance.providesPreferenceUtil(sharedPreferences);
  }
}
