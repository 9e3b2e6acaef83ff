/*
 * Behaves exactly as BackListener: a click closes its page with the normal transition.
 */
package com.syrovio.pixel.ui;

final class ChooseSizeBackListener extends BackListener {

  ChooseSizeBackListener(BaseActivity activity) {
    super(activity);
  }
}
