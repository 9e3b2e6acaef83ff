/*
 * Parses the size edit's text after every change and publishes the result in two places, the
 * confirm view's tag and the hint text.
 */
package com.syrovio.pixel.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Puts the typed size on the confirm view's tag as an Integer (null when it is not a number) and
 * shows it in the hint as N x N.
 */
final class SizeTextWatcher implements TextWatcher {

  private final TextView hintView;
  private final View confirmView;
  private final EditText sizeEdit;

  SizeTextWatcher(BaseActivity activity, TextView hintView, View confirmView, EditText sizeEdit) {
    this.hintView = hintView;
    this.confirmView = confirmView;
    this.sizeEdit = sizeEdit;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    Integer size = null;
    try {
      // Reads the edit itself rather than the Editable passed in. "16" gives 16, while "" or a
      // number beyond int range throws and leaves null.
      size = Integer.valueOf(sizeEdit.getText().toString());
    } catch (NumberFormatException e) {
    }
    // No range is checked here: "0" or "-3" is stored as typed, giving a hint such as "-3 x -3".
    confirmView.setTag(size);
    hintView.setText(size == null ? "" : size + " x " + size);
  }
}
