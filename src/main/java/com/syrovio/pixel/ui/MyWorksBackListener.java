/*
 * Behaves exactly as BackListener: a click closes its page with the normal transition.
 */
package com.syrovio.pixel.ui;

final class MyWorksBackListener extends BackListener {

  MyWorksBackListener(BaseActivity activity) {
    super(activity);
  }
}
