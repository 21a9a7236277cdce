/*
 * Supplies app-wide objects to the Dagger graph: the Context handed to the constructor, plus one
 * new instance of each helper and service class. Every method is @Singleton, so the component
 * calls each at most once and reuses the result.
 */
package com.symevel.tornadofree.module;

import android.content.Context;

import com.symevel.tornadofree.services.ApiClass;
import com.symevel.tornadofree.services.FCMService;
import com.symevel.tornadofree.util.DateUtil;
import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.FCMNotificationUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.RateAppUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    /**
     * The only state here; provideContext returns this same reference for as long as the module is
     * held.
     */
    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    SnackbarUtil providesSnackBarUtil(){
        return new SnackbarUtil();
    }

    @Provides
    @Singleton
    FCMInstanceUtil providesFCMInstanceUtil(){
        return new FCMInstanceUtil();
    }

    @Provides
    @Singleton
    FCMService providesFCMService() {
        return new FCMService();
    }

    @Provides
    @Singleton
    FCMNotificationUtil providesFCMNotificationUtil() {
        return new FCMNotificationUtil();
    }

    @Provides
    @Singleton
    ApiClass providesApiClass() {
        return new ApiClass();
    }

    @Provides
    @Singleton
    LocationUtil providesLocationUtil(){
        return new LocationUtil();
    }

    @Provides
    @Singleton
    DateUtil providesDateUtil(){
        return new DateUtil();
    }

    @Provides
    @Singleton
    RateAppUtil providesRateAppUtil(){
        return new RateAppUtil();
    }
}
