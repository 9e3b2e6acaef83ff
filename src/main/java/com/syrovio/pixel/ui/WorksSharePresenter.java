/*
 * Backs the share screen. loadWorks fetches the work from WorksManager by the uuid extra, wires
 * the preview and share targets, sets the title from the action, and hides targets whose apps are
 * not installed. Every share and the gallery save go through drawWatermark. It places the image on
 * a white frame, with a text label and a scaled icon in the bottom margin. The works field is set
 * only in loadWorks, so that call must come before any click.
 */
package com.syrovio.pixel.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.syrovio.pixel.R;
import com.syrovio.pixel.analytics.EventLogger;
import com.syrovio.pixel.analytics.PageEvent;
import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.model.WorksManager;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.storage.WorksStorage;
import com.syrovio.pixel.util.ShareUtils;

/**
 * action:
 * add 1
 * update 2
 */
public final class WorksSharePresenter extends BasePresenter implements View.OnClickListener {

  private WorksShareView view;
  /**
   * Null until loadWorks runs; every click branch reads it.
   */
  private WorksData works;

  public WorksSharePresenter(IUserInterface userInterface) {
    super(userInterface);
    this.view = (WorksShareView) userInterface;
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_preview) {
      // Put under its toString key, the same key passed to the preview screen, which looks the
      // work up by it.
      WorksManager.getInstance().put(works.toString(), works);
      Intent intent = WorksPreviewActivity.createIntent(activity, works.toString());
      activity.startActivity(intent);
    } else if (id == R.id.iv_wechat) {
      EventLogger.logEvent(activity, PageEvent.SHARE_WECHAT);
      Bitmap watermarkImg = drawWatermark(R.mipmap.ic_watermark, "Pixel Plant", works.bitmap);
      // The final argument, 0 here and 1 in the moments branch, is the only difference between the
      // two shareToWeChat paths.
      ShareUtils.shareToWeChat(activity, watermarkImg, 0);
    } else if (id == R.id.iv_moments) {
      EventLogger.logEvent(activity, PageEvent.SHARE_MOMENTS);
      Bitmap watermarkImg = drawWatermark(R.mipmap.ic_watermark, "Pixel Plant", works.bitmap);
      ShareUtils.shareToWeChat(activity, watermarkImg, 1);
    } else if (id == R.id.iv_qq) {
      EventLogger.logEvent(activity, PageEvent.SHARE_QQ);
      Bitmap watermarkImg = drawWatermark(R.mipmap.ic_watermark, "Pixel Plant", works.bitmap);
      Intent intent = ShareUtils.createQqShareIntent(activity, watermarkImg);
      activity.startActivity(intent);
      activity.overridePendingTransition(0, 0);
    } else if (id == R.id.iv_other) {
      Bitmap watermarkImg = drawWatermark(R.mipmap.ic_watermark, "Pixel Plant", works.bitmap);
      Intent intent = ShareUtils.createImageShareIntent(activity, watermarkImg);
      activity.startActivity(intent);
      activity.overridePendingTransition(0, 0);
    } else if (id == R.id.tv_save_to_sdcard) {
      String result = saveToGallery(works);
      // insertImage yields null or an empty result on failure, which selects the failure message.
      Toast.makeText(activity, TextUtils.isEmpty(result) ? "\u4fdd\u5b58\u5931\u8d25" : "\u4fdd\u5b58\u6210\u529f", Toast.LENGTH_SHORT)
          .show();
    } else if (id == R.id.tv_add_to_works) {
      WorksStorage.addWorks(activity, works);
      Toast.makeText(activity, "\u6dfb\u52a0\u6210\u529f", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Frames the content with a margin of 7% of its width, truncated, on every side; the height
   * margin uses the width too. Example: 1000x1000 gives edgeWidth 70, an output of 1140x1140, text
   * size 21 and a 35x35 icon. Any width under 15 truncates edgeWidth to 0.
   */
  private Bitmap drawWatermark(int watermarkRes, String watermark, Bitmap contentBitmap) {
    int edgeWidth = (int) (contentBitmap.getWidth() * 0.07f);
    Bitmap watermarkImage = Bitmap.createBitmap(contentBitmap.getWidth() + (edgeWidth * 2),
        contentBitmap.getHeight() + (edgeWidth * 2), contentBitmap.getConfig());
    Canvas canvas = new Canvas(watermarkImage);
    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    p.setAntiAlias(true);
    p.setColor(Color.BLACK);
    Typeface myFont = Typeface.createFromAsset(activity.getAssets(), "ArialBlack.ttf");

    p.setTypeface(Typeface.create(myFont, Typeface.BOLD));
    p.setTextSize(edgeWidth * 0.3f);// 设置字体大小
    canvas.drawColor(Color.WHITE);
    // Centers by halving with shifts. For 1140 and 1000 that gives 570 - 500 = 70, so the content
    // starts exactly one margin in.
    canvas.drawBitmap(contentBitmap, (watermarkImage.getWidth() >> 1) - (contentBitmap.getWidth() >> 1),
        (watermarkImage.getHeight() >> 1) - (contentBitmap.getHeight() >> 1), p);

    Rect bounds = new Rect();
    p.getTextBounds(watermark, 0, watermark.length(), bounds);
    // Right-aligns the text so it ends one margin from the right edge, in line with the content's
    // right edge.
    float textX = (canvas.getWidth() - edgeWidth - bounds.width());
    canvas.drawText(watermark, textX,
        contentBitmap.getHeight() + edgeWidth + (edgeWidth / 2) + (bounds.height() / 2), p);

    Bitmap watermarkBit =
        ((BitmapDrawable) activity.getResources().getDrawable(watermarkRes)).getBitmap();
    watermarkBit =
        Bitmap.createScaledBitmap(watermarkBit, (int) (edgeWidth * 0.5f), (int) (edgeWidth * 0.5f),
            true);
    // 8dp converted to pixels by display density, e.g. 16px at density 2.
    float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F,
        activity.getResources().getDisplayMetrics());
    float watermarkX = (textX - gap - watermarkBit.getWidth());
    // The icon sits one gap to the left of the text, with its top half its height above the margin
    // center, so it is vertically centered there.
    canvas.drawBitmap(watermarkBit, watermarkX,
        contentBitmap.getHeight() + edgeWidth + (edgeWidth / 2) - (watermarkBit.getHeight() / 2), p);
    return watermarkImage;
  }

  /**
   * 保存到相册
   */
  private String saveToGallery(WorksData works) {
    // The watermarked copy is saved, not the raw bitmap; the return value is whatever insertImage
    // returns.
    Bitmap watermarkImg = drawWatermark(R.mipmap.ic_watermark, "Pixel Plant", works.bitmap);
    return MediaStore.Images.Media.insertImage(activity.getContentResolver(), watermarkImg, "Pixel Art",
        "pixel art works");
  }

  /**
   * 判断是否安装app
   */
  private boolean isAppInstalled(String packageName) {
    // NameNotFoundException is swallowed, leaving false for a missing package.
    boolean installed = false;
    try {
      PackageManager pm = activity.getPackageManager();
      PackageInfo info = pm.getPackageInfo(packageName, 0);
      if (info != null) {
        installed = true;
      }
    } catch (PackageManager.NameNotFoundException e) {
    }
    return installed;
  }

  public void loadWorks(Bundle savedInstanceState) {
    Intent intent = activity.getIntent();
    String uuid = intent.getStringExtra("extra_works");
    // Defaults to 0 when the extra is absent, which matches neither title branch.
    int type = intent.getIntExtra("extra_action", 0);
    // Used without a null check; the uuid must already be registered in WorksManager.
    works = WorksManager.getInstance().get(uuid);

    ImageView previewView = view.getPreviewView();
    previewView.setOnClickListener(this);
    previewView.setImageBitmap(works.bitmap);

    ImageView weChatView = view.getWeChatView();
    weChatView.setOnClickListener(this);
    ImageView momentsView = view.getMomentsView();
    momentsView.setOnClickListener(this);
    ImageView qqView = view.getQqView();
    qqView.setOnClickListener(this);
    ImageView otherView = view.getOtherView();
    otherView.setOnClickListener(this);

    // add or update
    if (type == 2) {
      view.getTitleView().setText("\u4f5c\u54c1\u5df2\u66f4\u65b0");
    } else if (type == 1) {
      view.getTitleView().setText("\u4f5c\u54c1\u5df2\u4fdd\u5b58");
    }

    // app isInstalled
    if (!isAppInstalled("com.tencent.mm")) {
      weChatView.setVisibility(View.GONE);
      momentsView.setVisibility(View.GONE);
    }

    // Hides only the target that uses createQqShareIntent; the "other" target always stays
    // visible.
    if (!isAppInstalled("com.tencent.mobileqq")) {
      qqView.setVisibility(View.GONE);
    }
  }

}
