package com.jalvovan.feature.bookdelete;

@SuppressWarnings("all")
public final class R {
  private R() {
  }

  public static final class string {
    public static int registered_books = 0x7f120220;
    private string(){}
    public static int bookdelete_confirm_message = 2131886173;
    public static int bookdelete_description = 2131886174;
    public static int bookdelete_title = 2131886175;
  }
}
