/*
 * Walks the works flow end to end: an empty works page, two stored works in the grid, opening one
 * on the canvas as an update, painting, saving, and adding it again from the share page.
 */
package com.syrovio.pixel.ui;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ViewSwitcher;

import com.syrovio.pixel.R;
import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.storage.WorksStorage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MyWorksTest extends PageTest {

  @Test public void storedWorksShowAndOneOpensToBeUpdated() {
    Activity empty = Robolectric.setupActivity(MyWorksActivity.class);
    // Child 1 is the empty view, shown when storage holds no works.
    assertEquals(1, ((ViewSwitcher) empty.findViewById(R.id.view_switcher)).getDisplayedChild());

    WorksData added = twoByTwo();
    WorksStorage.addWorks(empty, added);
    WorksStorage.addWorks(empty, twoByTwo());
    Activity page = Robolectric.setupActivity(MyWorksActivity.class);
    assertEquals(0, ((ViewSwitcher) page.findViewById(R.id.view_switcher)).getDisplayedChild());
    GridView grid = page.findViewById(R.id.gv_content);
    assertEquals(2, grid.getCount());

    // Both files may share a modification time, so the grid order is not fixed; the test looks up
    // the position of added instead of assuming 0.
    int position = ((WorksData) grid.getItemAtPosition(0)).uuid.equals(added.uuid) ? 0 : 1;
    grid.performItemClick(null, position, position);
    Activity canvas = next(page, CanvasActivity.class);
    // A work opened from My works counts as an existing work, not a new one.
    assertFalse(canvas.getIntent().getBooleanExtra("extra_new", true));
    assertEquals(added.uuid, works(canvas).uuid);
    assertTrue(Arrays.equals(added.colors, works(canvas).colors));

    touch(canvas.findViewById(R.id.board), 0.1f, 0.1f);
    canvas.findViewById(R.id.tv_right).performClick();
    Activity share = next(canvas, WorksShareActivity.class);
    // Action 2 means the share page updates an existing work.
    assertEquals(2, share.getIntent().getIntExtra("extra_action", 0));
    share.findViewById(R.id.tv_add_to_works).performClick();
    // Still two works: the saved work kept its uuid, so storing it replaced its file instead of
    // adding a third.
    assertEquals(2, WorksStorage.getWorks(share).size());
  }
}
