/*
 * Base for the grid adapters. It holds one list that setItems replaces whole, and
 * notifyDataSetChanged makes the grid redraw.
 */
package com.syrovio.pixel.ui.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid's items, replaced all at once.
 */
abstract class ItemsAdapter<T> extends BaseAdapter {

  /**
   * Starts empty, so the grid shows nothing before setItems runs.
   */
  private List<T> items = new ArrayList<>();

  public void setItems(List<T> items) {
    // Keeps the caller's list itself, not a copy.
    this.items = items;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public T getItem(int position) {
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    // The position serves as the id.
    return position;
  }
}
