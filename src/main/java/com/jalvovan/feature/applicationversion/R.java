package com.jalvovan.feature.applicationversion;

@SuppressWarnings("all")
public final class R {
  private R() {
  }

  public static final class string {
    private string(){}
    public static int applicationversion_copyright = 2131886162;
    public static int applicationversion_header = 2131886163;
    public static int applicationversion_product_id = 2131886164;
    public static int applicationversion_title = 2131886165;
  }
}
