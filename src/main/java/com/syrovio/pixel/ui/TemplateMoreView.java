/*
 * Lists what the template store page offers its presenter: its pull-to-refresh layout, the grid of
 * names, and a loading dialog that the page shows and returns for the presenter to dismiss.
 */
package com.syrovio.pixel.ui;

import android.app.ProgressDialog;
import android.widget.GridView;

import com.syrovio.pixel.mvp.IUserInterface;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public interface TemplateMoreView extends IUserInterface {

  PtrClassicFrameLayout getRefreshLayout();

  GridView getGridView();

  ProgressDialog showLoadingDialog();
}
