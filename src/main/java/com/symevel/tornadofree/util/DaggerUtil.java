/*
 * A process-wide holder for the ApplicationComponent: TornadoApplication sets it in onCreate and
 * injected classes read it through getInstance.
 */
package com.symevel.tornadofree.util;

import com.symevel.tornadofree.module.ApplicationComponent;

/**
 * Holds the application's Dagger component, which the Application sets at start.
 */
public class DaggerUtil {
  private static final DaggerUtil INSTANCE = new DaggerUtil();

  /**
   * Null until setApplicationComponent runs, so a read before Application.onCreate gets null.
   */
  private ApplicationComponent mApplicationComponent;

  public static DaggerUtil getInstance() {
    return INSTANCE;
  }

  public ApplicationComponent getApplicationComponent() {
    return mApplicationComponent;
  }

  public void setApplicationComponent(ApplicationComponent applicationComponent) {
    mApplicationComponent = applicationComponent;
  }
}
