package com.jalvovan.feature.aboutthisapplication;

public final class R {
  private R() {
  }

  public static final class string {
    public static int aboutthisapplication_privacy_policy = 2131886130;

    public static int aboutthisapplication_terms_of_service = 2131886131;

    public static int aboutthisapplication_title = 2131886132;

    public static int aboutthisapplication_version = 2131886133;

    private string() {
    }
  }
}
