/*
 * Adapts ApplicationModule.providesRateAppUtil to Dagger's Factory interface, so a RateAppUtil can
 * be requested through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.util.RateAppUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesRateAppUtilFactory
    implements Factory<RateAppUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesRateAppUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RateAppUtil get() {
    // Calls the module afresh on every get; sharing comes from the component's DoubleCheck
    // wrapper. A null return throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesRateAppUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateAppUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRateAppUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesRateAppUtil()}. */
  public static RateAppUtil proxyProvidesRateAppUtil(ApplicationModule instance) {
    return instance.providesRateAppUtil();
  }
}
