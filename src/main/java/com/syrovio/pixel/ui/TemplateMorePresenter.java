/*
 * Runs the template store page. It fetches the list of template names from the server named by
 * R.string.template_server, shows them in the grid, and downloads a tapped template into
 * WorksStorage. Each request runs on a new thread, because it blocks and Android forbids network
 * access on the main thread. Every result goes back through runOnUiThread before it touches views
 * or shows a toast. A successful download sets RESULT_OK, so the page that started this one can
 * reload its templates.
 */
package com.syrovio.pixel.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.syrovio.pixel.R;
import com.syrovio.pixel.model.WorksData;
import com.syrovio.pixel.mvp.IUserInterface;
import com.syrovio.pixel.storage.WorksStorage;
import com.syrovio.pixel.ui.adapter.TemplateAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * The template store. Network work runs off the main thread.
 */
public final class TemplateMorePresenter extends BasePresenter
    implements PtrHandler, AdapterView.OnItemClickListener {

  private TemplateMoreView view;

  public TemplateMorePresenter(IUserInterface userInterface) {
    super(userInterface);
    // The page must implement TemplateMoreView, or this cast fails.
    this.view = (TemplateMoreView) userInterface;
  }

  /**
   * Pulling down refreshes the list, and it refreshes once now.
   */
  public void init() {
    view.getGridView().setOnItemClickListener(this);
    view.getRefreshLayout().setPtrHandler(this);
    // Starts the first load right away, through onRefreshBegin, instead of waiting for a pull.
    view.getRefreshLayout().autoRefresh();
  }

  @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Uses the library's default check, which allows a pull only while the content can be pulled
    // down, that is, scrolled to its top.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

  @Override public void onRefreshBegin(PtrFrameLayout frame) {
    new Thread(() -> {
      List<String> names = new ArrayList<>();
      // Expects the response to be a JSON array of strings; for example, ["cat", "dog"] gives two
      // names.
      try (InputStream in = open("/templates")) {
        // The \A delimiter makes next() return the whole stream as one token.
        JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        for (int i = 0; i < array.length(); i++) {
          names.add(array.getString(i));
        }
      } catch (IOException | JSONException e) {
        // null marks failure, apart from an empty list, which is a valid answer that clears the
        // grid.
        names = null;
      }
      // Copied into a new variable because names is reassigned, so the lambda cannot capture it.
      List<String> result = names;
      activity.runOnUiThread(() -> {
        // Ends the pull-to-refresh header on both success and failure.
        frame.refreshComplete();
        if (result == null) {
          toastFailure();
        } else {
          ((TemplateAdapter) view.getGridView().getAdapter()).setItems(result);
        }
      });
    }).start();
  }

  /**
   * Downloads the tapped template under the loading dialog and stores it, one pixel a cell.
   */
  @Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    String name = (String) parent.getItemAtPosition(position);
    // Shown before the thread starts and dismissed on the UI thread on every path.
    ProgressDialog dialog = view.showLoadingDialog();
    new Thread(() -> {
      boolean stored = true;
      // The name is encoded as one path segment, so "red car" becomes "red%20car" and a slash in a
      // name cannot add a path level.
      try (InputStream in = open("/templates/" + Uri.encode(name))) {
        // Each pixel of the downloaded image becomes one cell, and the stored template gets a
        // fresh random uuid, so downloading the same name twice stores two templates.
        WorksStorage.addTemplate(activity, WorksData.fromCells(BitmapFactory.decodeStream(in)));
      } catch (IOException e) {
        stored = false;
      }
      boolean result = stored;
      activity.runOnUiThread(() -> {
        dialog.dismiss();
        if (result) {
          Toast.makeText(activity, "\u4e0b\u8f7d\u6210\u529f", Toast.LENGTH_SHORT).show();
          // Only success sets RESULT_OK; a failure leaves the page's result unchanged.
          activity.setResult(Activity.RESULT_OK);
        } else {
          toastFailure();
        }
      });
    }).start();
  }

  private InputStream open(String path) throws IOException {
    // Appends the path to the base URL from the string resource as is; openStream blocks until the
    // connection opens.
    return new URL(activity.getString(R.string.template_server) + path).openStream();
  }

  private void toastFailure() {
    Toast.makeText(activity, "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25", Toast.LENGTH_SHORT).show();
  }
}
