/*
 * Shows each template name as centred text in the grid.
 */
package com.syrovio.pixel.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The template server's template names, as text.
 */
public final class TemplateAdapter extends ItemsAdapter<String> {

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    // Reuses a recycled view when the grid offers one, and sets all its properties again.
    TextView textView =
        convertView != null ? (TextView) convertView : new TextView(parent.getContext());
    textView.setGravity(Gravity.CENTER);
    // Padding is in raw pixels: 32 above and 32 below.
    textView.setPadding(0, 32, 0, 32);
    textView.setText(getItem(position));
    return textView;
  }
}
