/*
 * Shows a long-duration Snackbar with a string resource message, anchored at the given view.
 */
package com.symevel.tornadofree.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

  public void showSnackbar(View view, int messageId) {
    Snackbar.make(view, messageId, Snackbar.LENGTH_LONG).show();
  }
}
