/*
 * Supplies the current Firebase Instance ID token through getRefreshedToken, after the constructor
 * has Dagger inject its members.
 */
package com.symevel.tornadofree.util;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMInstanceUtil extends FirebaseInstanceIdService {

  public FCMInstanceUtil() {
    DaggerUtil.getInstance().getApplicationComponent().inject(this);
  }

  public String getRefreshedToken() {
    return FirebaseInstanceId.getInstance().getToken();
  }

}
