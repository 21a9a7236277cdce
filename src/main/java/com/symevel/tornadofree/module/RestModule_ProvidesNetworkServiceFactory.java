/*
 * Adapts RestModule.providesNetworkService to Dagger's Factory interface, so the component can
 * request BaseService through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.services.BaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestModule_ProvidesNetworkServiceFactory
    implements Factory<BaseService> {
  private final RestModule module;

  public RestModule_ProvidesNetworkServiceFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public BaseService get() {
    // Each call runs providesNetworkService, which builds a new OkHttpClient and Retrofit; the
    // component's DoubleCheck wrapper limits this to one call. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesNetworkService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseService> create(RestModule module) {
    return new RestModule_ProvidesNetworkServiceFactory(module);
  }

  /** Proxies {@link RestModule#providesNetworkService()}. */
  public static BaseService proxyProvidesNetworkService(RestModule instance) {
    return instance.providesNetworkService();
  }
}
