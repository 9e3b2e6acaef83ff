/*
 * Behaves exactly as BackListener: a click closes its page with the normal transition.
 */
package com.syrovio.pixel.ui;

final class ColorPickBackListener extends BackListener {

  ColorPickBackListener(BaseActivity activity) {
    super(activity);
  }
}
