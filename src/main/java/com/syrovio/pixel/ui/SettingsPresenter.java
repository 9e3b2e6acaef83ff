/*
 * Handles the three settings rows. Rate opens a market details page for this app's own package
 * name. Share starts a text share intent built by ShareUtils. Feedback opens the FeedbackAPI
 * screen.
 */
package com.syrovio.pixel.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.syrovio.pixel.R;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.util.ShareUtils;

public class SettingsPresenter extends BasePresenter implements View.OnClickListener {

  public SettingsPresenter(IUserInterface userInterface) {
    super(userInterface);
  }

  @Override public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.tv_rate) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // NEW_TASK lets the market app run in its own task instead of this one.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // With no handler for the market: scheme on the device, the tap does nothing.
      intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
      try {
        activity.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        // Returning here also skips the transition override, which applies only after a successful
        // start.
        return;
      }
      // Zero for both animations turns off the enter and exit transition for the launched screen.
      activity.overridePendingTransition(0, 0);
    } else if (viewId == R.id.tv_share) {
      Intent intent =
          ShareUtils.createTextShareIntent("hi~\u6211\u53d1\u73b0\u4e86\u4e00\u4e2a\u8d85\u597d\u73a9\u7684\u50cf\u7d20\u753b\u624b\u7ed8\u5de5\u5177\uff0c\u6211\u5728\u8fd9\u753b\u4e86\u5f88\u591a\u4f5c\u54c1\u5462\uff0c\u4f60\u4e5f\u5feb\u6765\u5427\u3002");
      activity.startActivity(intent);
      activity.overridePendingTransition(0, 0);
    } else if (viewId == R.id.tv_feedback) {
      FeedbackAPI.openFeedbackActivity(activity);
    }
  }
}
