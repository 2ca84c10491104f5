package com.jalvovan.feature.product.genericco;

public final class R {

    private R() {}

    public static final class drawable {

        private drawable() {}

        public static int genericco_icon_memo_off = 2131165429;
        public static int genericco_icon_memo_on = 2131165430;
    }

    public static final class string {

        private string() {}

        public static int genericco_edit_bookmark = 2131886335;
        public static int genericco_edit_bookmark_plus = 2131886336;
        public static int genericco_edit_content_description = 2131886337;
        public static int genericco_edit_memo = 2131886338;
        public static int genericco_edit_memo_plus = 2131886339;
        public static int genericco_error_data_not_included_in_today_drug_therapy = 2131886340;
        public static int genericco_error_today_drug_therapy_not_installed = 2131886341;
        public static int genericco_footer_adopt_drug_title = 2131886342;
        public static int genericco_footer_adopt_drug_type_all = 2131886343;
        public static int genericco_footer_adopt_drug_type_minus = 2131886344;
        public static int genericco_footer_adopt_drug_type_plus = 2131886345;
        public static int genericco_footer_dosage_form_title = 2131886346;
        public static int genericco_footer_dosage_form_type_all = 2131886347;
        public static int genericco_footer_dosage_form_type_injectable = 2131886348;
        public static int genericco_footer_dosage_form_type_internal_use = 2131886349;
        public static int genericco_footer_dosage_form_type_topical = 2131886350;
        public static int genericco_footer_generic_title = 2131886351;
        public static int genericco_footer_generic_type_all = 2131886352;
        public static int genericco_footer_generic_type_brand_name = 2131886353;
        public static int genericco_footer_generic_type_generic = 2131886354;
        public static int genericco_list_icon_brand = 2131886355;
        public static int genericco_list_icon_generic = 2131886356;
        public static int genericco_list_memo_content_description = 2131886357;
        public static int genericco_list_percentage = 2131886358;
        public static int genericco_refresh_content_description = 2131886359;
        public static int genericco_title = 2131886360;
    }
}
