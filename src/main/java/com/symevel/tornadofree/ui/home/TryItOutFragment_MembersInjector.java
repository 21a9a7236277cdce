/*
 * Fills TryItOutFragment's single PreferenceUtil field from a javax.inject Provider, following
 * Dagger's MembersInjector contract. The Provider is stored at construction or through create.
 * injectMembers asks it for an instance on each call. injectMPreferenceUtil does the same
 * assignment statically with a caller-supplied Provider.
 */
package com.symevel.tornadofree.ui.home;

import com.symevel.tornadofree.util.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings( "ALL" )
public final class TryItOutFragment_MembersInjector implements MembersInjector< TryItOutFragment > {
    private final Provider< PreferenceUtil > mPreferenceUtilProvider;

    public TryItOutFragment_MembersInjector( Provider< PreferenceUtil > mPreferenceUtilProvider ) {
        this.mPreferenceUtilProvider = mPreferenceUtilProvider;
    }

    public static MembersInjector< TryItOutFragment > create(
            Provider< PreferenceUtil > mPreferenceUtilProvider ) {
        return new TryItOutFragment_MembersInjector(
            mPreferenceUtilProvider );
    }

    @Override
    public void injectMembers( TryItOutFragment instance ) {
        // A null fragment fails here before the Provider is asked.
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        }
        instance.mPreferenceUtil = mPreferenceUtilProvider.get();
    }

    /**
     * No null check: get() runs before a null instance throws on the field write.
     */
    public static void injectMPreferenceUtil(
            TryItOutFragment instance, Provider< PreferenceUtil > mPreferenceUtilProvider ) {
        instance.mPreferenceUtil = mPreferenceUtilProvider.get();
    }
}
