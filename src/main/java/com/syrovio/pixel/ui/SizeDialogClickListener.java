/*
 * Wraps another click listener so that a click first dismisses the dialog and then runs the
 * wrapped listener.
 */
package com.syrovio.pixel.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dismisses the size dialog and hands the click on to the listener.
 */
final class SizeDialogClickListener implements View.OnClickListener {

  private final View.OnClickListener listener;
  private final DialogInterface dialog;

  SizeDialogClickListener(BaseActivity activity, View.OnClickListener listener,
      DialogInterface dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    // Dismissing first means the wrapped listener runs with the dialog already closing, for
    // example before it opens another page.
    dialog.dismiss();
    listener.onClick(v);
  }
}
