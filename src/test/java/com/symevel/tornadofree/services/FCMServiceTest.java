/*
 * Robolectric tests that start FCMService with a push-shaped Intent and check what it saves
 * through PreferenceUtil and the notification it posts. push builds the Intent, runs one start
 * command and insists on exactly one notification, which the tests then inspect or act on.
 * Robolectric gives each test fresh preferences and notification state.
 */
package com.symevel.tornadofree.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.symevel.tornadofree.ui.home.HomeActivity;
import com.symevel.tornadofree.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private Application app;
    private PreferenceUtil prefs;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reads the same default preferences file the service writes to, so stored values can be
        // checked directly.
        prefs = new PreferenceUtil(PreferenceManager.getDefaultSharedPreferences(app));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private Notification push() {
        // Extras mirror a data message: points is a JSON array whose one point's lat and lng
        // become the saved safe location, the two times are ISO strings, and the gcm.notification
        // keys carry the title and body.
        Intent intent = new Intent(app, FCMService.class)
                .putExtra("points", "[{\"lat\":35.1,\"lng\":-97.4}]")
                .putExtra("sent_at", "2026-05-01T20:00:00Z")
                .putExtra("reaching_user_at", "2026-05-01T20:10:00Z")
                .putExtra("gcm.notification.title", "Tornado warning")
                .putExtra("gcm.notification.body", "Head east now");
        Robolectric.buildService(FCMService.class, intent).create().startCommand(0, 1);
        // The second test relies on the count falling back to zero before each new push.
        assertEquals(1, notifications.size());
        return notifications.getAllNotifications().get(0);
    }

    @Test
    public void pushSavesTheAlertAndShowsAnOngoingNotification() {
        Notification notification = push();

        // Coordinates come back as strings: 35.1 is stored as "35.1".
        assertEquals("35.1", prefs.getSafeLat());
        assertEquals("-97.4", prefs.getSafeLong());
        assertEquals("2026-05-01T20:00:00Z", prefs.getSentAt());
        assertEquals("2026-05-01T20:10:00Z", prefs.getReachingUserAt());
        assertTrue(prefs.getImpendingTornado());
        assertTrue(prefs.getActiveWarning());

        assertEquals("Tornado warning", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Head east now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The ongoing flag keeps the warning from being swiped away; the two actions are checked
        // by position.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Ignore", notification.actions[0].title);
        assertEquals("Map Me Out", notification.actions[1].title);
    }

    @Test
    public void notificationActionsCancelAllAndMapOpensHome() throws Exception {
        push().actions[0].actionIntent.send();
        // Idling the main looper lets the work sent through the PendingIntent run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());
        assertNull(shadowOf(app).getNextStartedActivity());

        // A second push is needed because the Ignore action cleared the first notification.
        push().actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.size());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
