package com.jalvovan.feature.product.applicationbook;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int application_book_icon_download = 2131165332;

    public static int application_book_icon_help = 2131165333;

    public static int application_book_icon_history = 2131165334;

    public static int application_book_icon_information = 2131165335;

    public static int application_book_icon_link = 2131165336;

    public static int application_book_icon_memo_off = 2131165337;

    public static int application_book_icon_memo_on = 2131165338;

    public static int application_book_icon_search = 2131165339;

    public static int application_book_icon_warning = 2131165340;

    private drawable() {
    }
  }

  public static final class id {
    public static int web = 2131231378;

    public static int web_view = 2131231379;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_application_book_about_web = 2131427388;

    public static int fragment_application_book_copyright = 2131427389;

    private layout() {
    }
  }

  public static final class string {
    public static int application_book_marker_color_unknown = 0x7f120239;
    public static int application_book_about_icon_content_description = 2131886140;

    public static int application_book_about_reset_confirm_message = 2131886141;

    public static int application_book_about_reset_finish = 2131886142;

    public static int application_book_about_subtitle = 2131886143;

    public static int application_book_marker_activity_subtitle = 2131886150;

    public static int application_book_marker_color_blue = 2131886151;

    public static int application_book_marker_color_green = 2131886152;

    public static int application_book_marker_color_purple = 2131886153;

    public static int application_book_marker_color_red = 2131886154;

    public static int application_book_marker_color_yellow = 2131886155;

    public static int application_book_marker_delete_all_confirm_message = 2131886156;

    public static int application_book_marker_delete_confirm_message = 2131886157;

    public static int application_book_marker_delete_confirm_title = 2131886158;

    public static int application_book_same_effect_drug_error_data_not_included_in_today_drug_therapy = 2131886159;

    public static int application_book_same_effect_drug_error_today_drug_therapy_not_installed = 2131886160;

    public static int application_book_same_effect_drug_subtitle = 2131886161;

    private string() {
    }
  }
}
