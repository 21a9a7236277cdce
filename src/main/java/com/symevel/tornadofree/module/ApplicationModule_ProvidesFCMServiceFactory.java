/*
 * Adapts ApplicationModule.providesFCMService to Dagger's Factory interface, so an FCMService can
 * be requested through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.services.FCMService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesFCMServiceFactory
    implements Factory<FCMService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesFCMServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FCMService get() {
    // Runs the module method on each call without caching; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesFCMService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component builds this factory through create and wraps it in DoubleCheck.
   */
  public static Factory<FCMService> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesFCMServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesFCMService()}. */
  public static FCMService proxyProvidesFCMService(ApplicationModule instance) {
    return instance.providesFCMService();
  }
}
