package com.jalvovan.feature.tab.other;

public final class R {
  private R() {}

  public static final class drawable {
    public static int other_icon_about_this_application = 2131165546;

    public static int other_icon_book_visibility_setting = 2131165547;

    public static int other_icon_calculator = 2131165548;

    public static int other_icon_check_license = 2131165549;

    public static int other_icon_clear_book_thumbnail_cache = 2131165550;

    public static int other_icon_download_contents = 2131165551;

    public static int other_icon_download_tiral = 2131165552;

    public static int other_icon_enquete = 2131165553;

    public static int other_icon_help = 2131165554;

    public static int other_icon_license_setting = 2131165555;

    public static int other_icon_user_information = 2131165556;

    private drawable() {}
  }

  public static final class string {
    public static int other_about_this_application = 2131886626;

    public static int other_book_visibility_setting = 2131886627;

    public static int other_calculator = 2131886628;

    public static int other_check_license = 2131886629;

    public static int other_clear_book_thumbnail_cache = 2131886630;

    public static int other_clear_book_thumbnail_cache_confirm_message = 2131886631;

    public static int other_clear_book_thumbnail_cache_confirm_ok = 2131886632;

    public static int other_clear_book_thumbnail_cache_confirm_title = 2131886633;

    public static int other_download_book = 2131886634;

    public static int other_download_trial = 2131886635;

    public static int other_help = 2131886636;

    public static int other_license_setting = 2131886637;

    public static int other_title = 2131886638;

    public static int other_user_information = 2131886639;

    public static int other_version_spread_setting = 2131886640;

    private string() {}
  }
}
