package com.symevel.tornadofree.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;
import com.symevel.tornadofree.util.DaggerUtil;
import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.LocationUtil;

/**
 * Receives the fused location updates that HomeActivity requests and hands the newest location
 * on, so that a move of 500 m or more registers the device again.
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    DaggerUtil.getInstance().getApplicationComponent().inject(this);
    LocationResult result = LocationResult.extractResult(intent);
    if (result != null) {
      new LocationUtil().checkLocationDistance(
          result.getLastLocation(), new FCMInstanceUtil().getRefreshedToken());
    }
  }
}
