/*
 * Lets a presenter reach its page as a BaseActivity, which BasePresenter keeps as its activity.
 */
package com.syrovio.pixel.mvp;

import com.syrovio.pixel.ui.BaseActivity;

/**
 * A page as its presenter sees it.
 */
public interface IUserInterface {

  BaseActivity getContextForPresenter();
}
