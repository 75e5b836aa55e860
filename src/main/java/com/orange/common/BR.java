package com.orange.common;

/**
 * Binding variable ids of the base library; the same values as the app's (DataBinderMapperImpl).
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 4;
}
