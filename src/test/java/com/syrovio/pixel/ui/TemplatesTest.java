/*
 * Tests the template pages against a local TemplateServer. With the server up, the store lists the
 * folder's templates, and picking one returns it to the template list. Opening that template then
 * starts a canvas with a new work in the same colours. With nothing listening, the store shows an
 * error toast and stops refreshing. The store loads off the main thread, so both tests wait with
 * waitFor.
 */
package com.syrovio.pixel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;
import com.syrovio.pixel.R;
import com.syrovio.pixel.model.WorksData;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import templateserver.TemplateServer;

public class TemplatesTest extends PageTest {

  @Test public void aTemplateFromTheStoreOpensAsANewWork() throws Exception {
    // The store is expected to fetch from this port. Stopping the server in finally frees the port
    // even when an assertion fails, so the other test finds nothing listening.
    HttpServer server = TemplateServer.start(new File("stubs/templateserver/templates"), 8765);
    try {
      Activity templates = Robolectric.setupActivity(TemplateActivity.class);
      GridView grid = templates.findViewById(R.id.gv_content);
      // The local list starts empty and gains the template only once the store's result is
      // delivered.
      assertEquals(0, grid.getCount());
      templates.findViewById(R.id.iv_right).performClick();
      Intent moreIntent = shadowOf(templates).peekNextStartedActivityForResult().intent;
      Activity more = next(templates, TemplateMoreActivity.class);
      GridView store = more.findViewById(R.id.gv_content);
      waitFor(() -> store.getCount() == 3);
      // The server sends names sorted, so red.png is expected last of the three.
      assertEquals("red.png", store.getItemAtPosition(2));

      store.performItemClick(null, 2, 2);
      waitFor(() -> shadowOf(more).getResultCode() == Activity.RESULT_OK);
      // The result carries no intent, so the template list must pick up the download without data
      // from the store.
      shadowOf(templates).receiveResult(moreIntent, Activity.RESULT_OK, null);
      assertEquals(1, grid.getCount());
      WorksData template = (WorksData) grid.getItemAtPosition(0);
      assertEquals(8, template.size);

      grid.performItemClick(null, 0, 0);
      Activity canvas = next(templates, CanvasActivity.class);
      assertTrue(canvas.getIntent().getBooleanExtra("extra_new", false));
      WorksData works = works(canvas);
      // The copy gets a fresh uuid but equal colour contents, and extra_new marks it as a new
      // work.
      assertNotEquals(template.uuid, works.uuid);
      assertTrue(Arrays.equals(template.colors, works.colors));
    } finally {
      server.stop(0);
    }
  }

  @Test public void withTheServerDownTheStoreSaysSoAndStopsRefreshing() throws Exception {
    // No server is started in this test, so the store's fetch fails.
    Activity more = Robolectric.setupActivity(TemplateMoreActivity.class);
    waitFor(() -> ShadowToast.getLatestToast() != null);
    assertEquals("\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25", ShadowToast.getTextOfLatestToast());
    PtrFrameLayout refresh = more.findViewById(R.id.ptr_layout);
    waitFor(() -> !refresh.isRefreshing());
  }
}
