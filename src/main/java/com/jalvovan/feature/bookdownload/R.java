package com.jalvovan.feature.bookdownload;

@SuppressWarnings("all")
public final class R {
  private R() {
  }

  public static final class string {
    private string(){}
    public static int bookdownload_all = 2131886176;
    public static int bookdownload_downloadable = 2131886177;
    public static int bookdownload_downloading = 2131886178;
    public static int bookdownload_finish_full = 2131886179;
    public static int bookdownload_finish_trial = 2131886180;
    public static int bookdownload_title_full = 2131886181;
    public static int bookdownload_title_trial = 2131886182;
    public static int bookdownload_updatable = 2131886183;
  }
}
