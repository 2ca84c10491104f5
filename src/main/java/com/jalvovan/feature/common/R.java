package com.jalvovan.feature.common;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int common_slide_in_right = 0x7f020018;
        public static int common_slide_out_left = 0x7f020019;
    }

    public static final class color {
        private color() {
        }

        public static int common_bg = 2131034213;
        public static int common_bg_header = 2131034214;
        public static int common_bg_tab = 2131034215;
        public static int common_icon_tab = 2131034227;
        public static int common_icon_tab_active = 2131034228;
        public static int common_primary = 2131034229;
        public static int common_primitive_black = 2131034230;
        public static int common_primitive_gray01 = 2131034231;
        public static int common_primitive_gray03 = 2131034232;
        public static int common_primitive_main01 = 2131034233;
        public static int common_primitive_main02 = 2131034234;
        public static int common_primitive_main03 = 2131034235;
        public static int common_primitive_main04 = 2131034236;
        public static int common_primitive_main05 = 2131034237;
        public static int common_primitive_main06 = 2131034238;
        public static int common_primitive_main07 = 2131034239;
        public static int common_primitive_white = 2131034240;
        public static int common_text_black = 2131034241;
        public static int common_text_tab = 2131034242;
        public static int common_text_tab_active = 2131034243;
        public static int common_white = 2131034244;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int common_font_large = 2131099734;
        public static int common_font_medium = 2131099735;
        public static int common_font_small = 2131099736;
        public static int common_heading_xs = 2131099737;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int common_icon_back = 2131165400;
        public static int common_icon_bookmark = 2131165401;
        public static int common_icon_check_off = 2131165402;
        public static int common_icon_check_on = 2131165403;
        public static int common_icon_chevron_right = 2131165404;
        public static int common_icon_close = 2131165405;
        public static int common_icon_close_fill = 2131165406;
        public static int common_icon_equalizer = 2131165407;
        public static int common_icon_information = 2131165408;
        public static int common_icon_refresh = 2131165409;
        public static int common_icon_search = 2131165410;
        public static int common_icon_trash = 2131165411;
        public static int common_no_image = 2131165412;
    }

    public static final class id {
        public static int list_normal_icon = 0x7f080138;
        public static int list_normal_title1 = 0x7f080141;
        private id() {
        }

        public static int edit_text = 2131230934;
        public static int text_input_layout = 2131231327;
    }

    public static final class layout {
        public static int adapter_item_picker = 0x7f0b002a;
        private layout() {
        }

        public static int common_alert_dialog_edit_text = 2131427369;
    }

    public static final class string {
        private string() {
        }

        public static int common_book_version_copyright = 2131886249;
        public static int common_book_version_license_key = 2131886250;
        public static int common_book_version_product_id = 2131886251;
        public static int common_book_version_version = 2131886252;
        public static int common_cancel = 2131886253;
        public static int common_close = 2131886254;
        public static int common_content_description_back = 2131886255;
        public static int common_content_description_clear = 2131886256;
        public static int common_content_description_close = 2131886257;
        public static int common_content_description_delete = 2131886258;
        public static int common_content_description_icon = 2131886259;
        public static int common_content_description_selected = 2131886260;
        public static int common_content_description_sort = 2131886261;
        public static int common_content_description_unselected = 2131886262;
        public static int common_date_format_yyyy_m_d = 2131886263;
        public static int common_delete = 2131886264;
        public static int common_delete_deselect_all = 2131886265;
        public static int common_delete_select_all = 2131886266;
        public static int common_error_connection_failed = 2131886267;
        public static int common_error_license_device_limit_exceeded_message = 2131886268;
        public static int common_error_license_device_limit_exceeded_ok = 2131886269;
        public static int common_error_license_device_limit_exceeded_title = 2131886270;
        public static int common_error_message_book_not_found = 2131886271;
        public static int common_error_message_folder_name_duplicate = 2131886272;
        public static int common_error_message_folder_name_empty = 2131886273;
        public static int common_error_message_license_expired = 2131886274;
        public static int common_error_message_maintenance = 2131886275;
        public static int common_error_message_not_available = 2131886276;
        public static int common_error_message_offline = 2131886277;
        public static int common_error_message_other = 2131886278;
        public static int common_error_message_time_out = 2131886279;
        public static int common_error_message_trial_expired = 2131886280;
        public static int common_error_message_unauthorized = 2131886281;
        public static int common_error_no_license_message = 2131886282;
        public static int common_error_no_license_ok = 2131886283;
        public static int common_error_no_license_title = 2131886284;
        public static int common_filter_all = 2131886285;
        public static int common_marker_color_blue = 2131886301;
        public static int common_marker_color_green = 2131886302;
        public static int common_marker_color_purple = 2131886303;
        public static int common_marker_color_red = 2131886304;
        public static int common_marker_color_yellow = 2131886305;
        public static int common_no = 2131886306;
        public static int common_ok = 2131886307;
        public static int common_refresh = 2131886309;
        public static int common_yes = 2131886312;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131951627;
        public static int AppTheme_AlertDialog = 2131951628;
        public static int AppTheme_BottomSheetDialog = 2131951629;
        public static int Theme_Transparent = 2131952402;
        public static int common_Toolbar = 2131952942;
        public static int common_ToolbarSubtitleTextAppearance = 2131952943;
        public static int common_ToolbarTitleTextAppearance = 2131952944;
        public static int common_ToolbarTitleTextAppearanceMiddle = 2131952945;
        public static int common_ToolbarTitleTextAppearanceSmall = 2131952946;
    }
}
