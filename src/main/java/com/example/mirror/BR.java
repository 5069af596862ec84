/*
 * Integer property ids that DataBinderMapperImpl's InnerBrLookup turns back into names.
 */
package com.example.mirror;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
