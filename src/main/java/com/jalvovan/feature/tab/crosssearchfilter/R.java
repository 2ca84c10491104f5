package com.jalvovan.feature.tab.crosssearchfilter;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int crosssearchfilter_title = 2131886314;
  }
}
