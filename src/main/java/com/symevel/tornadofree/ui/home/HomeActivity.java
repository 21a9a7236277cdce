/*
 * Home screen of a tornado alert app. On each resume it refreshes the GPS and network flags kept
 * in the injected utilities and has FCMNotificationUtil check notification permissions. It then
 * either stacks the first unfinished onboarding fragment (terms, getting started, try it out) or
 * redraws the screen. Views are shown or hidden from the location-permission, GPS, notification,
 * impending-tornado and active-warning flags. When permission, GPS and network are all on, it
 * reads the last location, registers minute-by-minute location updates delivered by broadcast to
 * LocationBroadcastReceiver, and stores the push token. An impending tornado drives a countdown,
 * and an active warning alone drives a count-up that clears the alert at 20:00; clearAlert resets
 * both flags, deletes stored alert data and stops both timers.
 */
package com.symevel.tornadofree.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.metova.slim.annotation.Layout;
import com.symevel.tornadofree.R;
import com.symevel.tornadofree.constants.Constants.Constants;
import com.symevel.tornadofree.receivers.LocationBroadcastReceiver;
import com.symevel.tornadofree.services.ApiClass;
import com.symevel.tornadofree.services.BaseService;
import com.symevel.tornadofree.ui.base.BaseActivity;
import com.symevel.tornadofree.util.DaggerUtil;
import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.FCMNotificationUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.RateAppUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import javax.inject.Inject;

import timber.log.Timber;

@Layout(R.layout.activity_home)
public class HomeActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, Chronometer.OnChronometerTickListener  {

    private static final String TAG = "HomeActivity";
    /**
     * Milliseconds a press on the alert area must last before it clears the alert, measured as
     * event time minus down time.
     */
    private static final int LONG_PRESS_DURATION = 3000;
    /**
     * Request code for the fine-location prompt, matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_FINE_LOCATION = 0;
    /**
     * Chronometer text at which the count-up clears the alert, that is 20 minutes after arrival in
     * the chronometer's default MM:SS format.
     */
    private static final String COUNT_UP_STOP = "20:00";
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * One minute (60 * 1000 = 60000 ms). The fastest interval and the maximum wait time equal it,
     * so batched updates never wait longer than one interval.
     */
    private static final long UPDATE_INTERVAL = 60 * 1000;
    private static final long FASTEST_UPDATE_INTERVAL = 60 * 1000;
    private static final long MAX_WAIT_TIME = UPDATE_INTERVAL;

    @Inject
    LocationUtil mLocationUtil;

    @Inject
    ApiClass mApiClass;

    @Inject
    BaseService mBaseService;

    @Inject
    RateAppUtil mRateAppUtil;

    @Inject
    PreferenceUtil mPreferenceUtil;

    @Inject
    FCMInstanceUtil mFCMInstanceUtil;

    @Inject
    FCMNotificationUtil mFCMNotificationUtil;

    @Inject
    SnackbarUtil mSnackbarUtil;

    /**
     * Read in onCreate and refreshed only by reloadFCMToken. While it is null, sendPushNotif sends
     * nothing and the last-location check is skipped.
     */
    private String mFCMToken;
    private LocationManager mLocationManager;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;

    // UI
    private Button shareAppBtn;
    private Button rateAppBtn;
    private Button feedbackAppBtn;
    private Button mapMeOutBtn;
    private Button termsButton;
    private TextView locationPermissionEnabledText;
    private TextView tornadoArrivalText;
    private TextView timeUntilTornadoArrivalText;
    private TextView tornadoArrivedText;
    private TextView noWarningsText;
    private TextView notifSent;
    private TextView notificationHeader;
    private TextView tornadoHelpText;
    private Chronometer timeSinceTornado;
    /**
     * Replaced on each startCountdown call and cancelled in onPause and clearAlert.
     */
    private CountDownTimer timeUntilTornado;
    private RelativeLayout currentAlertItems;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Also reassigned by findViewById in setTextandBtns, where its click listener is attached.
     */
    @BindView(R.id.send_test_notification_btn)
    Button sendTestNotificationBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before any @Inject field is used, including the token read two
        // lines below.
        DaggerUtil.getInstance().getApplicationComponent().inject(this);
        setSupportActionBar(mToolbar);
        mFCMToken = mFCMInstanceUtil.getRefreshedToken();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Must run before getLocation, because requestLocationUpdates passes mLocationRequest.
        createLocationRequest();
        // Looks up every view once. updateUI and the visibility helpers assume these fields are
        // already set.
        setTextandBtns();
     }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs before onResume, whose updateUI reads the alert flags.
        mLocationUtil.instantiateAlertBooleans();
     }

    @Override
    protected void onResume() {
        super.onResume();
        // This first redraw uses the GPS and network flags from the previous check, because the
        // checks run after it. Once onboarding is done, performNextStep redraws again with the
        // refreshed flags.
        updateUI();
        checkGpsStatus();
        mFCMNotificationUtil.checkNotificationPermissions(this);
        networkConnected();
        mLocationUtil.checkPushNotificationExpiry();
        performNextStep();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timers stop while the screen is hidden. The next onResume redraw restarts them from
        // the stored alert times.
        if (timeUntilTornado != null) {
            timeUntilTornado.cancel();
        }
        if (timeSinceTornado != null){
            timeSinceTornado.stop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
     }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
     }

    @Override
    public void onConnectionSuspended(int i) {
     }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
     }

    public void viewTermsAndConditions() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Constants.TERMS_URL));
        startActivity(intent);
    }

    public void sendPushNotif() {
        // Shows a dialog if any prerequisite is off or an alert is already impending or active.
        // The test notification is sent only when every condition passes and a token exists.
        if (!mFCMNotificationUtil.isNotificationPermissionsEnabled() || !mFCMNotificationUtil.isNetworkEnabled() || !mLocationUtil.isGpsStatus() || !mLocationUtil.isLocationPermissionEnabled() || mFCMNotificationUtil.isImpendingTornado() || mFCMNotificationUtil.isActiveWarning()) {
            final AlertDialog notificationAlertDialog = new AlertDialog.Builder(HomeActivity.this, R.style.NotificationAlertDialogStyle).create();
            notificationAlertDialog.setCancelable(false);
                // Any alert flag takes precedence over configuration problems. For example, with
                // an active warning and GPS off, the active-warning title is shown.
                if (!mFCMNotificationUtil.isActiveWarning() && !mFCMNotificationUtil.isImpendingTornado()){
                    notificationAlertDialog.setTitle(R.string.not_configured_correctly_dialog_title);
                    notificationAlertDialog.setMessage(getString(R.string.alert_dialog_message));
                }
                else {
                    notificationAlertDialog.setTitle(R.string.active_warning_dialog_title);
                    notificationAlertDialog.setMessage(getString(R.string.actual_alert_message));
                }
            notificationAlertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok_btn),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // After dismissal a back press follows, which pops a stacked onboarding
                        // fragment if there is one, or else leaves the activity.
                        onBackPressed();
                    });
            notificationAlertDialog.show();
        }
        else if (mFCMToken != null) {
            mLocationUtil.sendPushNotif();
        }
    }

    /**
     * Checkpoints are tested in order (terms, getting started, try it out), and only the first
     * unmet one is shown, over the whole content area and on the back stack. The tag lookup keeps
     * repeated onResume calls from stacking a second copy.
     */
    void performNextStep() {
        if (!mPreferenceUtil.getAcceptedTerms()) {
            if (getSupportFragmentManager().findFragmentByTag(TermsFragment.TAG) == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(android.R.id.content, TermsFragment.newInstance(), TermsFragment.TAG);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } else if (!mPreferenceUtil.getCheckpointGettingStarted()) {
            if (getSupportFragmentManager().findFragmentByTag(GettingStartedFragment.TAG) == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(android.R.id.content, GettingStartedFragment.newInstance(), GettingStartedFragment.TAG);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } else if (!mPreferenceUtil.getCheckpointTryItOut()) {
            if (getSupportFragmentManager().findFragmentByTag(TryItOutFragment.TAG) == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(android.R.id.content, TryItOutFragment.newInstance(), TryItOutFragment.TAG);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        } else {
            updateUI();
        }
    }

    private void networkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network counts as offline, and a connection still being set up counts as
        // online.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            mFCMNotificationUtil.setNetworkEnabled(true);
        }
        else {
            mFCMNotificationUtil.setNetworkEnabled(false);
            mSnackbarUtil.showSnackbar(findViewById(android.R.id.content), R.string.no_network_message);
        }
    }

    private void setTextandBtns() {
        locationPermissionEnabledText = findViewById(R.id.notifications_enabled_text);
        sendTestNotificationBtn = findViewById(R.id.send_test_notification_btn);
        sendTestNotificationBtn.setOnClickListener(view -> sendPushNotif());
        tornadoArrivalText = findViewById(R.id.tornado_estimated_arrival_text);
        tornadoArrivedText = findViewById(R.id.tornado_arrived_at_text);
        notifSent = findViewById(R.id.notif_sent);
        notificationHeader = findViewById(R.id.notification_header);
        timeUntilTornadoArrivalText = findViewById(R.id.time_until_tornado_arrival_text);
        timeSinceTornado = findViewById(R.id.time_since_tornado_arrival);
        currentAlertItems = findViewById(R.id.current_alert_items);
        // A press held longer than LONG_PRESS_DURATION clears the current alert
        currentAlertItems.setOnTouchListener((v, event) -> {
            // The tag marks a long press as still pending. It is set on each down, and it is
            // cleared after clearing so later events of the same gesture do not clear again.
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                v.setTag(true);
            }
            else {
                // Checked on each later event of the gesture, so the alert clears at the first
                // move or up after the threshold. For example, down at 1000 ms and up at 4500 ms
                // gives 3500 > 3000, which clears.
                if (v.isPressed() && (boolean) v.getTag() && event.getEventTime() - event.getDownTime() > LONG_PRESS_DURATION) {
                    v.setTag(false);
                    clearAlert();
                }
            }
            // Returning false passes every event on to the view's own touch handling.
            return false;
        });
        mapMeOutBtn = findViewById(R.id.map_me_btn);
        mapMeOutBtn.setOnClickListener(view -> mapMeOut());
        shareAppBtn = findViewById(R.id.share_app_btn);
        shareAppBtn.setOnClickListener(view -> shareApp());
        rateAppBtn = findViewById(R.id.rate_app_btn);
        rateAppBtn.setOnClickListener(view -> rateApp());
        feedbackAppBtn = findViewById(R.id.feedback_btn);
        feedbackAppBtn.setOnClickListener(view -> sendFeedback());
        termsButton = findViewById(R.id.terms_btn);
        termsButton.setOnClickListener(view -> viewTermsAndConditions());
        noWarningsText = findViewById(R.id.no_warnings_text);
        tornadoHelpText = findViewById(R.id.tornado_help_text);
    }

    /**
     * Alert views are drawn first, then the buttons, then the permission check. That check calls
     * showLocationItems directly if permission is granted or a rationale is due, or later from the
     * prompt's result.
     */
    public void updateUI(){
        showMapMeOutBtn();
        showShareRateFeedbackBtns();
        requestLocationPermission();
    }

    /**
     * With permission and GPS on, it shows the text and fetches the location. With permission on
     * but GPS and notifications both off, no branch matches and the text stays visible as set by
     * showShareRateFeedbackBtns. Every other combination hides it.
     */
    private void showLocationItems(){
        showShareRateFeedbackBtns();
        if (mLocationUtil.isLocationPermissionEnabled() && mLocationUtil.isGpsStatus()) {
            locationPermissionEnabledText.setVisibility(View.VISIBLE);
            getLocation();
        }
        else if (!mLocationUtil.isLocationPermissionEnabled() && !mFCMNotificationUtil.isNotificationPermissionsEnabled() && mLocationUtil.isGpsStatus()) {
            locationPermissionEnabledText.setVisibility(View.GONE);
        }
        else if (mLocationUtil.isLocationPermissionEnabled() && mFCMNotificationUtil.isNotificationPermissionsEnabled() && !mLocationUtil.isGpsStatus()) {
            locationPermissionEnabledText.setVisibility(View.GONE);
        }
        else if (!mLocationUtil.isLocationPermissionEnabled() && mLocationUtil.isGpsStatus()) {
            locationPermissionEnabledText.setVisibility(View.GONE);
        }
        else if (!mLocationUtil.isLocationPermissionEnabled() && !mLocationUtil.isGpsStatus()) {
            locationPermissionEnabledText.setVisibility(View.GONE);
        }
    }

    private void showShareRateFeedbackBtns() {
        // The normal screen needs all five conditions. The location text stays visible in both
        // branches.
        if (mLocationUtil.isLocationPermissionEnabled() && mFCMNotificationUtil.isNotificationPermissionsEnabled() && mLocationUtil.isGpsStatus() && !mFCMNotificationUtil.isImpendingTornado() && !mFCMNotificationUtil.isActiveWarning()) {
            shareAppBtn.setVisibility(View.VISIBLE);
            rateAppBtn.setVisibility(View.VISIBLE);
            feedbackAppBtn.setVisibility(View.VISIBLE);
            termsButton.setVisibility(View.VISIBLE);
            sendTestNotificationBtn.setVisibility(View.VISIBLE);
            locationPermissionEnabledText.setVisibility(View.VISIBLE);
            noWarningsText.setVisibility(View.VISIBLE);
            tornadoHelpText.setVisibility(View.VISIBLE);
        }
        else {
            locationPermissionEnabledText.setVisibility(View.VISIBLE);
            shareAppBtn.setVisibility(View.GONE);
            rateAppBtn.setVisibility(View.GONE);
            feedbackAppBtn.setVisibility(View.GONE);
            termsButton.setVisibility(View.GONE);
            sendTestNotificationBtn.setVisibility(View.GONE);
            noWarningsText.setVisibility(View.GONE);
            tornadoHelpText.setVisibility(View.GONE);
        }
    }

    private void showMapMeOutBtn() {
        // The branch depends on the two alert flags. Both set shows the countdown, active-only
        // shows the count-up, and neither hides the alert views. Impending without active matches
        // no branch and leaves the views as they were.
        if (mFCMNotificationUtil.isImpendingTornado() && mFCMNotificationUtil.isActiveWarning()) {
            mapMeOutBtn.setVisibility(View.VISIBLE);
            notificationHeader.setVisibility(View.VISIBLE);
            tornadoArrivalText.setVisibility(View.VISIBLE);
            timeUntilTornadoArrivalText.setVisibility(View.VISIBLE);
            notificationHeader.setVisibility(View.VISIBLE);
            tornadoArrivedText.setVisibility(View.GONE);
            timeSinceTornado.setVisibility(View.GONE);
            notifSent.setText(mLocationUtil.getSentAtTimestamp());
            notifSent.setVisibility(View.VISIBLE);
            // Each updateUI call restarts the countdown from the stored arrival time.
            // startCountdown cancels the previous timer, so only one ticks.
            startCountdown(mLocationUtil.getTimeUntilTornadoArrivalInMillis());
        } else if (!mFCMNotificationUtil.isImpendingTornado() && mFCMNotificationUtil.isActiveWarning()) {
            mapMeOutBtn.setVisibility(View.VISIBLE);
            notificationHeader.setVisibility(View.VISIBLE);
            tornadoArrivalText.setVisibility(View.VISIBLE);
            tornadoArrivedText.setVisibility(View.VISIBLE);
            notificationHeader.setVisibility(View.VISIBLE);
            timeUntilTornadoArrivalText.setVisibility(View.GONE);
            timeSinceTornado.setVisibility(View.VISIBLE);
            notifSent.setText(mLocationUtil.getSentAtTimestamp());
            notifSent.setVisibility(View.VISIBLE);
            startCountUp(mLocationUtil.getTimeSinceTornadoArrivalInMillis());
        } else if (!mFCMNotificationUtil.isImpendingTornado() && !mFCMNotificationUtil.isActiveWarning()) {
            notificationHeader.setVisibility(View.GONE);
            tornadoArrivalText.setVisibility(View.GONE);
            timeUntilTornadoArrivalText.setVisibility(View.GONE);
            notificationHeader.setVisibility(View.GONE);
            mapMeOutBtn.setVisibility(View.GONE);
            notifSent.setVisibility(View.GONE);
            tornadoArrivalText.setVisibility(View.GONE);
            tornadoArrivedText.setVisibility(View.GONE);
            timeUntilTornadoArrivalText.setVisibility(View.GONE);
            timeSinceTornado.setVisibility(View.GONE);
            mapMeOutBtn.setVisibility(View.GONE);
        }
    }

    /**
     * All three steps need the network flag set by networkConnected. Offline, no location work or
     * token storage happens.
     */
    void getLocation() {
        if (mFCMNotificationUtil.isNetworkEnabled()) {
            getLastKnownLocation();
            requestLocationUpdates(null);
            persistFCMToken();
        }
    }

    private void checkGpsStatus() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; other location providers do not affect the flag.
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mLocationUtil.setGpsStatus(true);
        }
        else {
            mLocationUtil.setGpsStatus(false);
        }
    }

    private void requestLocationPermission() {
        loadPermissions(Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_FINE_LOCATION);
    }

    private void loadPermissions(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // When no rationale is due, the system prompt is shown and its answer arrives in
            // onRequestPermissionsResult. When a rationale is due, the permission is recorded as
            // off without prompting.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
            else {
                mLocationUtil.setLocationPermissionEnabled(false);
                showLocationItems();
            }
        }
        else {
            mLocationUtil.setLocationPermissionEnabled(true);
            showLocationItems();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == REQUEST_FINE_LOCATION) {
            // An empty result array, as when the prompt is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationUtil.setLocationPermissionEnabled(true);
                showLocationItems();
            }
            else {
                mLocationUtil.setLocationPermissionEnabled(false);
                showLocationItems();
            }
        }
    }

    private void persistFCMToken() {
        // Saves only when LocationUtil holds no token yet, so a token later refreshed into
        // mFCMToken is not saved here.
        if (mFCMNotificationUtil.isNetworkEnabled() && mLocationUtil.getFCMToken() == null) {
            mLocationUtil.saveFCMToken(mFCMToken);
        }
    }

    private void createLocationRequest() {
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL)
                .setMaxWaitTime(MAX_WAIT_TIME);
    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, LocationBroadcastReceiver.class);
        // The action is the decimal text of the resource id, not the resource's string value.
        intent.setAction(String.valueOf(R.string.app_name));
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls refer to the same
        // PendingIntent rather than create new ones.
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void requestLocationUpdates(View view) {
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, getPendingIntent());
    }

    private void getLastKnownLocation() {
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    if (location != null && mFCMToken != null) {
                        mLocationUtil.checkLocationDistance(location, mFCMToken);
                    }
                    else {
                        // A missing location or token skips the distance check for this pass and
                        // only refreshes the token for the next one.
                        reloadFCMToken();
                    }
                });
    }

    private void reloadFCMToken() {
        mFCMToken = mFCMInstanceUtil.getRefreshedToken();
    }

    private void mapMeOut() {
        // Nothing happens unless both safe coordinates are stored.
        if (mPreferenceUtil.getSafeLat() != null && mPreferenceUtil.getSafeLong() != null) {
            sendToMaps(mPreferenceUtil.getSafeLat(), mPreferenceUtil.getSafeLong());
        }
    }

    public void sendToMaps(String latitude, String longitude) {
        Uri gmmIntentUri = Uri.parse("http://maps.google.com/maps?q=" + latitude + "," + longitude + "(Safe+Location)&wiwloc=A&hl=es");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Restricts handling to the Google Maps app package, so no chooser appears.
        mapIntent.setPackage("com.google.android.apps.maps");
        startActivity(mapIntent);
    }

    private void shareApp() {
        Intent shareApp = new Intent();
        shareApp.setAction(Intent.ACTION_SEND);
        shareApp.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_URI);
        shareApp.setType("text/plain");
        startActivity(shareApp);
    }

    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // Tries the store app's market scheme first, and falls back to the web store page if no
        // app handles it.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    private void sendFeedback() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "message", e);
        }
        String appVersion = packageInfo.versionName;
        String deviceInfo = "Device: " + Build.MANUFACTURER + " " + Build.MODEL;
        // Takes the name of the public field of Build.VERSION_CODES found at the index equal to
        // SDK_INT.
        String osInfo = "\nOS: " + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();
        String appInfo = "\nApp Version: " + appVersion;
        Intent sendFeedbackIntent = new Intent(Intent.ACTION_SEND);
        sendFeedbackIntent.setType("text/plain");
        sendFeedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{Constants.SUPPORT_EMAIL});
        sendFeedbackIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.SUPPORT_SUBJECT);
        sendFeedbackIntent.putExtra(Intent.EXTRA_TEXT, deviceInfo + osInfo + appInfo);
        startActivity(sendFeedbackIntent);
    }

    public void startCountdown(long millisUntilTornadoArrivals) {
        // updateUI can call this many times, so the old timer is cancelled before being replaced.
        if (timeUntilTornado != null) {
            timeUntilTornado.cancel();
        }
        timeUntilTornado = new CountDownTimer(millisUntilTornadoArrivals, 1000) {
            public void onTick(long millisUntilFinished) {
                // For example, 125500 ms gives 125 s, that is 2 minutes and 5 seconds, shown as "
                // 2:05"; %2d pads minutes to two characters with a space.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                timeUntilTornadoArrivalText.setText(String.format("%2d", minutes)
                        + ":" + String.format("%02d", seconds));
            }

            public void onFinish() {
                // Once the arrival time passes, the impending flag is cleared. If the active
                // warning remains, the redraw switches to the count-up branch.
                mLocationUtil.clearImpendingTornado();
                updateUI();
            }
        }.start();
    }

    private void startCountUp(long timeSinceTornadoArrivalInMillis) {
        Timber.v(String.valueOf(mLocationUtil.getTimeUntilTornadoArrivalInMillis()));
        // The base is set back by the elapsed time so the display starts at the time since
        // arrival. For example, 300000 ms shows 05:00 at once.
        timeSinceTornado.setBase(SystemClock.elapsedRealtime() - timeSinceTornadoArrivalInMillis);
        timeSinceTornado.setOnChronometerTickListener(this);
        timeSinceTornado.start();
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Matches only when a tick's text is exactly "20:00". Ticks come once a second, so that
        // text appears on the tick 20 minutes after arrival.
        if (timeSinceTornado.getText().toString().equalsIgnoreCase(COUNT_UP_STOP)) {
            mLocationUtil.clearActiveWarning();
            clearAlert();
        }
    }

    /**
     * Resets both flags, deletes stored alert data and stops both timers. The final redraw then
     * takes the no-alert branch and hides the alert views.
     */
    public void clearAlert() {
        mFCMNotificationUtil.setImpendingTornado(false);
        mFCMNotificationUtil.setActiveWarning(false);
        mLocationUtil.deleteAlertData();
        if (timeUntilTornado != null) {
            timeUntilTornado.cancel();
        }
        if (timeSinceTornado != null){
            timeSinceTornado.stop();
        }
        updateUI();
    }

    /**
     * Takes a View so it fits a click-handler signature. It asks for confirmation instead of
     * clearing directly.
     */
    public void onClick(View view){
        showClearNotificationAlertDialog();
    }

    private void showClearNotificationAlertDialog() {
        AlertDialog.Builder clearNotificationAlertBuilder = new AlertDialog.Builder(HomeActivity.this);
        // The dialog is cancelable, so Cancel and dismissing it both leave the alert untouched.
        clearNotificationAlertBuilder.setCancelable(true)
                .setTitle("Clear Alert!")
                .setMessage(R.string.are_you_sure)
                .setPositiveButton(R.string.clear_alert, (dialog, which) -> {
                    clearAlert();
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
        clearNotificationAlertBuilder.show();
    }
}
