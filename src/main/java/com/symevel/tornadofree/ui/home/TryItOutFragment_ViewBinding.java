/*
 * Finds the test-notification button under a given root and stores it in TryItOutFragment's field,
 * clearing the field again on unbind. A missing or wrongly typed view throws at bind time.
 */
package com.symevel.tornadofree.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.tornadofree.R;

public class TryItOutFragment_ViewBinding implements Unbinder {
  private TryItOutFragment target;

  @UiThread
  public TryItOutFragment_ViewBinding(TryItOutFragment target, View source) {
    this.target = target;

    target.sendTestNotificationButton = Utils.findRequiredViewAsType(source, R.id.send_test_notification_btn2, "field 'sendTestNotificationButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryItOutFragment target = this.target;
    // Nulling target makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendTestNotificationButton = null;
  }
}
