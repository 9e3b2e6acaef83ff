/*
 * Serves both the back view and the help view of the template page, telling them apart by
 * identity.
 */
package com.syrovio.pixel.ui;

import android.view.View;

/**
 * Back closes the template page; the help icon opens More templates for a result.
 */
final class TemplateClickListener implements View.OnClickListener {

  private final BaseActivity activity;
  private final View backView;
  private final View helpView;

  TemplateClickListener(BaseActivity activity, View backView, View helpView) {
    this.activity = activity;
    this.backView = backView;
    this.helpView = helpView;
  }

  @Override public void onClick(View v) {
    // Clicks on any other view do nothing.
    if (v == backView) {
      activity.finishPage(true);
    } else if (v == helpView) {
      // Uses request code 0; the store page returns RESULT_OK after a download, and
      // TemplatePresenter.onActivityResult reloads the list on that result.
      activity.startActivityForResult(TemplateMoreActivity.createIntent(activity), 0);
    }
  }
}
