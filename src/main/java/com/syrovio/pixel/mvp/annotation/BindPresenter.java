/*
 * Kept at runtime so BaseActivity.onCreate can read it by reflection; the named class needs a
 * public constructor taking an IUserInterface, or page creation fails.
 */
package com.syrovio.pixel.mvp.annotation;

import com.syrovio.pixel.ui.BasePresenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the presenter that BaseActivity creates for the annotated page.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindPresenter {

  Class<? extends BasePresenter> value();
}
