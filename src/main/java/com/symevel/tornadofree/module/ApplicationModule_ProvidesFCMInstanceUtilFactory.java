/*
 * Adapts ApplicationModule.providesFCMInstanceUtil to Dagger's Factory interface, letting the
 * component hand out FCMInstanceUtil through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.util.FCMInstanceUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesFCMInstanceUtilFactory
    implements Factory<FCMInstanceUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesFCMInstanceUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FCMInstanceUtil get() {
    // No caching here: each get runs the module method again, and a null return throws
    // NullPointerException with the message below, since the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesFCMInstanceUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FCMInstanceUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesFCMInstanceUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesFCMInstanceUtil()}. */
  public static FCMInstanceUtil proxyProvidesFCMInstanceUtil(ApplicationModule instance) {
    return instance.providesFCMInstanceUtil();
  }
}
