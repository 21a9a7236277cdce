package com.symevel.tornadofree.services;

import android.support.annotation.VisibleForTesting;

import com.symevel.tornadofree.remote.params.DeviceParams;
import com.symevel.tornadofree.remote.params.TestParams;
import com.symevel.tornadofree.util.DaggerUtil;
import com.symevel.tornadofree.util.ObservableUtil;
import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import javax.inject.Inject;

import retrofit2.HttpException;
import timber.log.Timber;

public class ApiClass {
    @Inject
    SnackbarUtil mSnackbarUtil;

    @Inject
    PreferenceUtil mPreferenceUtil;

    @VisibleForTesting
    @Inject
    public BaseService mBaseService;

    /**
     * Fields are injected during construction, so the application component must already exist
     * before any ApiClass is created.
     */
    public ApiClass() {
        DaggerUtil.getInstance().getApplicationComponent().inject(this);
    }

    /**
     * This method will call the api to register the user's device
     * @param token: the FCM Token
     * @param lat: the users latitude
     * @param lng: the users longitude
     * @param email: the users email if provided
     */
    public void registerDevice(String token, double lat, double lng, String email) {
        // The platform is always "android". Email may be null when the user gave none.
        DeviceParams params = new DeviceParams(token, lat, lng, "android", email);
        // The call runs on worker schedulers. Both outcomes are only logged, so callers get no
        // result and no retry. An error status counts as a failure.
        mBaseService.registerDevice(params)
                .compose(ObservableUtil.applyWorkerSchedulers())
                .subscribe(aVoidResponse -> {
                            if (aVoidResponse.isSuccessful()) {
                                handleRegistrationSuccess();
                            } else {
                                handleRegistrationError(new HttpException(aVoidResponse));
                            }
                        },
                        this::handleRegistrationError);
    }

    /**
     * Used to handle a successful response for registering an FCM Token
     */
    public void handleRegistrationSuccess() {
        Timber.v("Device Token Registered");
    }

    /**
     * Used to handle an error response for registering an FCM Token
     */
    public void handleRegistrationError(Throwable throwable) {
        Timber.v(throwable, "Device Failed to Register Token");
    }


    /**
     * Asks the api to send a test push notification to the given device
     */
    public void sendTestNotif(String token, double lat, double lng) {
        DeviceParams params = new DeviceParams(token, lat, lng, "android", null);
        // The email-less device built above is wrapped with a fixed seconds value of 600.
        TestParams testParams = new TestParams(params.getDevice(), 600);
        // As with registration, success or failure is only logged at verbose level.
        mBaseService.sendTestNotif(testParams)
                .compose(ObservableUtil.applyWorkerSchedulers())
                .subscribe(aVoidResponse -> {
                            if (aVoidResponse.isSuccessful()) {
                                handlePushNotifSuccess();
                            } else {
                                handlePushNotifError(new HttpException(aVoidResponse));
                            }
                        },
                        this::handlePushNotifError);
    }

    /**
     * Used to handle a successful response for sending a push notification
     */
    public void handlePushNotifSuccess() {
        Timber.v("Push Notification Sent");
    }

    /**
     * Used to handle an error response for sending a push notification
     */
    public void handlePushNotifError(Throwable throwable) {
        Timber.v(throwable, "Device Failed to Send Push Notification");
    }
}
