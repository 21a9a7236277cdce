/*
 * Adapts ApplicationModule.providesFCMNotificationUtil to Dagger's Factory interface, so the
 * component can supply FCMNotificationUtil through a Provider.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.util.FCMNotificationUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesFCMNotificationUtilFactory
    implements Factory<FCMNotificationUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesFCMNotificationUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FCMNotificationUtil get() {
    // Each get calls the module again; the single shared instance comes from the component
    // wrapping this factory in DoubleCheck. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesFCMNotificationUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FCMNotificationUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesFCMNotificationUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#providesFCMNotificationUtil()}. */
  public static FCMNotificationUtil proxyProvidesFCMNotificationUtil(ApplicationModule instance) {
    // Calls the module directly and skips the null check.
    return instance.providesFCMNotificationUtil();
  }
}
