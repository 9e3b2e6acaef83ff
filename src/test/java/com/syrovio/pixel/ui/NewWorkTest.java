/*
 * Drives the new-work flow through Robolectric: choosing a canvas size by preset or by typing one,
 * painting on the canvas in black and in a colour taken from the colour page, saving to the share
 * page, and backing out of the colour page. Each test starts real activities, follows the intents
 * they fire with next, and reads the resulting work from WorksManager by the key its intent
 * carries.
 */
package com.syrovio.pixel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.syrovio.pixel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class NewWorkTest extends PageTest {

  @Test public void customSizeRefusesEmptyAndOneAndTakesForty() {
    Activity sizes = Robolectric.setupActivity(ChooseCanvasSizeActivity.class);
    // The same size page serves all three entries. The empty and 1 entries must close the dialog
    // with the expected toast and start nothing, so only the 40 entry leaves an intent for next to
    // follow after the loop.
    for (String typed : new String[] {"", "1", "40"}) {
      sizes.findViewById(R.id.tv_custom_canvas).performClick();
      AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
      ((EditText) dialog.findViewById(R.id.et_canvas_size)).setText(typed);
      dialog.findViewById(R.id.tv_confirm).performClick();
      assertFalse(dialog.isShowing());
      if (!typed.equals("40")) {
        assertEquals("\u586b\u5199\u7684\u6570\u91cf\u4e0d\u80fd\u5c0f\u4e8e2x2",
            ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sizes).getNextStartedActivity());
      }
    }
    assertEquals(40, works(next(sizes, CanvasActivity.class)).size);
  }

  @Test public void aPresetWorkPaintedInTwoColoursIsSavedAsAdded() {
    Activity home = Robolectric.setupActivity(MainActivity.class);
    home.findViewById(R.id.tv_new_work).performClick();
    Activity sizes = next(home, ChooseCanvasSizeActivity.class);
    sizes.findViewById(R.id.tv_order16).performClick();
    assertTrue(sizes.isFinishing());
    Activity canvas = next(sizes, CanvasActivity.class);
    assertEquals(16, works(canvas).size);
    // A touch near the top-left corner paints the first cell in the starting colour, which the
    // saved pixel at (0, 0) is expected to show as black.
    touch(canvas.findViewById(R.id.board), 0.01f, 0.01f);

    canvas.findViewById(R.id.ll_color).performClick();
    // The intent is only peeked, not taken, so next can still consume it, and it is kept to hand
    // the colour page's result back to the canvas.
    Intent pickIntent = shadowOf(canvas).peekNextStartedActivityForResult().intent;
    Activity pick = next(canvas, ColorPickActivity.class);
    touch(pick.findViewById(R.id.color_picker), 0.3f, 0.2f);
    pick.findViewById(R.id.tv_right).performClick();
    Intent result = shadowOf(pick).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    int picked = result.getIntExtra("color", Color.BLACK);
    assertNotEquals(Color.BLACK, picked);
    shadowOf(canvas).receiveResult(pickIntent, Activity.RESULT_OK, result);
    // On the 16-cell board, 0.99 across and 0.5 down land in column 15, row 8, which is painted in
    // the picked colour.
    touch(canvas.findViewById(R.id.board), 0.99f, 0.5f);

    canvas.findViewById(R.id.tv_right).performClick();
    Activity share = next(canvas, WorksShareActivity.class);
    assertEquals(1, share.getIntent().getIntExtra("extra_action", 0));
    Bitmap saved = works(share).bitmap;
    assertEquals(Color.BLACK, saved.getPixel(0, 0));
    // With cells taken as 32 px, column 15 spans x 480 to 511 and row 8 starts at y 256. Pixel
    // (100, 100) lies in an unpainted cell, expected white.
    assertEquals(picked, saved.getPixel(15 * 32 + 31, 8 * 32));
    assertEquals(Color.WHITE, saved.getPixel(100, 100));
  }

  @Test public void colourPageBackReturnsNothing() {
    Activity pick = Robolectric.setupActivity(ColorPickActivity.class);
    pick.findViewById(R.id.rl_back).performClick();
    assertTrue(pick.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
  }
}
