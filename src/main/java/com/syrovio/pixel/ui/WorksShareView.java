/*
 * Lists what the share page offers its presenter: its title, the preview image, and one image view
 * per share target, including a generic other target.
 */
package com.syrovio.pixel.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.pixel.mvp.IUserInterface;

public interface WorksShareView extends IUserInterface {

  TextView getTitleView();

  ImageView getPreviewView();

  ImageView getWeChatView();

  ImageView getMomentsView();

  ImageView getQqView();

  ImageView getOtherView();
}
