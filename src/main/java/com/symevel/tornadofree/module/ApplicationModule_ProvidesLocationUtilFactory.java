/*
 * Adapts ApplicationModule.providesLocationUtil to Dagger's Factory interface, so the component
 * can hand out LocationUtil through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.util.LocationUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesLocationUtilFactory
    implements Factory<LocationUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesLocationUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocationUtil get() {
    // Each get builds a new LocationUtil through the module, with no caching here; a null return
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesLocationUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesLocationUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesLocationUtil()}. */
  public static LocationUtil proxyProvidesLocationUtil(ApplicationModule instance) {
    return instance.providesLocationUtil();
  }
}
