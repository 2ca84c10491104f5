package com.jalvovan.feature.tab.bookshelf;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int bookshelf_icon_bookmark = 2131165343;
        public static int bookshelf_icon_checkbox_off = 2131165344;
        public static int bookshelf_icon_checkbox_on = 2131165345;
        public static int bookshelf_icon_download = 2131165346;
        public static int bookshelf_icon_edit = 2131165347;
        public static int bookshelf_icon_folder_sort = 2131165348;
        public static int bookshelf_icon_grid = 2131165349;
        public static int bookshelf_icon_history = 2131165350;
        public static int bookshelf_icon_list = 2131165351;
        public static int bookshelf_icon_marker = 2131165352;
        public static int bookshelf_icon_memo = 2131165353;
        public static int bookshelf_icon_setting = 2131165354;
        public static int bookshelf_icon_sort = 2131165355;
        public static int bookshelf_icon_sticky = 2131165356;
        public static int bookshelf_icon_trash = 2131165357;
    }

    public static final class string {

        private string() {
        }

        public static int bookshelf_content_description_display_mode = 2131886189;
        public static int bookshelf_content_description_icon = 2131886190;

        public static int bookshelf_folder_all = 2131886191;
        public static int bookshelf_folder_create = 2131886192;

        public static int bookshelf_folder_dialog_create_message = 2131886193;
        public static int bookshelf_folder_dialog_create_ok = 2131886194;
        public static int bookshelf_folder_dialog_create_title = 2131886195;

        public static int bookshelf_folder_dialog_delete_message = 2131886196;
        public static int bookshelf_folder_dialog_delete_ok = 2131886197;
        public static int bookshelf_folder_dialog_delete_title = 2131886198;

        public static int bookshelf_folder_dialog_input_placeholder = 2131886199;

        public static int bookshelf_folder_dialog_rename_message = 2131886200;
        public static int bookshelf_folder_dialog_rename_ok = 2131886201;
        public static int bookshelf_folder_dialog_rename_title = 2131886202;

        public static int bookshelf_folder_setting_delete = 2131886203;
        public static int bookshelf_folder_setting_rename = 2131886204;
        public static int bookshelf_folder_setting_title = 2131886205;

        public static int bookshelf_menu_bookmark = 2131886206;
        public static int bookshelf_menu_delete_downloaded_books = 2131886207;
        public static int bookshelf_menu_folder_sort = 2131886208;
        public static int bookshelf_menu_history = 2131886209;
        public static int bookshelf_menu_marker = 2131886210;
        public static int bookshelf_menu_memo = 2131886211;
        public static int bookshelf_menu_sticky = 2131886212;

        public static int bookshelf_option_edit = 2131886213;
        public static int bookshelf_option_not_downloaded_only = 2131886214;
        public static int bookshelf_option_setting = 2131886215;
    }
}
