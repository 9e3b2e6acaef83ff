/*
 * Full-screen zoomable preview of a single work. The work is looked up in WorksManager by the uuid
 * passed as "extra_works". A tap anywhere on the image closes the screen. The PhotoViewAttacher is
 * created in onCreate and released in onDestroy.
 */
package com.syrovio.pixel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.syrovio.pixel.R;
import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.model.WorksManager;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.mvp.annotation.BindPresenter;

import uk.co.senab.photoview.PhotoViewAttacher;

@BindPresenter(BasePresenter.class)
public final class WorksPreviewActivity extends BaseActivity
    implements PhotoViewAttacher.OnViewTapListener, IUserInterface {

  private PhotoViewAttacher photoAttacher;

  /**
   * The uuid must already be a key in WorksManager. WorksSharePresenter puts the work there just
   * before starting this screen.
   */
  public static Intent createIntent(Context context, String uuid) {
    Intent intent = new Intent(context, WorksPreviewActivity.class);
    intent.putExtra("extra_works", uuid);
    return intent;
  }

  @Override public void onViewTap(View view, float x, float y) {
    finish();
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_works_preview);
    ImageView imageView = findViewById(R.id.iv_content);
    photoAttacher = new PhotoViewAttacher(imageView);

    String uuid = getIntent().getStringExtra("extra_works");
    // The lookup result is used directly, so the key must resolve to a work with a bitmap.
    WorksData works = WorksManager.getInstance().get(uuid);
    imageView.setImageBitmap(works.bitmap);
    // Called after the bitmap is set, so the attacher recomputes its scaling for the new drawable.
    photoAttacher.update();
    photoAttacher.setOnViewTapListener(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the attacher's hold on the image view when the screen goes away.
    photoAttacher.cleanup();
  }
}
