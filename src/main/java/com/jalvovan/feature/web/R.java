package com.jalvovan.feature.web;

public final class R {

    public static final class id {
        public static int progress_bar = 2131231201;
        public static int toolbar = 2131231342;
        public static int web_view = 2131231379;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_web = 2131427364;

        private layout() {
        }
    }

    private R() {
    }
}
