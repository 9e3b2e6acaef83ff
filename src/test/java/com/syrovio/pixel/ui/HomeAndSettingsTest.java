/*
 * Checks that each home entry starts its page, and that the settings page's rate, share, feedback
 * and back entries work. Robolectric shadows catch the started intents and the log lines.
 */
package com.syrovio.pixel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syrovio.pixel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class HomeAndSettingsTest extends PageTest {

  @Test public void eachHomeEntryOpensItsPage() {
    Activity home = Robolectric.setupActivity(MainActivity.class);
    // entries and pages are parallel arrays: a click on entries[i] must start pages[i].
    int[] entries = {R.id.tv_template, R.id.tv_new_work, R.id.tv_my_works, R.id.tv_settings};
    Class<?>[] pages = {TemplateActivity.class, ChooseCanvasSizeActivity.class,
        MyWorksActivity.class, SettingsActivity.class};
    for (int i = 0; i < entries.length; i++) {
      home.findViewById(entries[i]).performClick();
      // getNextStartedActivity removes the intent it returns, so each loop pass sees only the
      // intent from its own click.
      assertEquals(pages[i].getName(),
          shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test public void settingsRateShareFeedbackAndBack() {
    Activity settings = Robolectric.setupActivity(SettingsActivity.class);
    settings.findViewById(R.id.tv_rate).performClick();
    // Rate must open the market details URI for this package.
    assertEquals("market://details?id=com.syrovio.pixel",
        shadowOf(settings).getNextStartedActivity().getDataString());

    settings.findViewById(R.id.tv_share).performClick();
    Intent share = shadowOf(settings).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    // Share must send plain text that starts with "hi~".
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("hi~"));

    settings.findViewById(R.id.tv_feedback).performClick();
    // Feedback only has to leave a log entry under the FeedbackAPI tag.
    assertFalse(ShadowLog.getLogsForTag("FeedbackAPI").isEmpty());

    // From here on, the shadow application throws ActivityNotFoundException for intents that no
    // activity handles, so the next rate click checks that the page copes when no market app is
    // present.
    shadowOf(settings.getApplication()).checkActivities(true);
    settings.findViewById(R.id.tv_rate).performClick(); // no app store: no crash

    settings.findViewById(R.id.rl_back).performClick();
    // Back must finish the settings page.
    assertTrue(settings.isFinishing());
  }
}
