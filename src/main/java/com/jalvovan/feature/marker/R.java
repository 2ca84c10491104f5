package com.jalvovan.feature.marker;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int marker_delete_confirm_message = 2131886497;

    public static int marker_delete_confirm_ok = 2131886498;

    public static int marker_filter_color = 2131886499;

    public static int marker_filter_header_book = 2131886500;

    public static int marker_filter_header_color = 2131886501;

    public static int marker_filter_title = 2131886502;

    public static int marker_title = 2131886503;

    public static int marker_title_delete = 2131886504;
  }
}
