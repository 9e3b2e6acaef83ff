/*
 * Names the page events handed to EventLogger, which logs each one by its constant name.
 */
package com.syrovio.pixel.analytics;

/**
 * The page events that the pages log.
 */
public enum PageEvent {
  CHOOSE_CANVAS_SIZE,
  MY_WORKS,
  TEMPLATE,
  SHARE_WECHAT,
  SHARE_MOMENTS,
  SHARE_QQ
}
