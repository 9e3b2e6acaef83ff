/*
 * Shows templates in a grid backed by WorksAdapter. TemplatePresenter loads them and pushes the
 * list back through showTemplates. The presenter also receives grid item clicks and every activity
 * result. The back and help icons share one TemplateClickListener, which is given both views.
 */
package com.syrovio.pixel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.pixel.R;
import com.syrovio.pixel.analytics.EventLogger;
import com.syrovio.pixel.analytics.PageEvent;
import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.mvp.annotation.BindPresenter;
import com.syrovio.pixel.ui.adapter.WorksAdapter;

import java.util.List;

@BindPresenter(TemplatePresenter.class)
public final class TemplateActivity extends BaseActivity implements TemplateView {

  private TemplatePresenter presenter;
  private GridView gridView;

  public static Intent createIntent(Context context) {
    return new Intent(context, TemplateActivity.class);
  }

  /**
   * Relies on the WorksAdapter set in onCreate. Each call replaces the adapter's items with the
   * given list.
   */
  @Override public void showTemplates(List<WorksData> templates) {
    WorksAdapter adapter = (WorksAdapter) gridView.getAdapter();
    adapter.setItems(templates);
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarded after super, so the presenter sees every result delivered to this activity and
    // decides by requestCode.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = (TemplatePresenter) basePresenter;
    setContentView(R.layout.activity_template);

    //  title
    TextView titleView = findViewById(R.id.tv_title);
    titleView.setText("\u6a21\u677f");
    View backView = findViewById(R.id.rl_back);
    ImageView helpIcon = findViewById(R.id.iv_right);
    helpIcon.setImageResource(R.mipmap.ic_help);
    helpIcon.setVisibility(View.VISIBLE);
    // One listener instance serves both the help icon and the back view.
    TemplateClickListener clickListener = new TemplateClickListener(this, backView, helpIcon);
    helpIcon.setOnClickListener(clickListener);
    backView.setOnClickListener(clickListener);

    gridView = findViewById(R.id.gv_content);
    gridView.setAdapter(new WorksAdapter());
    gridView.setOnItemClickListener(presenter);
    // Must follow the gridView assignment, since any showTemplates call made from here reads that
    // field.
    presenter.onCreate(savedInstanceState);
    EventLogger.logEvent(this, PageEvent.TEMPLATE);
  }

}
