/*
 * Holds one picture as a square grid of ARGB cell colours, row by row, plus a bitmap scaled up
 * from those cells for display. fromCells builds a work from a cell bitmap, and render must run
 * again whenever colors changes so that bitmap matches it.
 */
package com.syrovio.pixel.model;

import android.graphics.Bitmap;

import java.util.UUID;

/**
 * A work: size x size cells, row by row, and the bitmap rendered from them.
 */
public final class WorksData {

  /**
   * Each new instance gets a random uuid, which callers use as its WorksManager key and its
   * storage file name.
   */
  public String uuid = UUID.randomUUID().toString();
  public int size;
  public int[] colors;
  public Bitmap bitmap;

  /**
   * A work with one cell for each pixel of the square bitmap.
   */
  public static WorksData fromCells(Bitmap cells) {
    WorksData works = new WorksData();
    works.size = cells.getWidth();
    works.colors = new int[works.size * works.size];
    cells.getPixels(works.colors, 0, works.size, 0, 0, works.size, works.size);
    works.render();
    return works;
  }

  /**
   * Renders the cells into bitmap, each cell a square of max(1, 512 / size) px.
   */
  public void render() {
    // Example: size 16 gives 32 px cells and a 512 px bitmap; size 100 gives 5 px cells and a 500
    // px bitmap; above 512, each cell stays 1 px.
    int cell = Math.max(1, 512 / size);
    int width = size * cell;
    int[] pixels = new int[width * width];
    for (int i = 0; i < pixels.length; i++) {
      // Maps output pixel i to its cell at row (i / width) / cell and column (i % width) / cell;
      // with size 2, cell 256 and i = 300 * 512 + 400, it reads colors[1 * 2 + 1].
      pixels[i] = colors[(i / width / cell) * size + i % width / cell];
    }
    bitmap = Bitmap.createBitmap(pixels, width, width, Bitmap.Config.ARGB_8888);
  }

  @Override public String toString() {
    return uuid;
  }
}
