package com.jalvovan.feature.tab.home;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int home_icon_point = 2131165434;

    public static int home_icon_rank_default = 2131165435;

    public static int home_icon_rank_podium = 2131165436;

    private drawable() {
    }
  }

  public static final class string {
    public static int home_available_points = 2131886371;

    public static int home_bestseller_books = 2131886372;

    public static int home_campaign = 2131886373;

    public static int home_campaign_end_date = 2131886374;

    public static int home_category = 2131886375;

    public static int home_date_pattern_campaign = 2131886376;

    public static int home_date_pattern_expiry = 2131886377;

    public static int home_expiring_points = 2131886378;

    public static int home_points_suffix = 2131886379;

    public static int home_recent_access_books = 2131886380;

    private string() {
    }
  }
}
