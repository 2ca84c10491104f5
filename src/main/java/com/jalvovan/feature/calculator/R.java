package com.jalvovan.feature.calculator;

public final class R {
  private R() {
  }

  public static final class id {
    public static int guide = 2131230975;

    public static int layout = 2131231010;

    public static int toolbar = 2131231342;

    public static int web_view = 2131231379;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_calculator = 0x7f0b002b;
    public static int fragment_calculator = 0x7f0b0046;
    public static int activity_calculator_detail = 2131427357;

    public static int fragment_calculator_detail = 2131427390;

    public static int fragment_calculator_guide = 2131427391;

    private layout() {
    }
  }

  public static final class menu {
    public static int calculator_menu = 2131558402;

    private menu() {
    }
  }

  public static final class string {
    public static int calculator_guide = 2131886221;

    public static int calculator_list_ccr = 2131886222;

    public static int calculator_list_ccr_guess = 2131886223;

    public static int calculator_list_fek = 2131886224;

    public static int calculator_list_fena = 2131886225;

    public static int calculator_list_gfr = 2131886226;

    public static int calculator_list_ii = 2131886227;

    public static int calculator_list_ii_metrix = 2131886228;

    public static int calculator_list_na = 2131886229;

    public static int calculator_list_posm = 2131886230;

    public static int calculator_list_title = 2131886231;

    public static int calculator_list_year = 2131886232;

    private string() {
    }
  }
}
