/*
 * Declares the Dagger object graph built from ApplicationModule, PreferenceUtilModule and
 * RestModule, scoped @Singleton so each @Singleton provider yields one instance per built
 * component. Each inject overload fills the @Inject fields of the object it is given, so a caller
 * must pass the object to inject before reading those fields. DaggerApplicationComponent
 * implements this interface, and a type with no overload here cannot be field-injected through it.
 */
package com.symevel.tornadofree.module;

import com.symevel.tornadofree.receivers.LocationBroadcastReceiver;
import com.symevel.tornadofree.services.ApiClass;
import com.symevel.tornadofree.services.FCMService;
import com.symevel.tornadofree.ui.home.GettingStartedFragment;
import com.symevel.tornadofree.ui.home.HomeActivity;
import com.symevel.tornadofree.ui.home.TermsFragment;
import com.symevel.tornadofree.ui.home.TryItOutFragment;
import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.RateAppUtil;

import dagger.Component;

import javax.inject.Singleton;

/**
 * This is the main component where we inject the module(s).
 * There needs to be an inject method in this component for every injection into.
 */
@Singleton
@Component(modules = {ApplicationModule.class, PreferenceUtilModule.class, RestModule.class})
public interface ApplicationComponent {
    void inject(HomeActivity homeActivity);
    void inject(TermsFragment termsFragment);
    void inject(GettingStartedFragment gettingStartedFragment);
    void inject(TryItOutFragment tryItOutFragment);
    void inject(LocationUtil locationUtil);
    void inject(ApiClass apiClass);
    void inject(LocationBroadcastReceiver receiver);
    void inject(FCMInstanceUtil fcmInstanceUtil);
    void inject(FCMService fcmService);
    void inject(RateAppUtil rateAppUtil);
}
