package com.jalvovan.feature.tab.tabcommon;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int tabcommon_icon_star=0x7f07017f;

    private drawable() {
    }
  }

  public static final class string {
    public static int tabcommon_empty_contents=0x7f120259;

    public static int tabcommon_search_history_delete_all=0x7f12025a;

    public static int tabcommon_search_history_header=0x7f12025b;

    public static int tabcommon_search_placeholder=0x7f12025c;

    public static int tabcommon_search_result_cross_search_store_header=0x7f12025d;

    public static int tabcommon_search_result_empty_description=0x7f12025e;

    public static int tabcommon_search_result_empty_title_book=0x7f12025f;

    public static int tabcommon_search_result_empty_title_store=0x7f120260;

    public static int tabcommon_search_result_read_more=0x7f120261;

    public static int tabcommon_search_result_tab_book_search=0x7f120262;

    public static int tabcommon_search_result_tab_cross_search=0x7f120263;

    public static int tabcommon_search_result_tab_store_search=0x7f120264;

    private string() {
    }
  }
}
