/*
 * Hosts the saved-works list: a ViewSwitcher and a GridView backed by a WorksAdapter. Both are
 * exposed through getters, so MyWorksPresenter can fill and switch them. The presenter also
 * handles grid item clicks. Its onCreate is called only after every view is found and assigned.
 */
package com.syrovio.pixel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.syrovio.pixel.R;
import com.syrovio.pixel.analytics.EventLogger;
import com.syrovio.pixel.analytics.PageEvent;
import com.syrovio.pixel.mvp.annotation.BindPresenter;
import com.syrovio.pixel.ui.adapter.WorksAdapter;

@BindPresenter(MyWorksPresenter.class)
public final class MyWorksActivity extends BaseActivity implements MyWorksView {

  private MyWorksPresenter presenter;

  private ViewSwitcher viewSwitcher;
  private GridView gridView;

  public static Intent createIntent(Context context) {
    return new Intent(context, MyWorksActivity.class);
  }

  @Override public GridView getGridView() {
    return gridView;
  }

  @Override public ViewSwitcher getViewSwitcher() {
    return viewSwitcher;
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = (MyWorksPresenter) basePresenter;

    setContentView(R.layout.activity_my_works);
    // title
    TextView titleView = findViewById(R.id.tv_title);
    titleView.setText("\u6211\u7684\u4f5c\u54c1");
    View backView = findViewById(R.id.rl_back);
    backView.setOnClickListener(new MyWorksBackListener(this));

    // list
    viewSwitcher = findViewById(R.id.view_switcher);
    gridView = findViewById(R.id.gv_content);
    // The adapter starts empty; the presenter reaches it through getGridView to supply items.
    gridView.setAdapter(new WorksAdapter());
    // Item taps go to the presenter, which must implement the grid's item click callback.
    gridView.setOnItemClickListener(presenter);

    // Must stay after viewSwitcher and gridView are assigned, because the presenter reaches them
    // only through the getters, which return null until then.
    presenter.onCreate(savedInstanceState);
    EventLogger.logEvent(this, PageEvent.MY_WORKS);
  }
}
