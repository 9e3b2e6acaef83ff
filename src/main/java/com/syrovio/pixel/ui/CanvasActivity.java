/*
 * Runs the editing page. It takes a WorksData from WorksManager by the key in its intent and shows
 * it on a BoardView with a colour swatch. The user picks the paint colour on ColorPickActivity. On
 * save, the page writes the board back into the work and hands it to WorksShareActivity. The isNew
 * flag only decides which action number the share page receives.
 */
package com.syrovio.pixel.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrovio.pixel.R;
import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.model.WorksManager;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.mvp.annotation.BindPresenter;

import java.util.Arrays;

/**
 * The canvas; bound to the plain BasePresenter like ColorPickActivity.
 */
@BindPresenter(BasePresenter.class)
public final class CanvasActivity extends BaseActivity
    implements IUserInterface, View.OnClickListener {

  private WorksData works;
  private boolean isNew;
  private BoardView boardView;
  private View colorView;

  /**
   * uuid is a WorksManager key; isNew picks the share page's action, added or updated.
   */
  public static Intent createIntent(Context context, String uuid, boolean isNew) {
    Intent intent = new Intent(context, CanvasActivity.class);
    intent.putExtra("extra_works", uuid);
    intent.putExtra("extra_new", isNew);
    return intent;
  }

  @Override public BaseActivity getContextForPresenter() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_canvas);
    // The work must already be in WorksManager under this key; for an unknown key works is null
    // and the following lines throw.
    works = WorksManager.getInstance().get(getIntent().getStringExtra("extra_works"));
    // A missing extra counts as a new work.
    isNew = getIntent().getBooleanExtra("extra_new", true);

    TextView titleView = findViewById(R.id.tv_title);
    titleView.setText("\u753b\u5e03");
    TextView saveView = findViewById(R.id.tv_right);
    saveView.setVisibility(View.VISIBLE);
    saveView.setText("\u4fdd\u5b58");
    saveView.setOnClickListener(this);
    // Back closes the canvas without saving; only the save button copies the board into the work.
    findViewById(R.id.rl_back).setOnClickListener(new BackListener(this));
    findViewById(R.id.ll_color).setOnClickListener(this);
    colorView = findViewById(R.id.v_color);

    // A new work starts white.
    if (works.colors == null) {
      // For a work whose colors is null, e.g. size 16, this creates 256 cells. Works loaded from
      // storage or copied from a template already have colors and skip this step.
      works.colors = new int[works.size * works.size];
      Arrays.fill(works.colors, Color.WHITE);
    }
    boardView = findViewById(R.id.board);
    // The board keeps its own copy of the cells; works.colors stays unchanged until save.
    boardView.setCells(works.size, works.colors);
    // Black is the starting paint colour, and the swatch shows it too.
    setColor(Color.BLACK);
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.ll_color) {
      // Request code 0 is the only request this page makes, so onActivityResult does not check it.
      startActivityForResult(ColorPickActivity.createIntent(this), 0);
    } else if (id == R.id.tv_right) {
      // Reads the painted cells back and renders a fresh bitmap before the share page needs it.
      works.colors = boardView.getCells();
      works.render();
      // Stored under its uuid so the share page can find it; an edited work keeps its uuid and so
      // also keeps its storage file.
      WorksManager.getInstance().put(works.toString(), works);
      // Action 1 is for a new work, 2 for one opened to be updated.
      startActivity(WorksShareActivity.createIntent(this, works.toString(), isNew ? 1 : 2));
      // The canvas closes with no transition, so back from the share page does not return to it.
      finishPage(false);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick keeps the current colour; a result without the color extra falls back to
    // black.
    if (resultCode == RESULT_OK) {
      setColor(data.getIntExtra("color", Color.BLACK));
    }
  }

  private void setColor(int color) {
    boardView.setColor(color);
    colorView.setBackgroundColor(color);
  }
}
