/*
 * Fills the works grid from storage and opens a tapped work on the canvas for editing. onCreate
 * loads every stored work, oldest first, into the grid's adapter and switches to the empty view
 * when there are none. A tap passes the work through WorksManager under its uuid with isNew false,
 * so a later save replaces its stored file.
 */
package com.syrovio.pixel.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.model.WorksManager;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.storage.WorksStorage;
import com.syrovio.pixel.ui.adapter.WorksAdapter;

import java.util.List;

/**
 * Shows the stored works, and opens a tapped one on the canvas to edit.
 */
public final class MyWorksPresenter extends BasePresenter
    implements AdapterView.OnItemClickListener {

  private MyWorksView view;

  public MyWorksPresenter(IUserInterface userInterface) {
    super(userInterface);
    // The page must also implement MyWorksView, or this cast fails.
    this.view = (MyWorksView) userInterface;
  }

  /** The grid is the switcher's first child, the empty view its second. */
  public void onCreate(Bundle savedInstanceState) {
    List<WorksData> works = WorksStorage.getWorks(activity);
    ((WorksAdapter) view.getGridView().getAdapter()).setItems(works);
    // Empty storage shows child 1; one or more works show the grid.
    view.getViewSwitcher().setDisplayedChild(works.isEmpty() ? 1 : 0);
  }

  @Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    WorksData works = (WorksData) parent.getItemAtPosition(position);
    WorksManager.getInstance().put(works.toString(), works);
    activity.startActivity(CanvasActivity.createIntent(activity, works.toString(), false));
  }
}
