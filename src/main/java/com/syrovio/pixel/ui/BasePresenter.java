/*
 * Gives every presenter its page as a BaseActivity, read once from getContextForPresenter while
 * the page's onCreate builds the presenter.
 */
package com.syrovio.pixel.ui;

import com.syrovio.pixel.mvp.IUserInterface;

/**
 * The plain presenter, bound as it is by pages that keep their logic to themselves.
 */
public class BasePresenter {

  protected BaseActivity activity;

  public BasePresenter(IUserInterface userInterface) {
    this.activity = userInterface.getContextForPresenter();
  }
}
