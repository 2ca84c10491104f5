package com.jalvovan.feature.foldersort;

public final class R {
  private R() { }

  public static final class drawable {
    public static int foldersort_icon_sort = 2131165428;

    private drawable() { }
  }

  public static final class string {
    public static int foldersort_title = 2131886333;

    private string() { }
  }
}
