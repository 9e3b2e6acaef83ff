/*
 * Lists what the canvas size page offers its presenter: showing the size dialog with a click
 * listener.
 */
package com.syrovio.pixel.ui;

import android.view.View;

import com.syrovio.pixel.mvp.IUserInterface;

public interface ChooseCanvasSizeView extends IUserInterface {

  void showSizeDialog(View.OnClickListener listener);
}
