/*
 * Keeps one process-wide map from a key (the work's uuid, as callers use it) to a WorksData, so a
 * page can put a work and the page it starts can get it by the key passed in the intent.
 */
package com.syrovio.pixel.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands works between pages, by key.
 */
public final class WorksManager {

  private static final WorksManager INSTANCE = new WorksManager();

  /**
   * Entries are never removed here; putting the same key again replaces the earlier work, and get
   * returns null for an unknown key.
   */
  private final Map<String, WorksData> works = new HashMap<>();

  public static WorksManager getInstance() {
    return INSTANCE;
  }

  public void put(String key, WorksData data) {
    works.put(key, data);
  }

  public WorksData get(String key) {
    return works.get(key);
  }
}
