package com.jalvovan.feature.tab.tab;

public final class R {
  private R() {
  }

  public static final class color {
    public static int tab_active_indicator=0x7f0504b9;

    public static int tab_ripple=0x7f0504ba;

    private color() {
    }
  }

  public static final class drawable {
    public static int tab_icon_bookshelf=0x7f070179;

    public static int tab_icon_home=0x7f07017a;

    public static int tab_icon_other=0x7f07017b;

    public static int tab_icon_store=0x7f07017c;

    public static int tab_selector_icon=0x7f07017d;

    public static int tab_selector_text=0x7f07017e;

    private drawable() {
    }
  }

  public static final class id {
    public static int bottom_navigation_view=0x7f080070;

    public static int card_view=0x7f080080;

    public static int container=0x7f08009c;

    public static int container_view=0x7f08009d;

    public static int navigation_bookshelf=0x7f0801a1;

    public static int navigation_home=0x7f0801a3;

    public static int navigation_other=0x7f0801a5;

    public static int navigation_placeholder=0x7f0801a6;

    public static int navigation_store=0x7f0801a7;

    public static int tab_navigation=0x7f080246;

    public static int viewer_button=0x7f08028f;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_tab=0x7f0b0023;

    private layout() {
    }
  }

  public static final class menu {
    public static int tab_bottom_navigation_menu=0x7f0d0006;

    private menu() {
    }
  }

  public static final class navigation {
    public static int tab_navigation=0x7f0f0000;

    private navigation() {
    }
  }

  public static final class string {
    public static int tab_bookshelf=0x7f120252;

    public static int tab_home=0x7f120253;

    public static int tab_other=0x7f120254;

    public static int tab_store=0x7f120255;

    public static int tab_store_confirm_ok=0x7f120256;

    public static int tab_store_confirm_ok_do_not_show_again=0x7f120257;

    public static int tab_store_confirm_title=0x7f120258;

    private string() {
    }
  }

  public static final class style {
    public static int Tab_Default=0x7f130203;

    public static int Tab_Default_ActiveIndicator=0x7f130204;

    public static int Tab_ShapeAppearanceOverlay_CardView_TopRoundedCorners=0x7f130205;

    private style() {
    }
  }
}
