/*
 * When the view it is set on is clicked, closes the given page with its normal transition; the
 * subclasses differ from it only in name.
 */
package com.syrovio.pixel.ui;

import android.view.View;

/**
 * Closes its page. The pages' back listeners are this one under their own names.
 */
class BackListener implements View.OnClickListener {

  private final BaseActivity activity;

  BackListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finishPage(true);
  }
}
