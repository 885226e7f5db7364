/*
 * Ads are always reported disabled; both counters start at zero and callers may change them.
 */
package com.mivorio.dev440028.app479969;

public final class AdConfig {
  public static int primaryCount;
  public static int secondaryCount;

  static {
      primaryCount = 0;
      secondaryCount = 0;
  }

  public static boolean isAdEnabled() {
      return false;
  }
}
