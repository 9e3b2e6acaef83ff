/*
 * Home screen with four entries: templates, new work, my works and settings. Each entry is handed
 * to MainPresenter, which starts the matching screen.
 */
package com.syrovio.pixel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrovio.pixel.R;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.mvp.annotation.BindPresenter;

@BindPresenter(MainPresenter.class)
public final class MainActivity extends BaseActivity implements IUserInterface {

  private MainPresenter presenter;

  /**
   * With CLEAR_TOP, if this activity already exists in the task, the activities above it are
   * closed instead of stacking another copy of the home screen.
   */
  public static Intent createIntent(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cast before the entries below register it as their click listener.
    presenter = (MainPresenter) basePresenter;
    setContentView(R.layout.activity_main);
    findViewById(R.id.tv_template).setOnClickListener(presenter);
    findViewById(R.id.tv_new_work).setOnClickListener(presenter);
    findViewById(R.id.tv_my_works).setOnClickListener(presenter);
    findViewById(R.id.tv_settings).setOnClickListener(presenter);
  }
}
