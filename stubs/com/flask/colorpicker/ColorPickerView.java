/*
 * Unlike the library's colour wheel, saturation is always full and no listener is told. A touch at
 * (0.3, 0.2) gives hue 108, value 0.8.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour picker library's view, which no registry here serves. It draws a field
 * of hue (left to right) and brightness (top to bottom); the selected colour is the one under the
 * last touch.
 */
public class ColorPickerView extends View {

  private static final int FIELD = 64;

  private final Bitmap field = Bitmap.createBitmap(FIELD, FIELD, Bitmap.Config.ARGB_8888);
  private int selectedColor = Color.BLACK;

  public ColorPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    for (int x = 0; x < FIELD; x++) {
      for (int y = 0; y < FIELD; y++) {
        field.setPixel(x, y, colorAt(x / (FIELD - 1f), y / (FIELD - 1f)));
      }
    }
  }

  public int getSelectedColor() {
    return selectedColor;
  }

  @Override protected void onDraw(Canvas canvas) {
    canvas.drawBitmap(field, null, new Rect(0, 0, getWidth(), getHeight()), null);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    selectedColor = colorAt(event.getX() / getWidth(), event.getY() / getHeight());
    return true;
  }

  /** x and y are fractions of the field's width and height. */
  private static int colorAt(float x, float y) {
    float hue = 360f * Math.max(0f, Math.min(x, 1f));
    float value = 1f - Math.max(0f, Math.min(y, 1f));
    return Color.HSVToColor(new float[] {hue % 360f, 1f, value});
  }
}
