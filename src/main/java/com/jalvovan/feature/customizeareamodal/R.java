package com.jalvovan.feature.customizeareamodal;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int customizeareamodal_show_detail = 2131886315;
    }
}
