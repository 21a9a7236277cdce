/*
 * Fills TermsFragment's four utility fields from javax.inject Providers, following Dagger's
 * MembersInjector contract. Providers are stored at construction, either directly or through
 * create. injectMembers checks for null, then calls get() on each Provider in turn and assigns the
 * result. The static inject methods set one field each from a Provider passed in. TermsFragment
 * calls its component's inject in onViewCreated, so these fields are empty before its view exists.
 */
package com.symevel.tornadofree.ui.home;

import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings( "ALL" )
public final class TermsFragment_MembersInjector implements MembersInjector< TermsFragment > {
    /**
     * Only stored; no dependency is built until injection.
     */
    private final Provider< FCMInstanceUtil > mFCMInstanceUtilProvider;

    private final Provider< PreferenceUtil > mPreferenceUtilProvider;

    private final Provider< LocationUtil > mLocationUtilProvider;

    private final Provider< SnackbarUtil > mSnackbarUtilProvider;

    /**
     * Each Provider type is distinct, so a wrong argument order does not compile.
     */
    public TermsFragment_MembersInjector(
            Provider< FCMInstanceUtil > mFCMInstanceUtilProvider,
            Provider< PreferenceUtil > mPreferenceUtilProvider,
            Provider< LocationUtil > mLocationUtilProvider,
            Provider< SnackbarUtil > mSnackbarUtilProvider ) {
        this.mFCMInstanceUtilProvider = mFCMInstanceUtilProvider;
        this.mPreferenceUtilProvider = mPreferenceUtilProvider;
        this.mLocationUtilProvider = mLocationUtilProvider;
        this.mSnackbarUtilProvider = mSnackbarUtilProvider;
    }

    public static MembersInjector< TermsFragment > create(
            Provider< FCMInstanceUtil > mFCMInstanceUtilProvider,
            Provider< PreferenceUtil > mPreferenceUtilProvider,
            Provider< LocationUtil > mLocationUtilProvider,
            Provider< SnackbarUtil > mSnackbarUtilProvider ) {
        return new TermsFragment_MembersInjector(
            mFCMInstanceUtilProvider,
            mPreferenceUtilProvider,
            mLocationUtilProvider,
            mSnackbarUtilProvider );
    }

    @Override
    public void injectMembers( TermsFragment instance ) {
        // A null fragment is rejected before any Provider is called.
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        // Assigned in declaration order. A throwing get() leaves the later fields unchanged.
        instance.mFCMInstanceUtil = mFCMInstanceUtilProvider.get();
        instance.mPreferenceUtil = mPreferenceUtilProvider.get();
        instance.mLocationUtil = mLocationUtilProvider.get();
        instance.mSnackbarUtil = mSnackbarUtilProvider.get();
    }

    /**
     * This and the methods below have no null check. get() still runs before a null instance
     * throws on the field write.
     */
    public static void injectMFCMInstanceUtil(
            TermsFragment instance, Provider< FCMInstanceUtil > mFCMInstanceUtilProvider ) {
        instance.mFCMInstanceUtil = mFCMInstanceUtilProvider.get();
    }

    public static void injectMPreferenceUtil(
            TermsFragment instance, Provider< PreferenceUtil > mPreferenceUtilProvider ) {
        instance.mPreferenceUtil = mPreferenceUtilProvider.get();
    }

    public static void injectMLocationUtil(
            TermsFragment instance, Provider< LocationUtil > mLocationUtilProvider ) {
        instance.mLocationUtil = mLocationUtilProvider.get();
    }

    public static void injectMSnackbarUtil(
            TermsFragment instance, Provider< SnackbarUtil > mSnackbarUtilProvider ) {
        instance.mSnackbarUtil = mSnackbarUtilProvider.get();
    }
}
