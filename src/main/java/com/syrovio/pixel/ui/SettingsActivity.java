/*
 * Settings screen with three rows: rate, share and feedback. All three are handled by
 * SettingsPresenter. The back view gets its own listener.
 */
package com.syrovio.pixel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrovio.pixel.R;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.mvp.annotation.BindPresenter;

@BindPresenter(SettingsPresenter.class)
public final class SettingsActivity extends BaseActivity implements IUserInterface {

  private SettingsPresenter presenter;

  public static Intent createIntent(Context context) {
    return new Intent(context, SettingsActivity.class);
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cast before the rows below register it as their click listener.
    presenter = (SettingsPresenter) basePresenter;

    setContentView(R.layout.activity_settings);

    // title
    TextView titleView = findViewById(R.id.tv_title);
    titleView.setText("\u8bbe\u7f6e");
    View backView = findViewById(R.id.rl_back);
    backView.setOnClickListener(new SettingsBackListener(this));

    // The three rows share one listener, which tells them apart by view id.
    findViewById(R.id.tv_rate).setOnClickListener(presenter);
    findViewById(R.id.tv_share).setOnClickListener(presenter);
    findViewById(R.id.tv_feedback).setOnClickListener(presenter);
  }
}
