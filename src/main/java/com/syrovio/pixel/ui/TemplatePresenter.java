/*
 * Fills the template page from WorksStorage and reloads it after the store page returns RESULT_OK.
 * A tapped template becomes a new work on the canvas. The new work shares nothing with the
 * template: it has its own uuid and its own copy of the cells, so painting and saving it never
 * touch the stored template.
 */
package com.syrovio.pixel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.model.WorksManager;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.storage.WorksStorage;

/**
 * Shows the stored templates; a tapped one opens on the canvas as a new work copied from it.
 */
public final class TemplatePresenter extends BasePresenter
    implements AdapterView.OnItemClickListener {

  private TemplateView view;

  public TemplatePresenter(IUserInterface userInterface) {
    super(userInterface);
    // The page must implement TemplateView, or this cast fails.
    this.view = (TemplateView) userInterface;
  }

  public void onCreate(Bundle savedInstanceState) {
    view.showTemplates(WorksStorage.getTemplates(activity));
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The request code is not checked; any OK result reloads every stored template from disk.
    if (resultCode == Activity.RESULT_OK) {
      view.showTemplates(WorksStorage.getTemplates(activity));
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    WorksData template = (WorksData) parent.getItemAtPosition(position);
    // A fresh WorksData gets a new random uuid, so saving it adds a new works file.
    WorksData works = new WorksData();
    works.size = template.size;
    // Cloned so edits to the work cannot change the template's array; bitmap stays unset until the
    // canvas renders it on save.
    works.colors = template.colors.clone();
    WorksManager.getInstance().put(works.toString(), works);
    // isNew true makes the share page receive action 1.
    activity.startActivity(CanvasActivity.createIntent(activity, works.toString(), true));
  }
}
