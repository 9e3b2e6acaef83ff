/*
 * Holds the steps the page tests share. A test clicks a view, follows the intent that page started
 * into a new activity built from that intent, and reads the work it names from the WorksManager
 * singleton. Taps are sent as a down and up pair at fractions of a view's size. Background loads
 * are awaited by alternating real sleeps with advancing the paused main looper.
 */
package com.syrovio.pixel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.model.WorksManager;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The page tests, and the steps they share. */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTest {

  /** Starts the page that the given page started last, with its intent. */
  static <T extends Activity> T next(Activity from, Class<T> page) {
    // Taking the intent removes it from the queue, so each started page can be followed only once.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(page.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(page, intent).setup().get();
  }

  /** A new 2 x 2 work in four colours, rendered. */
  static WorksData twoByTwo() {
    WorksData works = new WorksData();
    works.size = 2;
    works.colors = new int[] {0xff000000, 0xffff0000, 0xff00ff00, 0xff0000ff};
    works.render();
    return works;
  }

  /** The work that the page was started with. */
  static WorksData works(Activity page) {
    return WorksManager.getInstance().get(page.getIntent().getStringExtra("extra_works"));
  }

  /** Touches the view at the given fractions of its width and height. */
  static void touch(View view, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // Both events share one timestamp and one point, so the pair reads as a tap with no movement.
    // The fractions are scaled to the view's pixels, so 0.5 is its centre.
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      view.dispatchTouchEvent(
          MotionEvent.obtain(now, now, action, x * view.getWidth(), y * view.getHeight(), 0));
    }
  }

  /** Runs the main looper until done holds, while work off the main thread goes on. */
  static void waitFor(BooleanSupplier done) throws InterruptedException {
    // At most 200 rounds of 25 ms, about five seconds, before the final assertion fails. The sleep
    // gives other threads time, and idling the looper runs what they posted.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }
    assertTrue(done.getAsBoolean());
  }
}
