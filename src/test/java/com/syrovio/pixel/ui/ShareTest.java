/*
 * Exercises the share page on a 2 x 2 work. It covers the title chosen by the action, hiding the
 * app icons whose packages are not installed, the image each share intent carries, saving to the
 * gallery and to the works list, and the preview. Each test puts the work in WorksManager under
 * its toString key and opens the page with createIntent, so the page finds it by the same key.
 */
package com.syrovio.pixel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.pixel.R;
import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.model.WorksManager;
import com.syrovio.pixel.storage.WorksStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

public class ShareTest extends PageTest {

  /**
   * JUnit makes a new instance for each test, so every test gets its own freshly rendered work.
   * Its uuid is what the works list is checked against.
   */
  private final WorksData works = twoByTwo();

  /** The smallest work there is on the share page. */
  private Activity share(int action) {
    // The intent carries only the key, so the work must be registered before setup builds the
    // page.
    WorksManager.getInstance().put(works.toString(), works);
    return Robolectric.buildActivity(WorksShareActivity.class, WorksShareActivity.createIntent(
        RuntimeEnvironment.getApplication(), works.toString(), action)).setup().get();
  }

  @Test public void titleFollowsTheActionAppsNotInstalledAreGoneAndBackGoesHome() {
    TextView title = share(1).findViewById(R.id.tv_share_title);
    assertEquals("\u4f5c\u54c1\u5df2\u4fdd\u5b58", title.getText().toString());
    Activity page = share(2);
    title = page.findViewById(R.id.tv_share_title);
    assertEquals("\u4f5c\u54c1\u5df2\u66f4\u65b0", title.getText().toString());
    // No packages are installed in this test, so all three app icons are expected to be hidden.
    for (int id : new int[] {R.id.iv_wechat, R.id.iv_moments, R.id.iv_qq}) {
      assertEquals(View.GONE, page.findViewById(id).getVisibility());
    }
    page.findViewById(R.id.rl_back).performClick();
    // Back is expected to start MainActivity, which next checks by class name.
    next(page, MainActivity.class);
  }

  @Test public void eachShareCarriesTheFramedImage() {
    // Registering these two package names is what makes the three app icons visible and clickable
    // below.
    for (String app : new String[] {"com.tencent.mm", "com.tencent.mobileqq"}) {
      PackageInfo info = new PackageInfo();
      info.packageName = app;
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
    Activity page = share(1);
    int[] icons = {R.id.iv_wechat, R.id.iv_moments, R.id.iv_qq, R.id.iv_other};
    String[] targets = {"com.tencent.mm.ui.tools.ShareImgUI",
        "com.tencent.mm.ui.tools.ShareToTimeLineUI", "com.tencent.mobileqq", null};
    for (int i = 0; i < icons.length; i++) {
      // The test expects the page's Nth gallery insert to get id N. The stream registered for that
      // URI captures the image bytes the page writes.
      Uri uri = Uri.parse("content://media/external/images/media/" + (i + 1));
      ByteArrayOutputStream image = new ByteArrayOutputStream();
      shadowOf(page.getContentResolver()).registerOutputStream(uri, image);
      page.findViewById(icons[i]).performClick();
      Intent intent = shadowOf(page).getNextStartedActivity();
      assertEquals(uri, intent.getParcelableExtra(Intent.EXTRA_STREAM));
      // The first two targets name a component, the third only a package, and the last neither, so
      // its expected value is null.
      assertEquals(targets[i], intent.getComponent() != null
          ? intent.getComponent().getClassName() : intent.getPackage());
      // 512 px of work in a frame of 7% of it on each side
      assertEquals(512 + 2 * 35,
          BitmapFactory.decodeByteArray(image.toByteArray(), 0, image.size()).getWidth());
    }
  }

  @Test public void saveToGalleryAddToWorksAndPreview() {
    Activity page = share(1);
    page.findViewById(R.id.tv_save_to_sdcard).performClick();
    assertEquals("\u4fdd\u5b58\u6210\u529f", ShadowToast.getTextOfLatestToast());
    page.findViewById(R.id.tv_add_to_works).performClick();
    // Comparing uuids rather than objects holds whether storage returns this instance or another
    // one.
    assertEquals(works.uuid, WorksStorage.getWorks(page).get(0).uuid);

    page.findViewById(R.id.iv_preview).performClick();
    Activity preview = next(page, WorksPreviewActivity.class);
    ImageView image = preview.findViewById(R.id.iv_content);
    assertEquals(works.bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
    touch(image, 0.5f, 0.5f);
    // Finishing is checked only after the paused main looper is advanced a second, which lets
    // posted and delayed work from the tap run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(preview.isFinishing());
  }
}
