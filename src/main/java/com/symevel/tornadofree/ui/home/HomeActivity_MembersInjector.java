/*
 * Fills a HomeActivity's eight service and utility fields from javax.inject Providers, following
 * Dagger's MembersInjector contract. The constructor, or the static create factory, stores one
 * Provider per field. injectMembers then calls get() on each Provider in a fixed order and writes
 * each result straight into the activity, so those fields must be visible to this package. The
 * static inject methods each set a single field from a Provider passed in, and need no injector
 * instance. Nothing is cached here, so every injection asks the Providers again, and their scoping
 * decides whether the same objects come back.
 */
package com.symevel.tornadofree.ui.home;

import com.symevel.tornadofree.services.ApiClass;
import com.symevel.tornadofree.services.BaseService;
import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.FCMNotificationUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.RateAppUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings( "ALL" )
public final class HomeActivity_MembersInjector implements MembersInjector< HomeActivity > {
    /**
     * Providers are only stored here, and get() is deferred until injection, so building the
     * injector builds none of the dependencies.
     */
    private final Provider< BaseService > mBaseServiceProvider;

    private final Provider< SnackbarUtil > mSnackbarUtilProvider;

    private final Provider< FCMNotificationUtil > mFCMNotificationUtilProvider;

    private final Provider< FCMInstanceUtil > mFCMInstanceUtilProvider;

    private final Provider< PreferenceUtil > mPreferenceUtilProvider;

    private final Provider< LocationUtil > mLocationUtilProvider;

    private final Provider< ApiClass > mApiClassProvider;

    private final Provider< RateAppUtil > mRateAppUtilProvider;

    /**
     * Each parameter has a distinct Provider type, so passing the Providers in the wrong order
     * fails to compile rather than mixing up fields.
     */
    public HomeActivity_MembersInjector(
            Provider< BaseService > mBaseServiceProvider,
            Provider< SnackbarUtil > mSnackbarUtilProvider,
            Provider< FCMNotificationUtil > mFCMNotificationUtilProvider,
            Provider< FCMInstanceUtil > mFCMInstanceUtilProvider,
            Provider< PreferenceUtil > mPreferenceUtilProvider,
            Provider< LocationUtil > mLocationUtilProvider,
            Provider< ApiClass > mApiClassProvider,
            Provider< RateAppUtil > mRateAppUtilProvider ) {
        this.mBaseServiceProvider = mBaseServiceProvider;
        this.mSnackbarUtilProvider = mSnackbarUtilProvider;
        this.mFCMNotificationUtilProvider = mFCMNotificationUtilProvider;
        this.mFCMInstanceUtilProvider = mFCMInstanceUtilProvider;
        this.mPreferenceUtilProvider = mPreferenceUtilProvider;
        this.mLocationUtilProvider = mLocationUtilProvider;
        this.mApiClassProvider = mApiClassProvider;
        this.mRateAppUtilProvider = mRateAppUtilProvider;
    }

    /**
     * Returns the injector as the MembersInjector interface type without checking its arguments. A
     * null Provider therefore only shows up as a NullPointerException once injectMembers calls it.
     */
    public static MembersInjector< HomeActivity > create(
            Provider< BaseService > mBaseServiceProvider,
            Provider< SnackbarUtil > mSnackbarUtilProvider,
            Provider< FCMNotificationUtil > mFCMNotificationUtilProvider,
            Provider< FCMInstanceUtil > mFCMInstanceUtilProvider,
            Provider< PreferenceUtil > mPreferenceUtilProvider,
            Provider< LocationUtil > mLocationUtilProvider,
            Provider< ApiClass > mApiClassProvider,
            Provider< RateAppUtil > mRateAppUtilProvider ) {
        return new HomeActivity_MembersInjector(
            mBaseServiceProvider,
            mSnackbarUtilProvider,
            mFCMNotificationUtilProvider,
            mFCMInstanceUtilProvider,
            mPreferenceUtilProvider,
            mLocationUtilProvider,
            mApiClassProvider,
            mRateAppUtilProvider );
    }

    @Override
    public void injectMembers( HomeActivity instance ) {
        // Rejects a null activity before any Provider is asked, so a failed call builds no
        // dependency.
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        // Fields are filled in declaration order. If one get() throws, the fields before it are
        // already set and the ones after it keep their old values.
        instance.mBaseService = mBaseServiceProvider.get();
        instance.mSnackbarUtil = mSnackbarUtilProvider.get();
        instance.mFCMNotificationUtil = mFCMNotificationUtilProvider.get();
        instance.mFCMInstanceUtil = mFCMInstanceUtilProvider.get();
        instance.mPreferenceUtil = mPreferenceUtilProvider.get();
        instance.mLocationUtil = mLocationUtilProvider.get();
        instance.mApiClass = mApiClassProvider.get();
        instance.mRateAppUtil = mRateAppUtilProvider.get();
    }

    /**
     * This and the single-field methods below skip the null check. Java evaluates get() before it
     * dereferences the null instance, so a null activity still triggers the Provider before the
     * NullPointerException.
     */
    public static void injectMBaseService(
            HomeActivity instance, Provider< BaseService > mBaseServiceProvider ) {
        instance.mBaseService = mBaseServiceProvider.get();
    }

    public static void injectMSnackbarUtil(
            HomeActivity instance, Provider< SnackbarUtil > mSnackbarUtilProvider ) {
        instance.mSnackbarUtil = mSnackbarUtilProvider.get();
    }

    public static void injectMFCMNotificationUtil(
            HomeActivity instance, Provider< FCMNotificationUtil > mFCMNotificationUtilProvider ) {
        instance.mFCMNotificationUtil = mFCMNotificationUtilProvider.get();
    }

    public static void injectMFCMInstanceUtil(
            HomeActivity instance, Provider< FCMInstanceUtil > mFCMInstanceUtilProvider ) {
        instance.mFCMInstanceUtil = mFCMInstanceUtilProvider.get();
    }

    public static void injectMPreferenceUtil(
            HomeActivity instance, Provider< PreferenceUtil > mPreferenceUtilProvider ) {
        instance.mPreferenceUtil = mPreferenceUtilProvider.get();
    }

    public static void injectMLocationUtil(
            HomeActivity instance, Provider< LocationUtil > mLocationUtilProvider ) {
        instance.mLocationUtil = mLocationUtilProvider.get();
    }

    public static void injectMApiClass(
            HomeActivity instance, Provider< ApiClass > mApiClassProvider ) {
        instance.mApiClass = mApiClassProvider.get();
    }

    public static void injectMRateAppUtil(
            HomeActivity instance, Provider< RateAppUtil > mRateAppUtilProvider ) {
        instance.mRateAppUtil = mRateAppUtilProvider.get();
    }
}
