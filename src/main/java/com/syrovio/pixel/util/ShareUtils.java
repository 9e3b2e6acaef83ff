/*
 * Builds ACTION_SEND intents for plain text or for an image. Image sharing first inserts the
 * bitmap into the device's media store and sends its content URI. The two app-specific variants
 * narrow that intent to a single package or component.
 */
package com.syrovio.pixel.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Intents that share text or an image with other apps.
 */
public final class ShareUtils {

  private ShareUtils() {
  }

  public static Intent createTextShareIntent(String text) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, text);
    return intent;
  }

  /**
   * Puts the image into the media store and shares its content URI.
   */
  public static Intent createImageShareIntent(Activity activity, Bitmap bitmap) {
    // Each call adds a new image to the media store, with the title and description given here.
    String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
        "Pixel Art", "pixel art works");
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
    return intent;
  }

  public static Intent createQqShareIntent(Activity activity, Bitmap bitmap) {
    Intent intent = createImageShareIntent(activity, bitmap);
    // Restricts the intent to the one package named here.
    intent.setPackage("com.tencent.mobileqq");
    return intent;
  }

  /**
   * Shares the image with WeChat: scene 0 to a chat, 1 to Moments.
   */
  public static void shareToWeChat(Activity activity, Bitmap bitmap, int scene) {
    Intent intent = createImageShareIntent(activity, bitmap);
    // An explicit component picks the target screen: scene 0 gives the chat share screen, and any
    // other value gives the timeline screen.
    intent.setComponent(new ComponentName("com.tencent.mm", scene == 0
        ? "com.tencent.mm.ui.tools.ShareImgUI" : "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
    // Unlike the other methods, this one starts the activity itself instead of returning the
    // intent.
    activity.startActivity(intent);
  }
}
