/*
 * Connects the fragment's seven view fields to views found by id in a given root view, and clears
 * them again on unbind. The constructor is marked for the UI thread and keeps the fragment as its
 * target. unbind may succeed only once, after which the target is dropped.
 */
package com.symevel.tornadofree.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symevel.tornadofree.R;

public class GettingStartedFragment_ViewBinding implements Unbinder {
  private GettingStartedFragment target;

  @UiThread
  public GettingStartedFragment_ViewBinding(GettingStartedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.enableNotificationsButton = Utils.findRequiredViewAsType(source, R.id.enable_notifications, "field 'enableNotificationsButton'", Button.class);
    target.enableLocationButton = Utils.findRequiredViewAsType(source, R.id.enable_location, "field 'enableLocationButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
    target.notificationsNotEnabledTextView = Utils.findRequiredViewAsType(source, R.id.notifications_not_enabled, "field 'notificationsNotEnabledTextView'", TextView.class);
    target.locationNotEnabledTextView = Utils.findRequiredViewAsType(source, R.id.location_not_enabled, "field 'locationNotEnabledTextView'", TextView.class);
    target.notificationEnabledTextView = Utils.findRequiredViewAsType(source, R.id.notifications_enabled, "field 'notificationEnabledTextView'", TextView.class);
    target.locationEnabledTextView = Utils.findRequiredViewAsType(source, R.id.location_enabled, "field 'locationEnabledTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GettingStartedFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment let go of its views.
    target.enableNotificationsButton = null;
    target.enableLocationButton = null;
    target.continueButton = null;
    target.notificationsNotEnabledTextView = null;
    target.locationNotEnabledTextView = null;
    target.notificationEnabledTextView = null;
    target.locationEnabledTextView = null;
  }
}
