/*
 * Provides one default SharedPreferences per component and wraps it in one PreferenceUtil, so
 * every injected PreferenceUtil uses the same file.
 */
package com.symevel.tornadofree.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.symevel.tornadofree.util.PreferenceUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PreferenceUtilModule {

    /**
     * The app's default preferences file, opened on the context that ApplicationModule holds.
     */
    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The tests build their own PreferenceUtil on the same default file, so they see what injected
     * code stores.
     */
    @Provides
    @Singleton
    PreferenceUtil providesPreferenceUtil(SharedPreferences sharedPreferences) {
        return new PreferenceUtil(sharedPreferences);
    }
}
