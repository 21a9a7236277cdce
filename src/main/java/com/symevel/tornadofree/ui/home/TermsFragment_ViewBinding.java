/*
 * Binds TermsFragment's web view and two buttons from a given root, and sends the buttons' clicks
 * to onTermsDeclined and onTermsAccepted. The two View fields hold the clicked buttons so unbind
 * can detach their listeners after clearing the fragment's fields. unbind works once and throws on
 * a second call.
 */
package com.symevel.tornadofree.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symevel.tornadofree.R;

public class TermsFragment_ViewBinding implements Unbinder {
  private TermsFragment target;

  private View view2131230776;

  private View view2131230720;

  @UiThread
  public TermsFragment_ViewBinding(final TermsFragment target, View source) {
    this.target = target;

    View view;
    target.termsWebview = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'termsWebview'", WebView.class);
    // The view is fetched untyped first because the same object gets the listener. Then castView
    // checks its type, and either step throws if the view is missing or is not a Button.
    view = Utils.findRequiredView(source, R.id.decline_btn, "field 'declineBtn' and method 'onTermsDeclined'");
    target.declineBtn = Utils.castView(view, R.id.decline_btn, "field 'declineBtn'", Button.class);
    view2131230776 = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not run
    // onTermsDeclined twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsDeclined();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_btn, "field 'acceptBtn' and method 'onTermsAccepted'");
    target.acceptBtn = Utils.castView(view, R.id.accept_btn, "field 'acceptBtn'", Button.class);
    view2131230720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAccepted();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsWebview = null;
    target.declineBtn = null;
    target.acceptBtn = null;

    // Removing the listeners drops the buttons' references to the fragment through the anonymous
    // listeners.
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230720.setOnClickListener(null);
    view2131230720 = null;
  }
}
