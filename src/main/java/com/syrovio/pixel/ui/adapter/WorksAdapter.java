/*
 * Shows each work's rendered bitmap in the grid.
 */
package com.syrovio.pixel.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syrovio.pixel.model.WorksData;

/**
 * Works as images.
 */
public final class WorksAdapter extends ItemsAdapter<WorksData> {

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ImageView imageView =
        convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
    // Lets the image view size itself to the bitmap's aspect ratio, which is square for works.
    imageView.setAdjustViewBounds(true);
    // Needs bitmap to be rendered already; WorksData.fromCells renders it for works loaded from
    // storage.
    imageView.setImageBitmap(getItem(position).bitmap);
    return imageView;
  }
}
