/*
 * Produces SharedPreferences by asking its Context provider for a Context and handing it to
 * PreferenceUtilModule.providesSharedPreferences. Caching for the @Singleton scope is not done
 * here: each get call reaches the module again.
 */
package com.symevel.tornadofree.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceUtilModule_ProvidesSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final PreferenceUtilModule module;

  /**
   * Held as a Provider rather than a Context, so the Context is fetched at each get and not when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  public PreferenceUtilModule_ProvidesSharedPreferencesFactory(
      PreferenceUtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.providesSharedPreferences(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      PreferenceUtilModule module, Provider<Context> contextProvider) {
    return new PreferenceUtilModule_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link PreferenceUtilModule#providesSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvidesSharedPreferences(
      PreferenceUtilModule instance, Context context) {
    return instance.providesSharedPreferences(context);
  }
}
