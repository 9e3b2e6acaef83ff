/*
 * Shows more templates in a grid backed by TemplateAdapter, inside a pull-to-refresh layout. The
 * grid and the layout are exposed through getters for TemplateMorePresenter, which drives loading.
 * showLoadingDialog hands the presenter an already shown dialog to close when a download ends. The
 * presenter's init runs only after both views are assigned.
 */
package com.syrovio.pixel.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.syrovio.pixel.R;
import com.syrovio.pixel.mvp.annotation.BindPresenter;
import com.syrovio.pixel.ui.adapter.TemplateAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

@BindPresenter(TemplateMorePresenter.class)
public final class TemplateMoreActivity extends BaseActivity implements TemplateMoreView {

  private TemplateMorePresenter presenter;

  private PtrClassicFrameLayout refreshLayout;
  private GridView gridView;

  public static Intent createIntent(Context context) {
    return new Intent(context, TemplateMoreActivity.class);
  }

  @Override public PtrClassicFrameLayout getRefreshLayout() {
    return refreshLayout;
  }

  @Override public GridView getGridView() {
    return gridView;
  }

  /**
   * The dialog cannot be cancelled by back or by an outside tap, so whoever holds the returned
   * instance must dismiss it.
   */
  @Override public ProgressDialog showLoadingDialog() {
    ProgressDialog progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("\u4e0b\u8f7d\u4e2d");
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.setCancelable(false);
    progressDialog.show();
    return progressDialog;
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = (TemplateMorePresenter) basePresenter;

    setContentView(R.layout.activity_template_more);

    // title
    TextView titleView = findViewById(R.id.tv_title);
    titleView.setText("\u66f4\u591a\u6a21\u677f");
    View backView = findViewById(R.id.rl_back);
    backView.setOnClickListener(new TemplateMoreBackListener(this));

    // grid
    gridView = findViewById(R.id.gv_content);
    // No item click listener is set on the grid here.
    gridView.setAdapter(new TemplateAdapter());

    // refresh view
    refreshLayout = findViewById(R.id.ptr_layout);

    // Last, because the presenter reaches the grid and the refresh layout only through the
    // getters.
    presenter.init();
  }
}
