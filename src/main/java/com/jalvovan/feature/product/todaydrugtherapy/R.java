package com.jalvovan.feature.product.todaydrugtherapy;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int todaydrugtherapy_icon_memo_off = 2131165569;
        public static int todaydrugtherapy_icon_memo_on = 2131165570;

        private drawable() {
        }
    }

    public static final class id {
        public static int compose_view = 2131230870;
        public static int menu_search = 2131231090;
        public static int toolbar = 2131231342;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_identification_code_search = 2131427360;

        private layout() {
        }
    }

    public static final class menu {
        public static int todaydrugtherapy_menu_identification_code_search = 2131558407;

        private menu() {
        }
    }

    public static final class string {
        public static int todaydrugtherapy_bookmark_subtitle = 2131886695;
        public static int todaydrugtherapy_drug_price_footer_adopt_drug_title = 2131886696;
        public static int todaydrugtherapy_drug_price_footer_adopt_drug_type_all = 2131886697;
        public static int todaydrugtherapy_drug_price_footer_adopt_drug_type_minus = 2131886698;
        public static int todaydrugtherapy_drug_price_footer_adopt_drug_type_plus = 2131886699;
        public static int todaydrugtherapy_drug_price_footer_dosage_form_title = 2131886700;
        public static int todaydrugtherapy_drug_price_footer_dosage_form_type_all = 2131886701;
        public static int todaydrugtherapy_drug_price_footer_dosage_form_type_injectable = 2131886702;
        public static int todaydrugtherapy_drug_price_footer_dosage_form_type_internal_use = 2131886703;
        public static int todaydrugtherapy_drug_price_footer_dosage_form_type_topical = 2131886704;
        public static int todaydrugtherapy_drug_price_footer_generic_title = 2131886705;
        public static int todaydrugtherapy_drug_price_footer_generic_type_all = 2131886706;
        public static int todaydrugtherapy_drug_price_footer_generic_type_brand_name = 2131886707;
        public static int todaydrugtherapy_drug_price_footer_generic_type_generic = 2131886708;
        public static int todaydrugtherapy_drug_price_footer_product_group_title = 2131886709;
        public static int todaydrugtherapy_drug_price_footer_product_group_type_all = 2131886710;
        public static int todaydrugtherapy_drug_price_list_icon_brand = 2131886711;
        public static int todaydrugtherapy_drug_price_list_icon_generic = 2131886712;
        public static int todaydrugtherapy_drug_price_list_memo_content_description = 2131886713;
        public static int todaydrugtherapy_drug_price_list_percentage = 2131886714;
        public static int todaydrugtherapy_drug_price_refresh_content_description = 2131886715;
        public static int todaydrugtherapy_drug_price_subtitle = 2131886716;
        public static int todaydrugtherapy_identification_code_search_error_load_failed = 2131886717;
        public static int todaydrugtherapy_identification_code_search_menu_search = 2131886718;
        public static int todaydrugtherapy_identification_code_search_search_placeholder = 2131886719;
        public static int todaydrugtherapy_identification_code_search_search_result_category_and_code = 2131886720;
        public static int todaydrugtherapy_identification_code_search_search_result_read_more = 2131886721;
        public static int todaydrugtherapy_identification_code_search_subtitle = 2131886722;
        public static int todaydrugtherapy_memo_subtitle = 2131886723;

        private string() {
        }
    }
}
