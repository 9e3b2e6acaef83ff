/*
 * Lists what the works page offers its presenter: the grid of works and the switcher between that
 * grid and the empty view.
 */
package com.syrovio.pixel.ui;

import android.widget.GridView;
import android.widget.ViewSwitcher;

import com.syrovio.pixel.mvp.IUserInterface;

public interface MyWorksView extends IUserInterface {

  GridView getGridView();

  ViewSwitcher getViewSwitcher();
}
