/*
 * Builds the component and puts it in the DaggerUtil singleton, where receivers and activities
 * fetch it to inject themselves.
 */
package com.symevel.tornadofree;

import android.app.Application;

import com.symevel.tornadofree.module.ApplicationModule;
import com.symevel.tornadofree.module.DaggerApplicationComponent;
import com.symevel.tornadofree.util.DaggerUtil;

/**
 * Builds the Dagger graph before any activity, service or receiver injects itself.
 */
public class TornadoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs DaggerUtil hands out null, so nothing may inject before
        // Application.onCreate.
        DaggerUtil.getInstance().setApplicationComponent(
                DaggerApplicationComponent.builder()
                        .applicationModule(new ApplicationModule(this))
                        .build());
    }
}
