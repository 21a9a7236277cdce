/*
 * Adapts ApplicationModule.providesDateUtil to Dagger's Factory interface, so a DateUtil can be
 * requested through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.util.DateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesDateUtilFactory
    implements Factory<DateUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesDateUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DateUtil get() {
    // Every get makes a fresh DateUtil through the module; reuse comes only from the DoubleCheck
    // wrapper the component adds. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesDateUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesDateUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesDateUtil()}. */
  public static DateUtil proxyProvidesDateUtil(ApplicationModule instance) {
    return instance.providesDateUtil();
  }
}
