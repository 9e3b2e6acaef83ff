/*
 * Maps each home-screen entry's view id to the activity it starts. An id not listed falls through
 * the switch, and nothing is started.
 */
package com.syrovio.pixel.ui;

import android.view.View;

import com.syrovio.pixel.R;
import com.syrovio.pixel.mvp.IUserInterface;

public final class MainPresenter extends BasePresenter implements View.OnClickListener {

  public MainPresenter(IUserInterface userInterface) {
    super(userInterface);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_template:
        activity.startActivity(TemplateActivity.createIntent(activity));
        break;
      case R.id.tv_new_work:
        activity.startActivity(ChooseCanvasSizeActivity.createIntent(activity));
        break;
      case R.id.tv_my_works:
        activity.startActivity(MyWorksActivity.createIntent(activity));
        break;
      case R.id.tv_settings:
        activity.startActivity(SettingsActivity.createIntent(activity));
        break;
    }
  }
}
