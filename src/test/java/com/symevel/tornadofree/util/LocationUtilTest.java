/*
 * Robolectric tests of LocationUtil and RateAppUtil, run against the app's default
 * SharedPreferences wrapped in PreferenceUtil and a local MockWebServer. setUp queues one empty
 * response, starts the server on a loopback port, and points the api.url system property at it.
 * tearDown clears the property and stops the server. The network tests take the recorded request
 * and check its path and the "device" object in its JSON body to see what was sent.
 */
package com.symevel.tornadofree.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {
    private Application app;
    private PreferenceUtil prefs;
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // After each LocationUtil call, the assertions read back stored state through this
        // wrapper.
        prefs = new PreferenceUtil(PreferenceManager.getDefaultSharedPreferences(app));
        server = new MockWebServer();
        // Only one response is queued, matching the single request that each network test expects.
        server.enqueue(new MockResponse());
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("api.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the server's URL does not carry over into later tests.
        System.clearProperty("api.url");
        server.shutdown();
    }

    @Test
    public void badPushPayloadStillClearsTheOldAlert() {
        LocationUtil locationUtil = new LocationUtil();
        // This payload has both lat and lng, so it sets an active warning.
        locationUtil.handlePushNotif("[{\"lat\":35.1,\"lng\":-97.4}]", "2026-05-01T20:00:00Z", "2026-05-01T20:10:00Z");
        assertTrue(prefs.getActiveWarning());

        // This point lacks "lng", and the test expects the alert state from the first payload to
        // be cleared rather than kept.
        locationUtil.handlePushNotif("[{\"lat\":35.2}]", "2026-05-01T21:00:00Z", "2026-05-01T21:10:00Z");

        assertNull(prefs.getSafeLat());
        assertNull(prefs.getSentAt());
        assertFalse(prefs.getActiveWarning());
        assertFalse(prefs.getImpendingTornado());
    }

    @Test
    public void testNotificationNeedsASavedLocationAndAToken() throws Exception {
        LocationUtil locationUtil = new LocationUtil();
        prefs.setFCMToken("token-1");
        // The first call has a token but no saved location, and the second has a location but no
        // token, so neither should send.
        locationUtil.sendPushNotif();
        prefs.removePreference(PreferenceUtil.FCM_TOKEN);
        prefs.setSavedLat("35.0");
        prefs.setSavedLong("-97.0");
        locationUtil.sendPushNotif();
        prefs.setFCMToken("token-2");
        locationUtil.sendPushNotif();

        // Only the last call, with both, reached the backend.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/devices/test", request.getPath());
        JSONObject device = new JSONObject(request.getBody().readUtf8()).getJSONObject("device");
        assertEquals("token-2", device.getString("token"));
        // A count of 1 shows that the two earlier calls sent nothing at all.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void refreshedTokenIsSavedAndRegisteredWithoutMoving() throws Exception {
        prefs.setSavedLat("35.0");
        prefs.setSavedLong("-97.0");
        prefs.setEmail("storm@example.com");
        prefs.setFCMToken("old-token");

        LocationUtil locationUtil = new LocationUtil();
        // The new location equals the saved one, so there is no move, and the new token alone must
        // be stored and posted to /api/devices.
        locationUtil.checkLocationDistance(locationUtil.createNewLocation(35.0, -97.0), "new-token");

        assertEquals("new-token", prefs.getFCMToken());
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/api/devices", request.getPath());
        JSONObject device = new JSONObject(request.getBody().readUtf8()).getJSONObject("device");
        assertEquals("new-token", device.getString("token"));
    }

    @Test
    public void playStoreCountsAsInstalledUnlessMissingOrLabelledMarket() {
        // With no store package installed, the check is false.
        assertFalse(RateAppUtil.checkPlayStoreInstalled(app));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        // The package is present, but the "Market" label still counts as not installed.
        store.applicationInfo.nonLocalizedLabel = "Market";
        shadowOf(app.getPackageManager()).installPackage(store);
        assertFalse(RateAppUtil.checkPlayStoreInstalled(app));

        store.applicationInfo.nonLocalizedLabel = "Play Store";
        // Installing the same package again with another label replaces it, and the check turns
        // true.
        shadowOf(app.getPackageManager()).installPackage(store);
        assertTrue(RateAppUtil.checkPlayStoreInstalled(app));
    }
}
