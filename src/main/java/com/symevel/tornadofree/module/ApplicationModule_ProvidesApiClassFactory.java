/*
 * Adapts ApplicationModule.providesApiClass to Dagger's Factory interface, so the component can
 * ask for an ApiClass through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.services.ApiClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesApiClassFactory
    implements Factory<ApiClass> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesApiClassFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiClass get() {
    // Calls the module anew on each get, with no caching; a null result throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesApiClass(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClass> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesApiClassFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesApiClass()}. */
  public static ApiClass proxyProvidesApiClass(ApplicationModule instance) {
    // Unlike get, this performs no null check.
    return instance.providesApiClass();
  }
}
