/*
 * Robolectric tests for HomeActivity with onboarding already passed: each test grants or withholds
 * location permission, saves alert data through PreferenceUtil, drives the lifecycle and main
 * looper, and checks views, preferences, dialogs, started Intents and the JSON bodies posted to a
 * local MockWebServer. The Joda clock is tied to Robolectric's clock in setUp, so idling the
 * looper both fires scheduled work and moves the times the activity compares against. tearDown
 * puts the clock, the api.url property and the server back so tests do not leak into each other.
 */
package com.symevel.tornadofree.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symevel.tornadofree.R;
import com.symevel.tornadofree.TornadoApplication;
import com.symevel.tornadofree.constants.Constants.Constants;
import com.symevel.tornadofree.util.PreferenceUtil;

import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Application app;
    private PreferenceUtil prefs;
    private MockWebServer server;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = new PreferenceUtil(PreferenceManager.getDefaultSharedPreferences(app));
        // Marking terms and both checkpoints as passed keeps the onboarding fragments that
        // OnboardingTest covers out of the way, so HomeActivity opens on its main screen.
        prefs.setAcceptedTerms(true);
        prefs.setCheckpointGettingStarted(true);
        prefs.setCheckpointTryItOut(true);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        server = new MockWebServer();
        // Every request gets an empty default response, so the app's calls succeed and the tests
        // only look at what was sent.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse();
            }
        });
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The tests expect the app's requests at this server, whose base address goes out through
        // the api.url property.
        System.setProperty("api.url", server.url("/").toString());
        // Joda's clock follows Robolectric's, so the alert timers and DateUtil agree.
        long offset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // offset is fixed once, so Joda time starts at the real wall clock and then advances only
        // as Robolectric's elapsed time does.
        DateTimeUtils.setCurrentMillisProvider(() -> offset + SystemClock.elapsedRealtime());
    }

    @After
    public void tearDown() throws Exception {
        // Restores the real clock; the provider installed in setUp would otherwise outlive this
        // test.
        DateTimeUtils.setCurrentMillisSystem();
        System.clearProperty("api.url");
        server.shutdown();
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so the activity is on screen when
     * returned.
     */
    private HomeActivity launch() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Grants fine location first, so the permission check passes from the first onCreate.
     */
    private HomeActivity launchReady() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return launch();
    }

    /**
     * Package-private and static so OnboardingTest reuses it; true only for VISIBLE, so INVISIBLE
     * and GONE both count as hidden.
     */
    static boolean shown(HomeActivity home, int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Stamps the reading with the current time on both the wall clock and the elapsed-realtime
     * clock.
     */
    private static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /**
     * Waits up to ten seconds for the next request; null means none came and the assert fails. The
     * body is parsed as one JSON object.
     */
    private JSONObject takeDevice(String path) throws Exception {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals(path, request.getPath());
        return new JSONObject(request.getBody().readUtf8());
    }

    /**
     * Formats a moment relative to the Joda clock in UTC, so iso(-60_000) is one minute before the
     * test's now.
     */
    private static String iso(long fromNowMillis) {
        return new DateTime(DateTimeUtils.currentTimeMillis() + fromNowMillis, DateTimeZone.UTC).toString();
    }

    /**
     * Stores an alert the way a push does: sent sentAgo milliseconds in the past, arrival
     * arrivesIn milliseconds ahead (negative for already arrived), impending as given, and the
     * warning active.
     */
    private void saveAlert(long sentAgo, long arrivesIn, boolean impending) {
        prefs.setSafeLat("35.1");
        prefs.setSafeLong("-97.4");
        prefs.setSentAt(iso(-sentAgo));
        prefs.setReachingUserAt(iso(arrivesIn));
        prefs.setImpendingTornado(impending);
        prefs.setActiveWarning(true);
    }

    /**
     * Advances the main looper's clock and runs whatever falls due; with the provider from setUp,
     * Joda time moves by the same amount.
     */
    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Returns the Intent the button's click started, or null if it started none.
     */
    private Intent startedBy(int buttonId) {
        HomeActivity home = launchReady();
        home.findViewById(buttonId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launchOpensHomeWithToolbarAndInjectedFields() {
        HomeActivity home = launch();

        // The field checks show that the component TornadoApplication built reached the activity.
        assertTrue(home.getApplication() instanceof TornadoApplication);
        assertSame(home.findViewById(R.id.toolbar), home.mToolbar);
        assertNotNull(home.getSupportActionBar());
        assertEquals(home.getString(R.string.app_name), home.mToolbar.getTitle().toString());
        for (Object field : new Object[] {home.mLocationUtil, home.mApiClass, home.mBaseService,
                home.mRateAppUtil, home.mPreferenceUtil, home.mFCMInstanceUtil,
                home.mFCMNotificationUtil, home.mSnackbarUtil}) {
            assertNotNull(field);
        }
    }

    @Test
    public void locationPermissionRequestAndResultDecideTheButtons() {
        HomeActivity home = launch();

        // Without the grant, the activity asks for fine location with request code 0.
        assertEquals(0, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(shown(home, R.id.share_app_btn));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The activity's result handler, not a new launch, turns on the share and
        // test-notification buttons.
        home.onRequestPermissionsResult(0, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(shown(home, R.id.share_app_btn));
        assertTrue(shown(home, R.id.send_test_notification_btn));

        // Empty result arrays read as a refusal even though the shadow still holds the grant, so
        // the activity takes the arrays, not the system, as its answer.
        home.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertFalse(home.mLocationUtil.isLocationPermissionEnabled());
        assertFalse(shown(home, R.id.share_app_btn));
    }

    @Test
    public void gpsAndNotificationStateDecideTheButtons() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is switched off before launch, so the very first state check already sees it off.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertFalse(shown(home, R.id.share_app_btn));
        assertFalse(shown(home, R.id.no_warnings_text));

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // A pause and resume makes the activity check again; GPS alone is not enough while
        // notifications stay off.
        controller.pause().resume();
        assertFalse(shown(home, R.id.share_app_btn));

        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(true);
        controller.pause().resume();
        // With permission, GPS and notifications all on, the main screen's share button and
        // no-warnings text appear.
        assertTrue(shown(home, R.id.share_app_btn));
        assertTrue(shown(home, R.id.no_warnings_text));
    }

    @Test
    public void noNetworkShowsTheSnackbar() {
        // A null active network is how Robolectric reports no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        HomeActivity home = launchReady();
        // Running due looper work lets the snackbar add its view before the search.
        idle(Duration.ZERO);

        assertTrue(hasText(home.findViewById(android.R.id.content),
                home.getString(R.string.no_network_message)));
        assertFalse(home.mFCMNotificationUtil.isNetworkEnabled());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the string exactly;
     * used here and by OnboardingTest to find messages without knowing their ids.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void locationRegistersTheDeviceAgainAfterMoving500Metres() throws Exception {
        // The stored email is expected in the registration body.
        prefs.setEmail("storm@example.com");
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(35.0, -97.0));
        // The last known GPS point is what the first registration carries.
        launchReady();

        // The body wraps the Device fields in a "device" object; the token must match the one the
        // app stored.
        JSONObject device = takeDevice("/api/devices").getJSONObject("device");
        assertEquals(prefs.getFCMToken(), device.getString("token"));
        assertNotNull(prefs.getFCMToken());
        assertEquals(35.0, device.getDouble("latitude"), 0);
        assertEquals(-97.0, device.getDouble("longitude"), 0);
        assertEquals("android", device.getString("platform"));
        assertEquals("storm@example.com", device.getString("email"));

        // 300 m from the saved point stays put; 600 m from it, though only 300 m from the last
        // reading, registers again.
        idle(Duration.ofSeconds(61));
        // 0.0027 degrees of latitude is about 300 m, since a degree is about 111 km; each idle
        // moves the clock more than a minute before the next reading is simulated.
        shadowOf(locationManager).simulateLocation(location(35.0027, -97.0));
        idle(Duration.ofSeconds(61));
        shadowOf(locationManager).simulateLocation(location(35.0054, -97.0));
        // Runs the work the last reading queued on the main looper.
        idle(Duration.ZERO);

        device = takeDevice("/api/devices").getJSONObject("device");
        assertEquals(35.0054, device.getDouble("latitude"), 0);
        // The saved point now follows the new registration, stored as the string of the latitude.
        assertEquals("35.0054", prefs.getSavedLat());
    }

    @Test
    public void testNotificationPostsNearTheSavedLocation() throws Exception {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(35.0, -97.0));
        HomeActivity home = launchReady();
        // The launch registration is taken first so the next request read is the test one.
        takeDevice("/api/devices");

        home.findViewById(R.id.send_test_notification_btn).performClick();

        JSONObject body = takeDevice("/api/devices/test");
        // The test asks for a 600-second lead, and the posted point sits 0.003 degrees north and
        // 0.001 east of the registered 35.0, -97.0.
        assertEquals(600, body.getInt("seconds"));
        JSONObject device = body.getJSONObject("device");
        assertEquals(35.003, device.getDouble("latitude"), 1e-9);
        assertEquals(-96.999, device.getDouble("longitude"), 1e-9);
        assertEquals(prefs.getFCMToken(), device.getString("token"));
        // A fully set-up device gets no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sendPushNotifShowsTheDialogForWhatIsMissing() {
        HomeActivity home = launch();

        // Without location permission the activity answers with the not-configured dialog instead
        // of posting.
        home.sendPushNotif();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.not_configured_correctly_dialog_title),
                shadowOf(dialog).getTitle().toString());

        // An alert in progress takes precedence over the missing permission.
        home.mFCMNotificationUtil.setActiveWarning(true);
        home.sendPushNotif();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.active_warning_dialog_title),
                shadowOf(dialog).getTitle().toString());

        // The positive button on the active-warning dialog closes it and finishes the activity,
        // and no request reached the server at any point.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void alertCountsDownThenUpAndClearsAtTwentyMinutes() {
        // Sent one minute ago, reaching the user in 10.5 s and marked impending, so the screen
        // starts counting down.
        saveAlert(60_000, 10_500, true);
        HomeActivity home = launchReady();
        // What the window manager does on a device: the chronometer only ticks in a shown window.
        home.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);

        assertTrue(shown(home, R.id.map_me_btn));
        assertTrue(shown(home, R.id.time_until_tornado_arrival_text));
        assertFalse(shown(home, R.id.time_since_tornado_arrival));
        assertFalse(shown(home, R.id.share_app_btn));
        // 10.5 s left shows as " 0:10": whole seconds, with a leading space.
        assertEquals(" 0:10", ((TextView) home.findViewById(R.id.time_until_tornado_arrival_text)).getText().toString());
        // The sent time is shown in 12-hour form with AM or PM.
        assertTrue(((TextView) home.findViewById(R.id.notif_sent)).getText().toString()
                .matches("Sent at \\d{1,2}:\\d\\d [AP]M"));

        // After 11 s the arrival time has passed: the impending flag is dropped and the view
        // switches to time since arrival.
        idle(Duration.ofSeconds(11));
        assertFalse(prefs.getImpendingTornado());
        assertTrue(shown(home, R.id.time_since_tornado_arrival));
        assertTrue(shown(home, R.id.tornado_arrived_at_text));
        assertFalse(shown(home, R.id.time_until_tornado_arrival_text));

        // At 19 min 0.5 s after arrival the warning holds; two minutes later, at 21 min 0.5 s, it
        // is cleared with its saved location and the share button returns.
        idle(Duration.ofMinutes(19));
        assertTrue(prefs.getActiveWarning());
        idle(Duration.ofMinutes(2));
        assertFalse(prefs.getActiveWarning());
        assertNull(prefs.getSafeLat());
        assertFalse(shown(home, R.id.map_me_btn));
        assertFalse(shown(home, R.id.time_since_tornado_arrival));
        assertTrue(shown(home, R.id.share_app_btn));
    }

    @Test
    public void pausingStopsTheCountdown() {
        saveAlert(60_000, 10_500, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();

        // Paused, the activity no longer updates the alert, so 11 s later the arrival time has
        // passed yet impending is still stored as true.
        controller.pause();
        idle(Duration.ofSeconds(11));

        assertTrue(prefs.getImpendingTornado());
    }

    @Test
    public void alertOlderThanThirtyMinutesIsClearedOnResume() {
        // Sent 31 minutes ago and reached 20 minutes ago; the whole alert, sent time included, is
        // gone by the time the launch finishes resuming.
        saveAlert(31 * 60_000, -20 * 60_000, false);
        HomeActivity home = launchReady();

        assertFalse(home.mFCMNotificationUtil.isActiveWarning());
        assertNull(prefs.getSentAt());
        assertFalse(shown(home, R.id.map_me_btn));
        assertFalse(shown(home, R.id.notif_sent));
    }

    @Test
    public void holdingTheAlertForThreeSecondsClearsIt() {
        // Arrival one minute ago puts the view in count-up mode.
        saveAlert(60_000, -60_000, false);
        HomeActivity home = launchReady();
        View alert = home.findViewById(R.id.current_alert_items);
        assertTrue(shown(home, R.id.time_since_tornado_arrival));

        long down = SystemClock.uptimeMillis();
        // All events share one down time and only the event time moves, so the hold length is the
        // difference between the two.
        alert.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // At 2000 ms the warning holds; at 3001 ms, just past three seconds, it is cleared in both
        // the preferences and the notification util.
        alert.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_MOVE, 1, 1, 0));
        assertTrue(prefs.getActiveWarning());

        alert.dispatchTouchEvent(MotionEvent.obtain(down, down + 3001, MotionEvent.ACTION_MOVE, 1, 1, 0));
        assertFalse(prefs.getActiveWarning());
        assertFalse(home.mFCMNotificationUtil.isActiveWarning());
        assertFalse(shown(home, R.id.map_me_btn));
    }

    @Test
    public void clickingTheAlertAsksBeforeClearingIt() {
        saveAlert(60_000, -60_000, false);
        HomeActivity home = launchReady();

        home.findViewById(R.id.current_alert_items).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Negative only dismisses; a second click opens a fresh dialog, whose positive button
        // clears the warning and hides the map button.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(Duration.ZERO);
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getActiveWarning());

        home.findViewById(R.id.current_alert_items).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertFalse(prefs.getActiveWarning());
        assertFalse(shown(home, R.id.map_me_btn));
    }

    @Test
    public void mapMeOutOpensMapsAtTheSafeLocation() {
        // The saved safe point 35.1, -97.4 should appear as the maps query.
        saveAlert(60_000, 600_000, true);
        Intent intent = startedBy(R.id.map_me_btn);

        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        assertTrue(intent.getDataString().contains("q=35.1,-97.4"));
    }

    @Test
    public void shareSendsTheAppLink() {
        // Sends plain text holding the store details link for this package.
        Intent intent = startedBy(R.id.share_app_btn);

        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.symevel.tornadofree"));
    }

    @Test
    public void rateOpensTheMarketPage() {
        // Without activity checks, the market-scheme Intent counts as started.
        Intent intent = startedBy(R.id.rate_app_btn);

        assertEquals("market://details?id=com.symevel.tornadofree", intent.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebWhenNoMarketAppAnswers() {
        // A fake browser that handles only http VIEW Intents, plus checkActivities(true), makes
        // starting the market-scheme Intent fail, so the activity falls back to the web address.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        shadowOf(app).checkActivities(true);

        Intent intent = startedBy(R.id.rate_app_btn);

        assertEquals("http://play.google.com/store/apps/details?id=com.symevel.tornadofree",
                intent.getDataString());
    }

    @Test
    public void feedbackEmailsSupportWithDeviceOsAndVersion() {
        // The body, addressed to the support address constant, starts with the device, has the OS
        // on its own line and ends with the app version.
        Intent intent = startedBy(R.id.feedback_btn);

        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(Constants.SUPPORT_EMAIL, intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Device: "));
        assertTrue(text, text.contains("\nOS: "));
        assertTrue(text, text.endsWith("\nApp Version: 1.0"));
    }

    @Test
    public void termsButtonOpensTheTermsAddress() {
        // Opens the terms address constant with a VIEW Intent.
        Intent intent = startedBy(R.id.terms_btn);

        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Constants.TERMS_URL, intent.getDataString());
    }
}
