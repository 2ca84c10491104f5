package com.jalvovan.feature.memo;

public final class R {
    private R() {
    }

    public static final class id {
        public static int edit = 2131230932;
        public static int link = 2131231019;
        public static int toolbar = 2131231342;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_memo = 2131427374;
        public static int activity_memo_edit = 2131427362;

        private layout() {
        }
    }

    public static final class menu {
        public static int memo_edit_menu = 2131558404;

        private menu() {
        }
    }

    public static final class string {
        public static int memo_delete_confirm_message = 2131886528;
        public static int memo_delete_confirm_ok = 2131886529;
        public static int memo_edit_error_content_deleted = 2131886530;
        public static int memo_edit_link_content_description = 2131886531;
        public static int memo_edit_title_adopt_drug_memo = 2131886532;
        public static int memo_edit_title_my_memo = 2131886533;
        public static int memo_my_memo = 2131886534;
        public static int memo_search_placeholder = 2131886535;
        public static int memo_title = 2131886536;
        public static int memo_title_delete = 2131886537;

        private string() {
        }
    }

    public static final class drawable {
        public static int memo_icon_link = 2131165494;

        private drawable() {
        }
    }
}
