/*
 * Implements ApplicationComponent by wiring the three modules into providers and per-class members
 * injectors. The Builder collects the modules, and build passes them to initialize, which wraps
 * each module factory in DoubleCheck so its first get calls the module and every later get returns
 * that same object. No module method runs during initialize; objects are made on first use, when
 * an inject call has an injector pull from its providers. Each inject overload hands its argument
 * to the matching injector, or to a no-op one for types with nothing to fill.
 */
package com.symevel.tornadofree.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.symevel.tornadofree.receivers.LocationBroadcastReceiver;
import com.symevel.tornadofree.services.ApiClass;
import com.symevel.tornadofree.services.ApiClass_MembersInjector;
import com.symevel.tornadofree.services.BaseService;
import com.symevel.tornadofree.services.FCMService;
import com.symevel.tornadofree.services.FCMService_MembersInjector;
import com.symevel.tornadofree.ui.home.GettingStartedFragment;
import com.symevel.tornadofree.ui.home.GettingStartedFragment_MembersInjector;
import com.symevel.tornadofree.ui.home.HomeActivity;
import com.symevel.tornadofree.ui.home.HomeActivity_MembersInjector;
import com.symevel.tornadofree.ui.home.TermsFragment;
import com.symevel.tornadofree.ui.home.TermsFragment_MembersInjector;
import com.symevel.tornadofree.ui.home.TryItOutFragment;
import com.symevel.tornadofree.ui.home.TryItOutFragment_MembersInjector;
import com.symevel.tornadofree.util.DateUtil;
import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.FCMNotificationUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.LocationUtil_MembersInjector;
import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.RateAppUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Holds the Retrofit-backed BaseService from RestModule; because of the DoubleCheck wrapper it
   * is built once, so every injected class shares one HTTP client and Retrofit instance.
   */
  private Provider<BaseService> providesNetworkServiceProvider;

  private Provider<SnackbarUtil> providesSnackBarUtilProvider;

  private Provider<FCMNotificationUtil> providesFCMNotificationUtilProvider;

  private Provider<FCMInstanceUtil> providesFCMInstanceUtilProvider;

  private Provider<LocationUtil> providesLocationUtilProvider;

  private Provider<ApiClass> providesApiClassProvider;

  private Provider<RateAppUtil> providesRateAppUtilProvider;

  /**
   * Injectors are created once in initialize and reused by every inject call, so all targets draw
   * from the same cached providers.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<TermsFragment> termsFragmentMembersInjector;

  private MembersInjector<GettingStartedFragment>
      gettingStartedFragmentMembersInjector;

  private MembersInjector<TryItOutFragment> tryItOutFragmentMembersInjector;

  private MembersInjector<LocationUtil> locationUtilMembersInjector;

  private MembersInjector<ApiClass> apiClassMembersInjector;

  private MembersInjector<FCMService> fCMServiceMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already filled in any missing
   * optional modules.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters only where one provider wraps another: Context is created before
   * SharedPreferences, which is created before PreferenceUtil, because each create call takes the
   * earlier provider as an argument.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providesNetworkServiceProvider =
        DoubleCheck.provider(
            RestModule_ProvidesNetworkServiceFactory.create(builder.restModule));

    this.providesSnackBarUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesSnackBarUtilFactory.create(builder.applicationModule));

    this.providesFCMNotificationUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesFCMNotificationUtilFactory.create(
                builder.applicationModule));

    this.providesFCMInstanceUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesFCMInstanceUtilFactory.create(builder.applicationModule));

    // The Context, SharedPreferences, PreferenceUtil and DateUtil providers stay local; the
    // factories and injectors built below keep the references, so they live as long as this
    // component.
    Provider<Context> provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // Receives the Context provider, so the Context is fetched only when SharedPreferences are
    // first requested.
    Provider<SharedPreferences> providesSharedPreferencesProvider =
        DoubleCheck.provider(
            PreferenceUtilModule_ProvidesSharedPreferencesFactory.create(
                builder.preferenceUtilModule, provideContextProvider));

    Provider<PreferenceUtil> providesPreferenceUtilProvider =
        DoubleCheck.provider(
            PreferenceUtilModule_ProvidesPreferenceUtilFactory.create(
                builder.preferenceUtilModule, providesSharedPreferencesProvider));

    this.providesLocationUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesLocationUtilFactory.create(builder.applicationModule));

    this.providesApiClassProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesApiClassFactory.create(builder.applicationModule));

    this.providesRateAppUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesRateAppUtilFactory.create(builder.applicationModule));

    // HomeActivity draws on eight of the providers, the network service among them, so injecting a
    // HomeActivity or an ApiClass is what first builds that service.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            providesNetworkServiceProvider,
            providesSnackBarUtilProvider,
            providesFCMNotificationUtilProvider,
            providesFCMInstanceUtilProvider,
            providesPreferenceUtilProvider,
            providesLocationUtilProvider,
            providesApiClassProvider,
            providesRateAppUtilProvider);

    this.termsFragmentMembersInjector =
        TermsFragment_MembersInjector.create(
            providesFCMInstanceUtilProvider,
            providesPreferenceUtilProvider,
            providesLocationUtilProvider,
            providesSnackBarUtilProvider);

    this.gettingStartedFragmentMembersInjector =
        GettingStartedFragment_MembersInjector.create(
            providesFCMInstanceUtilProvider,
            providesPreferenceUtilProvider,
            providesLocationUtilProvider,
            providesSnackBarUtilProvider,
            providesFCMNotificationUtilProvider);

    // TryItOutFragment needs only PreferenceUtil.
    this.tryItOutFragmentMembersInjector =
        TryItOutFragment_MembersInjector.create(providesPreferenceUtilProvider);

    // Created just before its only consumer, the LocationUtil injector.
    Provider<DateUtil> providesDateUtilProvider =
        DoubleCheck.provider(ApplicationModule_ProvidesDateUtilFactory.create(builder.applicationModule));

    // Fills a LocationUtil only when inject(LocationUtil) is called; the instance that
    // providesLocationUtilProvider returns is not passed through this injector here.
    this.locationUtilMembersInjector =
        LocationUtil_MembersInjector.create(
            providesSnackBarUtilProvider,
            providesPreferenceUtilProvider,
            providesApiClassProvider,
            providesDateUtilProvider,
            providesFCMNotificationUtilProvider);

    this.apiClassMembersInjector =
        ApiClass_MembersInjector.create(
            providesSnackBarUtilProvider,
            providesPreferenceUtilProvider,
            providesNetworkServiceProvider);

    this.fCMServiceMembersInjector =
        FCMService_MembersInjector.create(
            providesFCMNotificationUtilProvider, providesLocationUtilProvider);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(TermsFragment termsFragment) {
    termsFragmentMembersInjector.injectMembers(termsFragment);
  }

  @Override
  public void inject(GettingStartedFragment gettingStartedFragment) {
    gettingStartedFragmentMembersInjector.injectMembers(gettingStartedFragment);
  }

  @Override
  public void inject(TryItOutFragment tryItOutFragment) {
    tryItOutFragmentMembersInjector.injectMembers(tryItOutFragment);
  }

  @Override
  public void inject(LocationUtil locationUtil) {
    locationUtilMembersInjector.injectMembers(locationUtil);
  }

  @Override
  public void inject(ApiClass networkModule) {
    // Fills the given instance's fields with the shared SnackbarUtil, PreferenceUtil and network
    // service.
    apiClassMembersInjector.injectMembers(networkModule);
  }

  @Override
  public void inject(LocationBroadcastReceiver receiver) {
    // A no-op injector: the receiver is left as it is, and none of its fields are set.
    MembersInjectors.<LocationBroadcastReceiver>noOp().injectMembers(receiver);
  }

  @Override
  public void inject(FCMInstanceUtil fcmInstanceUtil) {
    // A no-op as well; nothing on the instance is changed.
    MembersInjectors.<FCMInstanceUtil>noOp().injectMembers(fcmInstanceUtil);
  }

  @Override
  public void inject(FCMService fcmService) {
    fCMServiceMembersInjector.injectMembers(fcmService);
  }

  @Override
  public void inject(RateAppUtil rateAppUtil) {
    // Also a no-op; calling it sets nothing.
    MembersInjectors.<RateAppUtil>noOp().injectMembers(rateAppUtil);
  }

  /**
   * Collects the three modules before build; each setter returns the builder for chaining and
   * rejects null with NullPointerException.
   */
  public static final class Builder {
    private RestModule restModule;

    private ApplicationModule applicationModule;

    private PreferenceUtilModule preferenceUtilModule;

    private Builder() {}

    public ApplicationComponent build() {
      // RestModule and PreferenceUtilModule are made with no-argument constructors when unset, so
      // only applicationModule must be supplied, e.g. builder().applicationModule(new
      // ApplicationModule(context)).build().
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      // ApplicationModule has no default because its constructor needs a Context; leaving it out
      // throws IllegalStateException naming the class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (preferenceUtilModule == null) {
        this.preferenceUtilModule = new PreferenceUtilModule();
      }
      // Each build call makes a separate component with its own singleton instances, so two
      // components share none of them.
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder preferenceUtilModule(PreferenceUtilModule preferenceUtilModule) {
      this.preferenceUtilModule = Preconditions.checkNotNull(preferenceUtilModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }
  }
}
