package com.jalvovan.feature.bookmark;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }
        public static int bookmark_delete_confirm_message = 2131886184;
        public static int bookmark_delete_confirm_ok = 2131886185;
        public static int bookmark_title = 2131886186;
        public static int bookmark_title_delete = 2131886187;
    }

    public static final class layout {
        private layout() {
        }
        public static int fragment_bookmark = 2131427430;
    }

    public static final class id {
        private id() {
        }
        public static int compose_view = 2131230870;
        public static int toolbar = 2131231342;
    }
}
