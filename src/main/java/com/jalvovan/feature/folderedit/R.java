package com.jalvovan.feature.folderedit;

public final class R {
  private R() { }

  public static final class drawable {
    public static int folderedit_icon_download = 2131165427;

    private drawable() { }
  }

  public static final class string {
    public static int folderedit_complete = 2131886330;

    public static int folderedit_description = 2131886331;

    public static int folderedit_not_downloaded = 2131886332;

    private string() { }
  }
}
