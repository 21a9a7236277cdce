/*
 * Reports whether the package com.android.vending is installed. It looks the package up, loads its
 * label and returns true only when a label exists and is not "Market"; a NameNotFoundException
 * means not installed.
 */
package com.symevel.tornadofree.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class RateAppUtil {

  public RateAppUtil(){
    DaggerUtil.getInstance().getApplicationComponent().inject(this);
  }

  public static boolean checkPlayStoreInstalled(Context context){
    PackageManager packageManager = context.getPackageManager();
    boolean appInstalled = false;
    try {
      PackageInfo info = packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
      String label = (String) info.applicationInfo.loadLabel(packageManager);
      appInstalled =  (label != null && !label.equals("Market"));
    }
    catch (PackageManager.NameNotFoundException e) {
      appInstalled = false;
    }

    return appInstalled;
  }

}
