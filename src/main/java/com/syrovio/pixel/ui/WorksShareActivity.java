/*
 * Share screen for a saved work: a title, a preview, four share targets, and save and add buttons.
 * The activity only finds the views and exposes them through getters.
 * WorksSharePresenter.loadWorks reads the extras, fills the preview and title, wires the targets
 * and hides the ones it cannot use. The save and add buttons send clicks straight to the
 * presenter.
 */
package com.syrovio.pixel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.pixel.R;
import com.syrovio.pixel.mvp.annotation.BindPresenter;

@BindPresenter(WorksSharePresenter.class)
public final class WorksShareActivity extends BaseActivity implements WorksShareView {

  private WorksSharePresenter presenter;

  private TextView titleView;
  private ImageView previewView;
  private ImageView weChatView;
  private ImageView momentsView;
  private ImageView qqView;
  private ImageView otherView;

  /**
   * action 1 marks an add and 2 marks an update; any other value leaves the title text unchanged.
   */
  public static Intent createIntent(Context context, String uuid, int action) {
    Intent intent = new Intent(context, WorksShareActivity.class);
    intent.putExtra("extra_works", uuid);
    intent.putExtra("extra_action", action);
    return intent;
  }

  @Override public TextView getTitleView() {
    return titleView;
  }

  @Override public ImageView getPreviewView() {
    return previewView;
  }

  @Override public ImageView getWeChatView() {
    return weChatView;
  }

  @Override public ImageView getMomentsView() {
    return momentsView;
  }

  @Override public ImageView getQqView() {
    return qqView;
  }

  @Override public ImageView getOtherView() {
    return otherView;
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = (WorksSharePresenter) basePresenter;
    setContentView(R.layout.activity_works_share);

    ImageView backView = findViewById(R.id.rl_back);
    backView.setImageResource(R.mipmap.ic_back);
    backView.setOnClickListener(new WorksShareBackListener(this));
    titleView = findViewById(R.id.tv_share_title);
    previewView = findViewById(R.id.iv_preview);
    weChatView = findViewById(R.id.iv_wechat);
    momentsView = findViewById(R.id.iv_moments);
    qqView = findViewById(R.id.iv_qq);
    otherView = findViewById(R.id.iv_other);

    findViewById(R.id.tv_save_to_sdcard).setOnClickListener(presenter);
    findViewById(R.id.tv_add_to_works).setOnClickListener(presenter);
    // Runs last, because loadWorks reaches every view through the getters.
    presenter.loadWorks(savedInstanceState);
  }
}
