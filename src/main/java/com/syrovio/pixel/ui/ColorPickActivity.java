/*
 * Lets the user pick a color and returns it to the caller as an int extra named "color". The
 * result is set to canceled at creation, so an exit that does not pass through the save view
 * reports cancellation unless something else sets a result. A tap on the save view replaces that
 * with RESULT_OK and the selected color, then finishes.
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
import com.flask.colorpicker.ColorPickerView;

@BindPresenter(BasePresenter.class)
public final class ColorPickActivity extends BaseActivity
    implements IUserInterface, View.OnClickListener {

  private ColorPickerView colorPicker;

  public static Intent createIntent(Context context) {
    return new Intent(context, ColorPickActivity.class);
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before anything else, so an early exit still leaves a defined result.
    setResult(RESULT_CANCELED);

    setContentView(R.layout.activity_color_pick);

    TextView titleView = findViewById(R.id.tv_title);
    titleView.setText("\u683c\u5b50\u989c\u8272");

    TextView confirmView = findViewById(R.id.tv_right);
    confirmView.setVisibility(View.VISIBLE);
    confirmView.setText("\u4fdd\u5b58");
    confirmView.setOnClickListener(this);

    View backView = findViewById(R.id.rl_back);
    backView.setOnClickListener(new ColorPickBackListener(this));

    colorPicker = findViewById(R.id.color_picker);
  }

  /**
   * The save view is the only view this activity registers itself on, so no id check is needed.
   */
  @Override public void onClick(View v) {
    Intent data = new Intent();
    data.putExtra("color", colorPicker.getSelectedColor());
    setResult(RESULT_OK, data);
    finish();
  }
}
