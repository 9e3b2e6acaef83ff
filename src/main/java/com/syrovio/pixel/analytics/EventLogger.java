/*
 * Logs each page event to the Android log at info level under the tag EventLogger, using the enum
 * constant's name as the message.
 */
package com.syrovio.pixel.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Writes page events to the Android log; there is no analytics service.
 */
public final class EventLogger {

  private EventLogger() {
  }

  public static void logEvent(Context context, PageEvent event) {
    Log.i("EventLogger", event.name());
  }
}
