/*
 * Behaves exactly as BackListener: a click closes its page with the normal transition.
 */
package com.syrovio.pixel.ui;

final class SettingsBackListener extends BackListener {

  SettingsBackListener(BaseActivity activity) {
    super(activity);
  }
}
