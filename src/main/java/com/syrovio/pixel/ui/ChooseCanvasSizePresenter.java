/*
 * Turns a tap on a size option into a new WorksData of that size. It stores the work in
 * WorksManager under its toString key, opens the canvas with that key and closes this page. The
 * custom entry instead asks the view for the size dialog. That dialog's confirm view comes back
 * here carrying the chosen size as its tag.
 */
package com.syrovio.pixel.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syrovio.pixel.R;
import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.model.WorksManager;
import com.syrovio.pixel.mvp.IUserInterface;

public final class ChooseCanvasSizePresenter extends BasePresenter
    implements View.OnClickListener {

  private ChooseCanvasSizeView view;

  public ChooseCanvasSizePresenter(IUserInterface userInterface) {
    super(userInterface);
    this.view = (ChooseCanvasSizeView) userInterface;
  }

  @Override public void onClick(View v) {
    WorksData works = new WorksData();
    switch (v.getId()) {
      case R.id.tv_order16:
        works.size = 16;
        break;
      case R.id.tv_order32:
        works.size = 32;
        break;
      case R.id.tv_order48:
        works.size = 48;
        break;
      case R.id.tv_order64:
        works.size = 64;
        break;
      case R.id.tv_order128:
        works.size = 128;
        break;
      case R.id.tv_custom_canvas:
        // Returns without creating any work; the eventual confirm tap re-enters onClick.
        view.showSizeDialog(this);
        return;
      case R.id.tv_confirm:
        Object sizeTag = v.getTag();
        // The tag must be non-null and at least 2. For example, tag 1 shows the toast and returns,
        // while tag 24 yields a work of size 24.
        if (sizeTag != null && (int) sizeTag >= 2) {
          works.size = (int) sizeTag;
          break;
        } else {
          Toast.makeText(activity, "\u586b\u5199\u7684\u6570\u91cf\u4e0d\u80fd\u5c0f\u4e8e2x2", Toast.LENGTH_SHORT).show();
          return;
        }
    }

    // The same toString key is used for storage and for the intent, so the canvas can look up this
    // exact instance.
    WorksManager.getInstance().put(works.toString(), works);
    Intent intent = CanvasActivity.createIntent(activity, works.toString(), true);
    activity.startActivity(intent);
    activity.finishPage(false);
  }
}
