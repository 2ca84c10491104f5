package com.jalvovan.feature.bookselect;

public final class R {
  private R() {
  }

  public static final class string {
    public static int bookselect_title = 2131886188;

    private string() {
    }
  }
}
