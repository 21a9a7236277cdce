/*
 * Holds in-memory alert flags and, as a broadcast receiver, handles taps on notification actions
 * by dismissing every notification and, for the MAP action, reopening HomeActivity as a fresh
 * task. The flags are plain public fields that also have getters and setters. LocationUtil writes
 * the impending and warning flags here alongside their stored copies. checkNotificationPermissions
 * fills the permission flag from the system setting.
 */
package com.symevel.tornadofree.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import com.symevel.tornadofree.ui.home.HomeActivity;

public class FCMNotificationUtil extends BroadcastReceiver {

  private static final String MAP = "MAP";
  public boolean networkEnabled;
  public boolean notificationPermissionsEnabled;
  public boolean impendingTornado;
  public boolean activeWarning;

  public FCMNotificationUtil() {
  }

  public boolean isNetworkEnabled() {
    return networkEnabled;
  }

  public void setNetworkEnabled(boolean networkEnabled) {
    this.networkEnabled = networkEnabled;
  }

  public boolean isNotificationPermissionsEnabled() {
    return notificationPermissionsEnabled;
  }

  public void setNotificationPermissionsEnabled(boolean notificationPermissionsEnabled) {
    this.notificationPermissionsEnabled = notificationPermissionsEnabled;
  }

  public boolean isImpendingTornado() {
    return impendingTornado;
  }

  public void setImpendingTornado(boolean impendingTornado) {
    this.impendingTornado = impendingTornado;
  }

  public boolean isActiveWarning() {
    return activeWarning;
  }

  public void setActiveWarning(boolean activeWarning) {
    this.activeWarning = activeWarning;
  }

  /**
   * Cancelling first and reusing id 0 leaves at most one of this app's notifications showing.
   */
  public void notify(NotificationManager notificationManager, Notification notification) {
    notificationManager.cancelAll();
    notificationManager.notify(0, notification);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    (
        (NotificationManager) context.getSystemService(
            Context.NOTIFICATION_SERVICE
        )
    ).cancelAll();

    // handle the action from notification
    if (MAP.equals(intent.getAction())) {
      Intent i = new Intent(context, HomeActivity.class);
      // NEW_TASK is required to start an activity from a receiver's context; with CLEAR_TASK any
      // existing task is wiped, so HomeActivity starts as its only activity.
      i.addFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK |
          Intent.FLAG_ACTIVITY_CLEAR_TOP |
          Intent.FLAG_ACTIVITY_CLEAR_TASK
      );
      context.startActivity(i);
    }
  }

  public void checkNotificationPermissions(Context context) {
    if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
      setNotificationPermissionsEnabled(true);
    } else {
      setNotificationPermissionsEnabled(false);
    }
  }

}
