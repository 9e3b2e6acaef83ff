/*
 * Draws a size x size bitmap of cells stretched over a square view and lets touches paint single
 * cells; while the picture is being edited, that bitmap is its only copy. setCells must run before
 * the view draws or is touched, and getCells reads the current picture back out.
 */
package com.syrovio.pixel.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The square board of size x size cells. Touching or dragging paints the cells under the finger
 * in the current colour.
 */
public final class BoardView extends View {

  private final Paint paint = new Paint();
  private Bitmap cells;
  private int color;

  public BoardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Turns off filtering when scaling, so each cell draws as a sharp block instead of a blur.
    paint.setFilterBitmap(false);
  }

  void setCells(int size, int[] colors) {
    cells = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    // Copies the colours into the bitmap, so later changes to the array don't reach the board.
    cells.setPixels(colors, 0, size, 0, 0, size, size);
    invalidate();
  }

  int[] getCells() {
    int size = cells.getWidth();
    int[] colors = new int[size * size];
    cells.getPixels(colors, 0, size, 0, 0, size, size);
    return colors;
  }

  void setColor(int color) {
    this.color = color;
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Height follows width, so the board is always square whatever height the layout offers.
    int side = MeasureSpec.getSize(widthMeasureSpec);
    setMeasuredDimension(side, side);
  }

  @Override protected void onDraw(Canvas canvas) {
    canvas.drawBitmap(cells, null, new Rect(0, 0, getWidth(), getHeight()), paint);
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    // Scales the touch point to a cell: on a 1080 px view of 16 cells, x = 540 gives 540 * 16 /
    // 1080 = 8.
    int x = (int) (event.getX() * cells.getWidth() / getWidth());
    int y = (int) (event.getY() * cells.getHeight() / getHeight());
    // A drag far outside the view yields indices outside the grid; these are dropped here rather
    // than passed to setPixel, which would throw on them.
    if (x >= 0 && x < cells.getWidth() && y >= 0 && y < cells.getHeight()) {
      cells.setPixel(x, y, color);
      invalidate();
    }
    // Returning true claims the gesture, so the later move events of a drag arrive as well.
    return true;
  }
}
