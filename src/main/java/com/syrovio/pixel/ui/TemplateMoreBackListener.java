/*
 * Behaves exactly as BackListener: a click closes its page with the normal transition.
 */
package com.syrovio.pixel.ui;

final class TemplateMoreBackListener extends BackListener {

  TemplateMoreBackListener(BaseActivity activity) {
    super(activity);
  }
}
