package com.jalvovan.feature.visiblesetting;

public final class R {

    public static final class drawable {
        public static int visiblesetting_icon_download = 2131165574;

        private drawable() {
        }
    }

    public static final class string {
        public static int visiblesetting_all = 2131886730;
        public static int visiblesetting_not_downloaded = 2131886731;
        public static int visiblesetting_search_placeholder = 2131886732;
        public static int visiblesetting_title = 2131886733;

        private string() {
        }
    }

    private R() {
    }
}
