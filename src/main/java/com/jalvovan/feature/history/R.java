package com.jalvovan.feature.history;

public final class R {
  private R() { }

  public static final class string {
    public static int history_delete_confirm_message = 2131886366;

    public static int history_delete_confirm_ok = 2131886367;

    public static int history_page = 2131886368;

    public static int history_title = 2131886369;

    public static int history_title_delete = 2131886370;

    private string() { }
  }

  public static final class layout {
    public static int fragment_history = 2131427431;

    private layout() { }
  }

  public static final class id {
    public static int compose_view = 2131230870;

    public static int toolbar = 2131231342;

    private id() { }
  }
}
