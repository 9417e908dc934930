package com.ms.square.android.expandabletextview;

public class BR {
  /**
   * Data binding reserves id 0 to mean "all properties"; a change notified with it refreshes every
   * bound field.
   */
  public static final int _all = 0;
}
