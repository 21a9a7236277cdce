/*
 * Turns incoming push intents into an alert notification. handleIntent first lets the base service
 * process the intent. It then reads the points, sent-at and reaching-user-at extras, hands them to
 * the location helper, and calls display with the title and body extras. display builds two
 * broadcast intents aimed at the notification helper class and wraps them as pending intents for
 * the Ignore and Map Me Out actions. It then passes the finished notification to the helper. The
 * constructor injects both helpers, which handleIntent and display both use.
 */
package com.symevel.tornadofree.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.symevel.tornadofree.R;
import com.symevel.tornadofree.util.DaggerUtil;
import com.symevel.tornadofree.util.FCMNotificationUtil;
import com.symevel.tornadofree.util.LocationUtil;

import javax.inject.Inject;

public class FCMService extends FirebaseMessagingService {

    @Inject
    FCMNotificationUtil mFCMNotificationUtil;

    @Inject
    LocationUtil mLocationUtil;

    /**
     * These are public, so the last built action intents can be read after display; each display
     * call replaces both.
     */
    public Intent mapButtonIntent;
    public Intent ignoreButtonIntent;

    private static final String TAG = "FCMService";
    /**
     * Keys under which the title and body text appear in the intent extras.
     */
    private static final String NOTIFICATION_TITLE = "gcm.notification.title";
    private static final String NOTIFICATION_BODY = "gcm.notification.body";

    private static final String POINTS_KEY = "points";
    private static final String SENT_AT_KEY = "sent_at";
    private static final String REACHING_USER_AT_KEY = "reaching_user_at";

    private static final String MAP_ACTION = "MAP";


    /**
     * Read as alternating off and on times in milliseconds: wait 500, vibrate 500, pause 500,
     * vibrate 500, then a final 1000 pause, three seconds in all.
     */
    private static final long[] VIBRATION_PATTERN = { 500, 500, 500, 500, 1000 };

    private static final String MAP_ME_OUT = "Map Me Out";
    private static final String IGNORE = "Ignore";

    public FCMService(){
        DaggerUtil.getInstance().getApplicationComponent().inject(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        // Without extras nothing is forwarded or shown. A missing key gives a null string, which
        // is passed on as is.
        if (intent.getExtras() != null) {
            String points = intent.getExtras().getString(POINTS_KEY);
            String sentAt = intent.getExtras().getString(SENT_AT_KEY);
            String reachingUserAt = intent.getExtras().getString(REACHING_USER_AT_KEY);


            mLocationUtil.handlePushNotif(points, sentAt, reachingUserAt);
            display(intent.getExtras().getString(NOTIFICATION_TITLE), intent.getExtras().getString(NOTIFICATION_BODY));
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){

    }

    public void display(String title, String body) {
        mapButtonIntent = new Intent(this, FCMNotificationUtil.class);
        // The action makes this intent differ from the ignore intent, so the two pending intents,
        // which share request code 0, stay separate.
        mapButtonIntent.setAction(MAP_ACTION);

        // Lets the broadcast reach the app even when it is in the stopped state.
        mapButtonIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        mapButtonIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);



        ignoreButtonIntent = new Intent(this, FCMNotificationUtil.class);
        ignoreButtonIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        ignoreButtonIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);



        PendingIntent mapPendingIntent = PendingIntent.getBroadcast(this, 0, mapButtonIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        // FLAG_CANCEL_CURRENT drops any earlier matching pending intent, while the map one is
        // updated in place by FLAG_UPDATE_CURRENT.
        PendingIntent ignorePendingIntent = PendingIntent.getBroadcast(this, 0, ignoreButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        // Points at the siren sound in the app's raw resources.
        Uri sound = Uri.parse("android.resource://" + getPackageName() + "/raw/tornado_siren");
        // The notification is not auto-cancelled and is marked ongoing, so it stays until code
        // removes it; the full-screen intent reuses the map action.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .addAction(R.drawable.ic_ignore, IGNORE, ignorePendingIntent)
                .addAction(R.drawable.ic_navigation, MAP_ME_OUT,  mapPendingIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setVibrate(VIBRATION_PATTERN)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_push_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setSound(sound)
                .setAutoCancel(false)
                .setOngoing(true)
                .setFullScreenIntent(mapPendingIntent, true);


        // The expanded view shows the whole body instead of one cut-off line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(body);
        builder.setStyle(bigTextStyle);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mFCMNotificationUtil.notify(notificationManager, builder.build());
    }
}
