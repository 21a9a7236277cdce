package com.symevel.tornadofree.util;

import com.google.gson.Gson;

/**
 * The one Gson that turns request and response bodies into JSON and back.
 */
public class GsonUtil {
  private static final Gson GSON = new Gson();

  public static Gson getGson() {
    return GSON;
  }
}
