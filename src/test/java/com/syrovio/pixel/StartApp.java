/*
 * Launches the app's launcher activity under Robolectric and saves a picture of its first screen
 * as a PNG.
 */
package com.syrovio.pixel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app's launcher activity and writes a screenshot of it to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Gets the launcher intent from the package manager, so the test follows whichever activity
    // the manifest marks as the launcher.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> start =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() drives the activity through create, start and resume and makes it visible, so the
    // decor view has a size before it is drawn.
    Activity activity = Robolectric.buildActivity(start, launch).setup().get();
    View screen = activity.getWindow().getDecorView();
    // Draws the decor view into a bitmap of its own size; NATIVE graphics mode makes this drawing
    // produce real pixels.
    Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(shot));
    // The target folder must already exist; otherwise opening the stream throws and the test
    // fails.
    try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
