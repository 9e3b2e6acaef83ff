/*
 * Shows the preset canvas sizes and a custom-size entry, and sends every tap to the bound
 * presenter, which picks the size and opens the canvas. The presenter comes from the inherited
 * basePresenter field. It is cast in onCreate before any view gets it as a listener. For a custom
 * size, the presenter calls back into showSizeDialog. That method builds the dialog and hands its
 * confirm view, wrapped together with the presenter, back to the same click handling.
 */
package com.syrovio.pixel.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.pixel.R;
import com.syrovio.pixel.analytics.EventLogger;
import com.syrovio.pixel.analytics.PageEvent;
import com.syrovio.pixel.mvp.annotation.BindPresenter;

@BindPresenter(ChooseCanvasSizePresenter.class)
public final class ChooseCanvasSizeActivity extends BaseActivity implements ChooseCanvasSizeView {

  private ChooseCanvasSizePresenter presenter;

  public static Intent createIntent(Context context) {
    return new Intent(context, ChooseCanvasSizeActivity.class);
  }

  /**
   * Builds and shows the custom-size dialog, then wires its views. Show must come first: an
   * AlertDialog built with setView inflates its content only when shown, so findViewById would
   * return null before that.
   */
  @Override public void showSizeDialog(View.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(R.layout.dialog_canvas_size);
    AlertDialog dialog = builder.create();
    dialog.show();

    EditText sizeEdit = dialog.findViewById(R.id.et_canvas_size);
    TextView hintView = dialog.findViewById(R.id.tv_canvas_hint);
    View confirmView = dialog.findViewById(R.id.tv_confirm);
    // The presenter's confirm branch reads the size from this confirm view's tag, so whatever sets
    // that tag decides which size is accepted.
    confirmView.setOnClickListener(new SizeDialogClickListener(this, listener, dialog));

    sizeEdit.addTextChangedListener(
        new SizeTextWatcher(this, hintView, confirmView, sizeEdit));
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cast before the listeners below are registered, since they receive this field.
    presenter = (ChooseCanvasSizePresenter) basePresenter;

    setContentView(R.layout.activity_choose_canvas_size);

    // title
    TextView titleView = findViewById(R.id.tv_title);
    titleView.setText("\u9009\u62e9\u5c3a\u5bf8");
    View backView = findViewById(R.id.rl_back);
    backView.setOnClickListener(new ChooseSizeBackListener(this));

    // common canvas size
    findViewById(R.id.tv_order16).setOnClickListener(presenter);
    findViewById(R.id.tv_order32).setOnClickListener(presenter);
    findViewById(R.id.tv_order48).setOnClickListener(presenter);
    findViewById(R.id.tv_order64).setOnClickListener(presenter);
    findViewById(R.id.tv_order128).setOnClickListener(presenter);
    findViewById(R.id.tv_custom_canvas).setOnClickListener(presenter);
    EventLogger.logEvent(this, PageEvent.CHOOSE_CANVAS_SIZE);
  }
}
