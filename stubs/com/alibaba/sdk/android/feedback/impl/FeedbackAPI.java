package com.alibaba.sdk.android.feedback.impl;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the feedback service's SDK, which is not to be had here: it only logs that the
 * feedback page was asked for.
 */
public final class FeedbackAPI {

  private FeedbackAPI() {
  }

  public static void openFeedbackActivity(Context context) {
    // Nothing is started here, unlike the SDK's method.
    Log.i("FeedbackAPI", "feedback page asked for by " + context.getPackageName());
  }
}
