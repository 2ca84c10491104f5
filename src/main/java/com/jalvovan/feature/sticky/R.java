package com.jalvovan.feature.sticky;

public final class R {
    private R() { /* no instances */ }

    public static final class drawable {
        public static int sticky_icon_close = 0x7f070178;

        private drawable() { /* no instances */ }
    }

    public static final class string {
        public static int sticky_delete_confirm_message = 0x7f12024a;
        public static int sticky_delete_confirm_ok = 0x7f12024b;
        public static int sticky_search_placeholder = 0x7f12024c;
        public static int sticky_title = 0x7f12024d;
        public static int sticky_title_delete = 0x7f12024e;

        private string() { /* no instances */ }
    }
}
