/*
 * Holds this module's binding-variable ids; only _all, with id 0, exists.
 */
package com.selrovio.commonlib;

public class BR {
  public static final int _all = 0;
}
