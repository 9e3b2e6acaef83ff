/*
 * Unlike BackListener, a click does not finish the page; it starts the home page from
 * MainActivity.createIntent.
 */
package com.syrovio.pixel.ui;

import android.view.View;

/**
 * Back on the share page goes home.
 */
final class WorksShareBackListener implements View.OnClickListener {

  private final BaseActivity activity;

  WorksShareBackListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.startActivity(MainActivity.createIntent(activity));
  }
}
