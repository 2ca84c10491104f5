package com.jalvovan;

public final class R {

  private R() {}

  public static final class color {
    public static int accent = 0x7f050019;

    public static int amber_100 = 0x7f05001c;

    public static int amber_200 = 0x7f05001d;

    public static int amber_300 = 0x7f05001e;

    public static int amber_400 = 0x7f05001f;

    public static int amber_50 = 0x7f050020;

    public static int amber_500 = 0x7f050021;

    public static int amber_600 = 0x7f050022;

    public static int amber_700 = 0x7f050023;

    public static int amber_800 = 0x7f050024;

    public static int amber_900 = 0x7f050025;

    public static int amber_A100 = 0x7f050026;

    public static int amber_A200 = 0x7f050027;

    public static int amber_A400 = 0x7f050028;

    public static int amber_A700 = 0x7f050029;

    public static int black = 0x7f050030;

    public static int black_dividers = 0x7f050031;

    public static int black_text = 0x7f050032;

    public static int black_text_disabled = 0x7f050033;

    public static int black_text_secondary = 0x7f050034;

    public static int blue_100 = 0x7f050035;

    public static int blue_200 = 0x7f050036;

    public static int blue_300 = 0x7f050037;

    public static int blue_400 = 0x7f050038;

    public static int blue_50 = 0x7f050039;

    public static int blue_500 = 0x7f05003a;

    public static int blue_600 = 0x7f05003b;

    public static int blue_700 = 0x7f05003c;

    public static int blue_800 = 0x7f05003d;

    public static int blue_900 = 0x7f05003e;

    public static int blue_A100 = 0x7f05003f;

    public static int blue_A200 = 0x7f050040;

    public static int blue_A400 = 0x7f050041;

    public static int blue_A700 = 0x7f050042;

    public static int blue_grey_100 = 0x7f050043;

    public static int blue_grey_200 = 0x7f050044;

    public static int blue_grey_300 = 0x7f050045;

    public static int blue_grey_400 = 0x7f050046;

    public static int blue_grey_50 = 0x7f050047;

    public static int blue_grey_500 = 0x7f050048;

    public static int blue_grey_600 = 0x7f050049;

    public static int blue_grey_700 = 0x7f05004a;

    public static int blue_grey_800 = 0x7f05004b;

    public static int blue_grey_900 = 0x7f05004c;

    public static int brown_100 = 0x7f050053;

    public static int brown_200 = 0x7f050054;

    public static int brown_300 = 0x7f050055;

    public static int brown_400 = 0x7f050056;

    public static int brown_50 = 0x7f050057;

    public static int brown_500 = 0x7f050058;

    public static int brown_600 = 0x7f050059;

    public static int brown_700 = 0x7f05005a;

    public static int brown_800 = 0x7f05005b;

    public static int brown_900 = 0x7f05005c;

    public static int cyan_100 = 0x7f050085;

    public static int cyan_200 = 0x7f050086;

    public static int cyan_300 = 0x7f050087;

    public static int cyan_400 = 0x7f050088;

    public static int cyan_50 = 0x7f050089;

    public static int cyan_500 = 0x7f05008a;

    public static int cyan_600 = 0x7f05008b;

    public static int cyan_700 = 0x7f05008c;

    public static int cyan_800 = 0x7f05008d;

    public static int cyan_900 = 0x7f05008e;

    public static int cyan_A100 = 0x7f05008f;

    public static int cyan_A200 = 0x7f050090;

    public static int cyan_A400 = 0x7f050091;

    public static int cyan_A700 = 0x7f050092;

    public static int dark_purple_100 = 0x7f050093;

    public static int dark_purple_200 = 0x7f050094;

    public static int dark_purple_300 = 0x7f050095;

    public static int dark_purple_400 = 0x7f050096;

    public static int dark_purple_50 = 0x7f050097;

    public static int dark_purple_500 = 0x7f050098;

    public static int dark_purple_600 = 0x7f050099;

    public static int dark_purple_700 = 0x7f05009a;

    public static int dark_purple_800 = 0x7f05009b;

    public static int dark_purple_900 = 0x7f05009c;

    public static int dark_purple_A100 = 0x7f05009d;

    public static int dark_purple_A200 = 0x7f05009e;

    public static int dark_purple_A400 = 0x7f05009f;

    public static int dark_purple_A700 = 0x7f0500a0;

    public static int deep_orange_100 = 0x7f0500a1;

    public static int deep_orange_200 = 0x7f0500a2;

    public static int deep_orange_300 = 0x7f0500a3;

    public static int deep_orange_400 = 0x7f0500a4;

    public static int deep_orange_50 = 0x7f0500a5;

    public static int deep_orange_500 = 0x7f0500a6;

    public static int deep_orange_600 = 0x7f0500a7;

    public static int deep_orange_700 = 0x7f0500a8;

    public static int deep_orange_800 = 0x7f0500a9;

    public static int deep_orange_900 = 0x7f0500aa;

    public static int deep_orange_A100 = 0x7f0500ab;

    public static int deep_orange_A200 = 0x7f0500ac;

    public static int deep_orange_A400 = 0x7f0500ad;

    public static int deep_orange_A700 = 0x7f0500ae;

    public static int green_100 = 0x7f0500dd;

    public static int green_200 = 0x7f0500de;

    public static int green_300 = 0x7f0500df;

    public static int green_400 = 0x7f0500e0;

    public static int green_50 = 0x7f0500e1;

    public static int green_500 = 0x7f0500e2;

    public static int green_600 = 0x7f0500e3;

    public static int green_700 = 0x7f0500e4;

    public static int green_800 = 0x7f0500e5;

    public static int green_900 = 0x7f0500e6;

    public static int green_A100 = 0x7f0500e7;

    public static int green_A200 = 0x7f0500e8;

    public static int green_A400 = 0x7f0500e9;

    public static int green_A700 = 0x7f0500ea;

    public static int grey_100 = 0x7f0500eb;

    public static int grey_200 = 0x7f0500ec;

    public static int grey_300 = 0x7f0500ed;

    public static int grey_400 = 0x7f0500ee;

    public static int grey_50 = 0x7f0500ef;

    public static int grey_500 = 0x7f0500f0;

    public static int grey_600 = 0x7f0500f1;

    public static int grey_700 = 0x7f0500f2;

    public static int grey_800 = 0x7f0500f3;

    public static int grey_900 = 0x7f0500f4;

    public static int indigo_100 = 0x7f0500f7;

    public static int indigo_200 = 0x7f0500f8;

    public static int indigo_300 = 0x7f0500f9;

    public static int indigo_400 = 0x7f0500fa;

    public static int indigo_50 = 0x7f0500fb;

    public static int indigo_500 = 0x7f0500fc;

    public static int indigo_600 = 0x7f0500fd;

    public static int indigo_700 = 0x7f0500fe;

    public static int indigo_800 = 0x7f0500ff;

    public static int indigo_900 = 0x7f050100;

    public static int indigo_A100 = 0x7f050101;

    public static int indigo_A200 = 0x7f050102;

    public static int indigo_A400 = 0x7f050103;

    public static int indigo_A700 = 0x7f050104;

    public static int light_blue_100 = 0x7f050105;

    public static int light_blue_200 = 0x7f050106;

    public static int light_blue_300 = 0x7f050107;

    public static int light_blue_400 = 0x7f050108;

    public static int light_blue_50 = 0x7f050109;

    public static int light_blue_500 = 0x7f05010a;

    public static int light_blue_600 = 0x7f05010b;

    public static int light_blue_700 = 0x7f05010c;

    public static int light_blue_800 = 0x7f05010d;

    public static int light_blue_900 = 0x7f05010e;

    public static int light_blue_A100 = 0x7f05010f;

    public static int light_blue_A200 = 0x7f050110;

    public static int light_blue_A400 = 0x7f050111;

    public static int light_blue_A700 = 0x7f050112;

    public static int light_green_100 = 0x7f050113;

    public static int light_green_200 = 0x7f050114;

    public static int light_green_300 = 0x7f050115;

    public static int light_green_400 = 0x7f050116;

    public static int light_green_50 = 0x7f050117;

    public static int light_green_500 = 0x7f050118;

    public static int light_green_600 = 0x7f050119;

    public static int light_green_700 = 0x7f05011a;

    public static int light_green_800 = 0x7f05011b;

    public static int light_green_900 = 0x7f05011c;

    public static int light_green_A100 = 0x7f05011d;

    public static int light_green_A200 = 0x7f05011e;

    public static int light_green_A400 = 0x7f05011f;

    public static int light_green_A700 = 0x7f050120;

    public static int lime_100 = 0x7f050121;

    public static int lime_200 = 0x7f050122;

    public static int lime_300 = 0x7f050123;

    public static int lime_400 = 0x7f050124;

    public static int lime_50 = 0x7f050125;

    public static int lime_500 = 0x7f050126;

    public static int lime_600 = 0x7f050127;

    public static int lime_700 = 0x7f050128;

    public static int lime_800 = 0x7f050129;

    public static int lime_900 = 0x7f05012a;

    public static int lime_A100 = 0x7f05012b;

    public static int lime_A200 = 0x7f05012c;

    public static int lime_A400 = 0x7f05012d;

    public static int lime_A700 = 0x7f05012e;

    public static int orange_100 = 0x7f05046b;

    public static int orange_200 = 0x7f05046c;

    public static int orange_300 = 0x7f05046d;

    public static int orange_400 = 0x7f05046e;

    public static int orange_50 = 0x7f05046f;

    public static int orange_500 = 0x7f050470;

    public static int orange_600 = 0x7f050471;

    public static int orange_700 = 0x7f050472;

    public static int orange_800 = 0x7f050473;

    public static int orange_900 = 0x7f050474;

    public static int orange_A100 = 0x7f050475;

    public static int orange_A200 = 0x7f050476;

    public static int orange_A400 = 0x7f050477;

    public static int orange_A700 = 0x7f050478;

    public static int pink_100 = 0x7f050479;

    public static int pink_200 = 0x7f05047a;

    public static int pink_300 = 0x7f05047b;

    public static int pink_400 = 0x7f05047c;

    public static int pink_50 = 0x7f05047d;

    public static int pink_500 = 0x7f05047e;

    public static int pink_600 = 0x7f05047f;

    public static int pink_700 = 0x7f050480;

    public static int pink_800 = 0x7f050481;

    public static int pink_900 = 0x7f050482;

    public static int pink_A100 = 0x7f050483;

    public static int pink_A200 = 0x7f050484;

    public static int pink_A400 = 0x7f050485;

    public static int pink_A700 = 0x7f050486;

    public static int primary = 0x7f050488;

    public static int primary_dark = 0x7f050489;

    public static int purple_100 = 0x7f050492;

    public static int purple_200 = 0x7f050493;

    public static int purple_300 = 0x7f050494;

    public static int purple_400 = 0x7f050495;

    public static int purple_50 = 0x7f050496;

    public static int purple_500 = 0x7f050497;

    public static int purple_600 = 0x7f050498;

    public static int purple_700 = 0x7f050499;

    public static int purple_800 = 0x7f05049a;

    public static int purple_900 = 0x7f05049b;

    public static int purple_A100 = 0x7f05049c;

    public static int purple_A200 = 0x7f05049d;

    public static int purple_A400 = 0x7f05049e;

    public static int purple_A700 = 0x7f05049f;

    public static int red_100 = 0x7f0504a0;

    public static int red_200 = 0x7f0504a1;

    public static int red_300 = 0x7f0504a2;

    public static int red_400 = 0x7f0504a3;

    public static int red_50 = 0x7f0504a4;

    public static int red_600 = 0x7f0504a5;

    public static int red_700 = 0x7f0504a6;

    public static int red_800 = 0x7f0504a7;

    public static int red_900 = 0x7f0504a8;

    public static int red_A100 = 0x7f0504a9;

    public static int red_A200 = 0x7f0504aa;

    public static int red_A400 = 0x7f0504ab;

    public static int red_A700 = 0x7f0504ac;

    public static int teal_200 = 0x7f0504bb;

    public static int teal_300 = 0x7f0504bc;

    public static int teal_400 = 0x7f0504bd;

    public static int teal_50 = 0x7f0504be;

    public static int teal_500 = 0x7f0504bf;

    public static int teal_600 = 0x7f0504c0;

    public static int teal_700 = 0x7f0504c1;

    public static int teal_800 = 0x7f0504c2;

    public static int teal_900 = 0x7f0504c3;

    public static int teal_A100 = 0x7f0504c4;

    public static int teal_A200 = 0x7f0504c5;

    public static int teal_A400 = 0x7f0504c6;

    public static int teal_A700 = 0x7f0504c7;

    public static int text54 = 0x7f0504c8;

    public static int text87 = 0x7f0504c9;

    public static int transparent = 0x7f0504cc;

    public static int white = 0x7f0504cf;

    public static int white_dividers = 0x7f0504d0;

    public static int white_text = 0x7f0504d1;

    public static int white_text_disabled = 0x7f0504d2;

    public static int white_text_secondary = 0x7f0504d3;

    public static int yellow_100 = 0x7f0504d4;

    public static int yellow_200 = 0x7f0504d5;

    public static int yellow_300 = 0x7f0504d6;

    public static int yellow_400 = 0x7f0504d7;

    public static int yellow_50 = 0x7f0504d8;

    public static int yellow_500 = 0x7f0504d9;

    public static int yellow_600 = 0x7f0504da;

    public static int yellow_700 = 0x7f0504db;

    public static int yellow_800 = 0x7f0504dc;

    public static int yellow_900 = 0x7f0504dd;

    public static int yellow_A100 = 0x7f0504de;

    public static int yellow_A200 = 0x7f0504df;

    public static int yellow_A400 = 0x7f0504e0;

    public static int yellow_A700 = 0x7f0504e1;

    private color() {}
  }

  public static final class dimen {
    public static int textsize_large = 0x7f060416;

    public static int textsize_medium = 0x7f060417;

    public static int textsize_small = 0x7f060418;

    public static int textsize_xlarge = 0x7f060419;

    public static int textsize_xsmall = 0x7f06041a;

    private dimen() {}
  }

  public static final class drawable {
    public static int list_adopt_memo_off = 0x7f0700b7;
    public static int action_add = 0x7f070078;

    public static int action_all = 0x7f070079;

    public static int action_back = 0x7f07007a;

    public static int action_bookmark = 0x7f07007b;

    public static int action_bookmark_grey = 0x7f07007c;

    public static int action_close = 0x7f07007d;

    public static int action_delete = 0x7f07007e;

    public static int action_done = 0x7f07007f;

    public static int action_folder = 0x7f070080;

    public static int action_home = 0x7f070081;

    public static int action_home_grey = 0x7f070082;

    public static int action_info = 0x7f070083;

    public static int action_info_grey = 0x7f070084;

    public static int action_mark = 0x7f070085;

    public static int action_mark_blue = 0x7f070086;

    public static int action_mark_green = 0x7f070087;

    public static int action_mark_grey = 0x7f070088;

    public static int action_mark_purple = 0x7f070089;

    public static int action_mark_red = 0x7f07008a;

    public static int action_mark_yellow = 0x7f07008b;

    public static int action_more = 0x7f07008c;

    public static int action_search = 0x7f07008d;

    public static int action_star = 0x7f07008e;

    public static int action_star_grey = 0x7f07008f;

    public static int action_toc = 0x7f070090;

    public static int action_toc_grey = 0x7f070091;

    public static int action_work = 0x7f070092;

    public static int action_work_grey = 0x7f070093;

    public static int btn_app_book = 0x7f0700ae;

    public static int btn_app_home = 0x7f0700af;

    public static int btn_app_info = 0x7f0700b0;

    public static int btn_app_mark = 0x7f0700b1;

    public static int btn_app_star = 0x7f0700b2;

    public static int btn_app_toc = 0x7f0700b3;

    public static int btn_app_work = 0x7f0700b4;

    public static int btn_back2 = 0x7f0700b5;

    public static int btn_home2 = 0x7f0700ba;

    public static int btn_index2 = 0x7f0700bb;

    public static int btn_link2 = 0x7f0700bc;

    public static int btn_link_plus2 = 0x7f0700bd;

    public static int btn_search2 = 0x7f0700c2;

    public static int btn_sticky2 = 0x7f0700c3;

    public static int btn_toc2 = 0x7f0700c4;

    public static int custom_progress = 0x7f0700e7;

    public static int custom_thumb = 0x7f0700e8;

    public static int header_back = 0x7f0700f9;

    public static int ic_info = 0x7f070109;

    public static int ic_launcher_background = 0x7f07010b;

    public static int ic_launcher_foreground = 0x7f07010c;

    public static int ic_launcher_monochrome = 0x7f07010d;

    public static int ic_menu_searchbar = 0x7f070111;

    public static int list_adopt_memo_on = 0x7f070119;

    public static int list_mymemo = 0x7f07011a;

    public static int list_next = 0x7f07011b;

    public static int list_sort = 0x7f07011c;

    public static int list_star = 0x7f07011d;

    public static int shadow = 0x7f070176;

    public static int view_rounded = 0x7f070185;

    private drawable() {}
  }

  public static final class id {
    public static int menu_about = 0x7f080bd4;
    public static int Close = 0x7f080b3d;
    public static int TextCopyright = 0x7f080b38;
    public static int TextProductID = 0x7f080b39;
    public static int app_name = 0x7f080b3a;
    public static int contents_title = 0x7f080b3e;
    public static int edit_text = 0x7f0800d6;
    public static int setting_version_title = 0x7f080b3b;
    public static int sticky_edit_title = 0x7f080b3f;
    public static int across_search = 0x7f080a39;
    public static int bar_itemname = 0x7f080a27;
    public static int edit_icon = 0x7f080a4a;
    public static int folder_icon = 0x7f080a4b;
    public static int folder_name = 0x7f080a33;
    public static int folder_title = 0x7f080a34;
    public static int footer = 0x7f080a26;
    public static int history_delete = 0x7f080a3a;
    public static int history_recent = 0x7f080a3b;
    public static int history_recent_title = 0x7f080a3c;
    public static int history_view = 0x7f080a3d;
    public static int layout_history = 0x7f080a3e;
    public static int license_title = 0x7f080a49;
    public static int list_check = 0x7f080a53;
    public static int list_history_icon = 0x7f080a4c;
    public static int list_history_layout2 = 0x7f080a4d;
    public static int list_history_page = 0x7f080a4e;
    public static int list_history_preview2 = 0x7f080a4f;
    public static int list_history_title2 = 0x7f080a50;
    public static int list_icon = 0x7f080a54;
    public static int list_title = 0x7f080a55;
    public static int login_btn = 0x7f080a35;
    public static int navigation_image_view = 0x7f080a93;
    public static int navigation_text = 0x7f080a94;
    public static int navigation_text_mail = 0x7f080a95;
    public static int notification_preview = 0x7f080a51;
    public static int notification_title = 0x7f080a52;
    public static int related_list = 0x7f080aa8;
    public static int related_title = 0x7f080aa9;
    public static int tab_layout = 0x7f080a3f;
    public static int userinfo_license = 0x7f080a36;
    public static int userinfo_mail = 0x7f080a37;
    public static int userinfo_pass = 0x7f080a38;
    public static int version_copyright = 0x7f080a40;
    public static int version_edit = 0x7f080a41;
    public static int version_lkey = 0x7f080a42;
    public static int version_product = 0x7f080a43;
    public static int version_title = 0x7f080a44;
    public static int version_version = 0x7f080a45;
    public static int web_view = 0x7f080293;
    public static int presearch_word = 0x7f0809f4;
    public static int list_adopt_layout1 = 0x7f0809ed;
    public static int list_adopt_layout2 = 0x7f0809ef;
    public static int list_adopt_check = 0x7f0809ec;
    public static int list_adopt_title1 = 0x7f0809ee;
    public static int list_adopt_title2 = 0x7f0809f0;
    public static int list_adopt_preview2 = 0x7f0809f1;
    public static int list_adopt_drag = 0x7f0809f3;
    public static int list_adopt_memo = 0x7f0809f2;
    public static int bar_adopt = 0x7f08008d;
    public static int bar_generic = 0x7f08008e;
    public static int bar_zaikei = 0x7f08008f;
    public static int CodeEdit = 0x7f080004;

    public static int CodeSearchLayout = 0x7f080005;

    public static int account_text = 0x7f080032;

    public static int back = 0x7f080067;

    public static int btn_data = 0x7f080075;

    public static int btn_edit = 0x7f080076;

    public static int btn_home = 0x7f080077;

    public static int btn_info = 0x7f080078;

    public static int btn_mark = 0x7f080079;

    public static int btn_star = 0x7f08007a;

    public static int btn_toc = 0x7f08007b;

    public static int content_content = 0x7f0800a0;

    public static int content_icon = 0x7f0800a1;

    public static int content_name = 0x7f0800a2;

    public static int content_pid = 0x7f0800a3;

    public static int content_section = 0x7f0800a4;

    public static int content_state = 0x7f0800a5;

    public static int fragment_app_footer = 0x7f0800f3;

    public static int home = 0x7f080106;

    public static int index = 0x7f080115;

    public static int info = 0x7f080116;

    public static int info_background = 0x7f080117;

    public static int layout = 0x7f080122;

    public static int linearLayoutActionBar = 0x7f08012a;

    public static int link = 0x7f08012b;

    public static int list_auth_check = 0x7f08012d;

    public static int list_auth_icon = 0x7f08012e;

    public static int list_auth_title = 0x7f08012f;

    public static int list_auth_valid_flg = 0x7f080130;

    public static int list_mark_mark = 0x7f080132;

    public static int list_mark_title = 0x7f080133;

    public static int list_new_drug_disclosure = 0x7f080134;

    public static int list_new_drug_title = 0x7f080135;

    public static int list_next_title = 0x7f080136;

    public static int list_normal_drag = 0x7f080137;

    public static int list_normal_icon = 0x7f080138;

    public static int list_normal_layout1 = 0x7f080139;

    public static int list_normal_layout2 = 0x7f08013a;

    public static int list_normal_layout3 = 0x7f08013b;

    public static int list_normal_parent3 = 0x7f08013c;

    public static int list_normal_prefix1 = 0x7f08013d;

    public static int list_normal_prefix2 = 0x7f08013e;

    public static int list_normal_preview2 = 0x7f08013f;

    public static int list_normal_preview3 = 0x7f080140;

    public static int list_normal_title1 = 0x7f080141;

    public static int list_normal_title2 = 0x7f080142;

    public static int list_normal_title3 = 0x7f080143;

    public static int list_search_icon = 0x7f080144;

    public static int list_search_nombre = 0x7f080145;

    public static int list_search_preview = 0x7f080146;

    public static int list_search_text = 0x7f080147;

    public static int list_search_title = 0x7f080148;

    public static int list_section_title = 0x7f080149;

    public static int list_simple_check = 0x7f08014a;

    public static int list_simple_icon = 0x7f08014b;

    public static int list_simple_radio = 0x7f08014c;

    public static int list_simple_title = 0x7f08014d;

    public static int listview_list = 0x7f08014e;

    public static int logout_btn = 0x7f080150;

    public static int menu_auth_action = 0x7f08016d;

    public static int menu_before = 0x7f08016e;

    public static int menu_contents_change = 0x7f08016f;

    public static int menu_next = 0x7f080170;

    public static int menu_plus = 0x7f080171;

    public static int menu_search = 0x7f080172;

    public static int menu_trash = 0x7f080173;

    public static int my_surface_view = 0x7f080195;

    public static int my_video_view = 0x7f080196;

    public static int navigation_bookshelf = 0x7f0801a1;

    public static int navigation_home = 0x7f0801a3;

    public static int navigation_other = 0x7f0801a5;

    public static int page_title = 0x7f0801cd;

    public static int pdf_view = 0x7f0801d6;

    public static int progress_bar = 0x7f0801e1;

    public static int root = 0x7f0801ef;

    public static int search = 0x7f0801fd;

    public static int search_image = 0x7f080204;

    public static int search_list = 0x7f080205;

    public static int search_text = 0x7f080209;

    public static int search_view = 0x7f08020a;

    public static int search_view_progress_bar = 0x7f08020b;

    public static int search_view_title = 0x7f08020c;

    public static int seek_bar = 0x7f08020e;

    public static int sticky = 0x7f08023b;

    public static int sticky_frame = 0x7f08023c;

    public static int surface_progress = 0x7f080242;

    public static int tab_navigation = 0x7f080246;

    public static int toc = 0x7f08026b;

    public static int tool_bar = 0x7f08026d;

    public static int toolbar = 0x7f08026e;

    public static int toolbar_icons = 0x7f08026f;

    public static int view_pager = 0x7f080287;

    public static int webview = 0x7f080294;

    public static int webview_view = 0x7f080295;

    private id() {}
  }

  public static final class layout {
    public static int fragment_adopt = 0x7f0b0059;
    public static int setting_version = 0x7f0b00b8;
    public static int sticky_edit = 0x7f0b00ba;
    public static int view_draglistview = 0x7f0b00bc;
    public static int activity_yakka_new = 0x7f0b002c;
    public static int bar_yakka = 0x7f0b002d;
    public static int folder_edit_dialog = 0x7f0b0053;
    public static int fragment_maillogin = 0x7f0b0056;
    public static int fragment_presearch = 0x7f0b0057;
    public static int fragment_version = 0x7f0b0058;
    public static int license = 0x7f0b005c;
    public static int list_code = 0x7f0b005d;
    public static int list_folder = 0x7f0b005e;
    public static int list_genericco = 0x7f0b005f;
    public static int list_history = 0x7f0b0060;
    public static int list_normal_bookmark = 0x7f0b0061;
    public static int list_normal_marker = 0x7f0b0062;
    public static int list_notification = 0x7f0b0063;
    public static int list_related = 0x7f0b0064;
    public static int list_select_content = 0x7f0b0065;
    public static int navigation_header = 0x7f0b0099;
    public static int related = 0x7f0b00b4;
    public static int list_presearch = 0x7f0b0055;
    public static int list_adopt = 0x7f0b0054;
    public static int searchview = 0x7f0b009b;
    public static int activity_application_book_about = 0x7f0b001c;

    public static int activity_ebook_image_viewer = 0x7f0b001e;

    public static int activity_ebook_pdf_viewer = 0x7f0b001f;

    public static int activity_listview = 0x7f0b0021;

    public static int activity_webview = 0x7f0b0025;

    public static int bar_app = 0x7f0b0026;

    public static int blank = 0x7f0b0027;

    public static int code_search_dialog = 0x7f0b0028;

    public static int fragment_app = 0x7f0b003b;

    public static int fragment_image_my = 0x7f0b0040;

    public static int fragment_import = 0x7f0b0041;

    public static int fragment_pdf_my = 0x7f0b0042;

    public static int fragment_userinfo = 0x7f0b0043;

    public static int list_auth = 0x7f0b0047;

    public static int list_content = 0x7f0b0048;

    public static int list_drug_detail = 0x7f0b0049;

    public static int list_mark = 0x7f0b004a;

    public static int list_next = 0x7f0b004b;

    public static int list_normal = 0x7f0b004c;

    public static int list_search = 0x7f0b004d;

    public static int list_section = 0x7f0b004e;

    public static int list_section_reader = 0x7f0b004f;

    public static int list_simple = 0x7f0b0050;

    public static int view_listview = 0x7f0b00aa;

    public static int view_search = 0x7f0b00ab;

    public static int view_webview = 0x7f0b00ac;

    private layout() {}
  }

  public static final class menu {
    public static int adopt = 0x7f0d0008;
    public static int app = 0x7f0d0000;

    public static int auth = 0x7f0d0001;

    public static int drug_detail = 0x7f0d0003;

    public static int sticky = 0x7f0d0005;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;

    private mipmap() {}
  }

  public static final class navigation {
    public static int tab_navigation = 0x7f0f0000;

    private navigation() {}
  }

  public static final class string {
    public static int bar_adopt = 0x7f12021d;
    public static int bar_generic = 0x7f12021e;
    public static int bar_zaikei = 0x7f12021f;
    public static int BODY_AUTH_ERR = 0x7f120000;

    public static int BODY_CONNECTION_ERR = 0x7f120001;

    public static int BODY_DATA_ERR_STORAGE = 0x7f120002;

    public static int BODY_ERR_CS = 0x7f120003;

    public static int BODY_FILE_NOT_FOUND = 0x7f120004;

    public static int CONFIRM_MESSAGE = 0x7f120005;

    public static int ContentsFullTextNone = 0x7f120006;

    public static int GetPageWordsNone = 0x7f120007;

    public static int InstallSuccess = 0x7f120008;

    public static int RelatedResultNone = 0x7f120009;

    public static int RunningDownload = 0x7f12000a;

    public static int RunningUnZip = 0x7f12000b;

    public static int STRING_CANCEL = 0x7f12000c;

    public static int STRING_OK = 0x7f12000d;

    public static int SearchHint = 0x7f12000e;

    public static int SearchRelatedWait = 0x7f12000f;

    public static int SelectMovieTitle = 0x7f120010;

    public static int TITLE_AUTH_ERR = 0x7f120011;

    public static int TITLE_CONNECTION_ERR = 0x7f120012;

    public static int TITLE_ERR = 0x7f120013;

    public static int TITLE_LICENSE_ERR = 0x7f120014;

    public static int UnZipFail = 0x7f120015;

    public static int UnZipStop = 0x7f120016;

    public static int app_name = 0x7f120039;

    public static int app_name_short = 0x7f12003a;

    public static int application_book_data_delete_confirm_message = 0x7f120040;

    public static int application_book_data_delete_confirm_title = 0x7f120041;

    public static int application_book_data_header_bookmark = 0x7f120042;

    public static int application_book_data_header_history = 0x7f120043;

    public static int application_book_data_header_memo = 0x7f120044;

    public static int application_book_data_subtitle = 0x7f120045;

    public static int bar_data = 0x7f120056;

    public static int bar_edit = 0x7f120057;

    public static int bar_home = 0x7f120058;

    public static int bar_info = 0x7f120059;

    public static int bar_mark = 0x7f12005a;

    public static int bar_star = 0x7f12005b;

    public static int bar_toc = 0x7f12005c;

    public static int check = 0x7f1200a3;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f1200a7;

    public static int com_google_firebase_crashlytics_version_control_info = 0x7f1200a8;

    public static int default_web_client_id = 0x7f1200ee;

    public static int disclosure = 0x7f1200f0;

    public static int gcm_defaultSenderId = 0x7f1200fe;

    public static int google_api_key = 0x7f120119;

    public static int google_app_id = 0x7f12011a;

    public static int google_crash_reporting_api_key = 0x7f12011b;

    public static int google_storage_bucket = 0x7f12011c;

    public static int icon = 0x7f12012d;

    public static int import_add = 0x7f12012f;

    public static int import_adopt_add = 0x7f120130;

    public static int import_adopt_delete = 0x7f120131;

    public static int import_bookmark = 0x7f120132;

    public static int import_delete = 0x7f120133;

    public static int import_memo = 0x7f120134;

    public static int marking = 0x7f1201a9;

    public static int menu_auth_action = 0x7f1201ca;

    public static int menu_before = 0x7f1201cb;

    public static int menu_contents_change = 0x7f1201cc;

    public static int menu_edit = 0x7f1201cd;

    public static int menu_init = 0x7f1201ce;

    public static int menu_itemname = 0x7f1201cf;

    public static int menu_m2plus = 0x7f1201d0;

    public static int menu_next = 0x7f1201d1;

    public static int menu_other = 0x7f1201d2;

    public static int menu_plus = 0x7f1201d3;

    public static int menu_rotation = 0x7f1201d4;

    public static int menu_search = 0x7f1201d5;

    public static int menu_toc = 0x7f1201d6;

    public static int menu_trash = 0x7f1201d7;

    public static int menu_view = 0x7f1201d8;

    public static int project_id = 0x7f120237;

    public static int radio = 0x7f120238;

    public static int setting_userInfo_id_token = 0x7f120240;

    public static int setting_userInfo_point = 0x7f120241;

    public static int sort = 0x7f120245;

    public static int title_activity_user_info = 0x7f120266;

    public static int valid = 0x7f120288;

    public static int version_copyright = 0x7f120289;

    private string() {}
  }

  public static final class style {
    public static int AppThemeOld = 0x7f13000f;

    public static int AppTheme_Login = 0x7f13000e;

    public static int AppTitleTextView = 0x7f130010;

    public static int BarButton = 0x7f130011;

    public static int DrawerArrowStyle = 0x7f130135;

    public static int FepButton = 0x7f130138;

    public static int HorizontalSpacer = 0x7f13013a;

    public static int InfoImage = 0x7f13013b;

    public static int LayoutActionBar = 0x7f13013c;

    public static int LayoutHorizontal = 0x7f13013d;

    public static int LayoutVertical = 0x7f13013e;

    public static int ListFont = 0x7f13013f;

    public static int ListIcon = 0x7f130140;

    public static int ListNombre = 0x7f130141;

    public static int ListPreview = 0x7f130142;

    public static int ListRelated = 0x7f130143;

    public static int ListSearch = 0x7f130144;

    public static int ListSection = 0x7f130145;

    public static int ListSticky = 0x7f130146;

    public static int ListTitle = 0x7f130147;

    public static int ListTitleFont = 0x7f130148;

    public static int ListView = 0x7f130149;

    public static int MyButton = 0x7f130164;

    public static int NormalFont = 0x7f130165;

    public static int OverFlow = 0x7f130166;

    public static int PageTitle = 0x7f130167;

    public static int PreviewFont = 0x7f130195;

    public static int SearchText = 0x7f1301a7;

    public static int TextColorBlack = 0x7f1302a1;

    public static int TextColorGray = 0x7f1302a2;

    public static int TextColorWhite = 0x7f1302a3;

    public static int ToolBarIcon = 0x7f13038b;

    public static int ToolbarStyle = 0x7f13038c;

    public static int ToolbarTextStyleMidTitle = 0x7f13038d;

    public static int ToolbarTextStyleSmallTitle = 0x7f13038e;

    public static int ToolbarTextStyleSubTitle = 0x7f13038f;

    public static int ToolbarTextStyleTitle = 0x7f130390;

    private style() {}
  }

  public static final class xml {
    public static int ats = 0x7f150002;

    public static int backup_rules = 0x7f150003;

    public static int data_extraction_rules = 0x7f150004;

    private xml() {}
  }
  public static final class array {
    public static int dialog_adopt = 0x7f110000;
    public static int dialog_generic = 0x7f110001;
    public static int dialog_zaikei = 0x7f110002;
  }
}
