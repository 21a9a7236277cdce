/*
 * Adapts ApplicationModule.providesSnackBarUtil to Dagger's Factory interface, so the component
 * can supply SnackbarUtil through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.util.SnackbarUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesSnackBarUtilFactory
    implements Factory<SnackbarUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSnackBarUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SnackbarUtil get() {
    // No caching here: each call runs the module method, and a null return throws
    // NullPointerException, because the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesSnackBarUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SnackbarUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSnackBarUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesSnackBarUtil()}. */
  public static SnackbarUtil proxyProvidesSnackBarUtil(ApplicationModule instance) {
    return instance.providesSnackBarUtil();
  }
}
