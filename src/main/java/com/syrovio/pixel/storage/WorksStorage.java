/*
 * Saves and lists works and templates as PNG files in two folders under the app's private files
 * directory, with one file per WorksData, one pixel per cell, named by its uuid. Saving writes the
 * raw cells rather than the rendered bitmap. Loading rebuilds each WorksData through
 * WorksData.fromCells, which renders its bitmap again.
 */
package com.syrovio.pixel.storage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.syrovio.pixel.model.WorksData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Works and templates in the app's private storage, each a PNG of its cells named by its uuid.
 */
public final class WorksStorage {

  private WorksStorage() {
  }

  /**
   * Stores the work, replacing a stored one with the same uuid.
   */
  public static void addWorks(Context context, WorksData works) {
    save(new File(context.getFilesDir(), "works"), works);
  }

  public static List<WorksData> getWorks(Context context) {
    return load(new File(context.getFilesDir(), "works"));
  }

  public static void addTemplate(Context context, WorksData template) {
    save(new File(context.getFilesDir(), "templates"), template);
  }

  public static List<WorksData> getTemplates(Context context) {
    return load(new File(context.getFilesDir(), "templates"));
  }

  private static void save(File dir, WorksData works) {
    // Creates the folder on the first save; an existing folder is left as it is.
    dir.mkdirs();
    Bitmap cells =
        Bitmap.createBitmap(works.colors, works.size, works.size, Bitmap.Config.ARGB_8888);
    // The file name comes from the uuid, so saving a work with the same uuid overwrites its file
    // instead of adding another.
    try (FileOutputStream out = new FileOutputStream(new File(dir, works.uuid + ".png"))) {
      cells.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      // A failed write is only logged; the caller is not told.
      Log.e("WorksStorage", "cannot store " + works, e);
    }
  }

  private static List<WorksData> load(File dir) {
    List<WorksData> list = new ArrayList<>();
    File[] files = dir.listFiles();
    // A folder that has never been written to lists as null, which gives an empty list.
    if (files == null) {
      return list;
    }
    // Oldest file first by modification time; files with equal times have no fixed order between
    // them.
    Arrays.sort(files, Comparator.comparingLong(File::lastModified));
    for (File file : files) {
      WorksData works = WorksData.fromCells(BitmapFactory.decodeFile(file.getPath()));
      // Restores the uuid from the file name, so a work that is loaded and saved again replaces
      // its own file; for example, abc.png gives uuid abc.
      works.uuid = file.getName().replace(".png", "");
      list.add(works);
    }
    return list;
  }
}
