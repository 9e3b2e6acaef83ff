/*
 * Base for every page. On creation it reads the page's BindPresenter annotation, builds that
 * presenter through its IUserInterface constructor with the page itself, and keeps it in
 * basePresenter. finishPage closes the page with or without the exit animation.
 */
package com.syrovio.pixel.ui;

import android.app.Activity;
import android.os.Bundle;

import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.mvp.annotation.BindPresenter;

/**
 * Creates the presenter named by the page's @BindPresenter, through its (IUserInterface)
 * constructor with the page itself.
 */
public abstract class BaseActivity extends Activity {

  protected BasePresenter basePresenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A page without BindPresenter gets null here and fails with a NullPointerException.
    Class<? extends BasePresenter> presenterClass =
        getClass().getAnnotation(BindPresenter.class).value();
    try {
      // The page itself is passed, so it must implement IUserInterface; any reflection failure is
      // rethrown as an IllegalStateException.
      basePresenter = presenterClass.getConstructor(IUserInterface.class).newInstance(this);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** animate false closes the page with no transition. */
  public void finishPage(boolean animate) {
    finish();
    if (!animate) {
      // Zero animation ids, set right after finish, replace the closing transition with none.
      overridePendingTransition(0, 0);
    }
  }
}
