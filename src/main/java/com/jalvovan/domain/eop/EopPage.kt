/*
 * Enumerates pages, each tied to a fixed string in value. Changing a string alters any output
 * built from it, while constant names can be renamed freely.
 */
package com.jalvovan.domain.eop

enum class EopPage(val value: String) {
    /**
     * These five values follow a numbered m2p_ pattern, so they cannot be derived from the
     * constant names.
     */
    LAUNCH("m2p_0_0_0"),
    TRIAL_BOOK_LIST("m2p_0_0_8"),
    EBOOK_VIEWER("m2p_0_1_2"),
    APP_BOOK_VIEWER("m2p_0_1_4"),
    MARKER_LIST_OLD("m2p_0_1_8"),
    /**
     * From here to the end, each value is its constant's name in lowercase.
     */
    TABBAR("tabbar"),
    HOME("home"),
    BOOKSHELF("bookshelf"),
    BOOKS_IN_FOLDER("books_in_folder"),
    BOOKS_IN_FOLDER_WITH_FOLDER_CREATION("books_in_folder_with_folder_creation"),
    BOOKSHELF_MENU("bookshelf_menu"),
    BOOKMARK("bookmark"),
    BOOKSHELF_MENU_COMMON_FILTER("bookshelf_menu_common_filter"),
    HISTORY("history"),
    STICKY("sticky"),
    STICKY_FILTER("sticky_filter"),
    MEMO("memo"),
    MEMO_SEARCH("memo_search"),
    MARKER("marker"),
    MARKER_FILTER("marker_filter"),
    OTHER("other"),
    USER_INFORMATION("user_information"),
    CALCULATOR_TOP("calculator_top"),
    DOWNLOAD_BOOK("download_book"),
    DOWNLOAD_TRIAL_BOOK("download_trial_book"),
    VISIBLE_SETTING("visible_setting"),
    APP_VERSION("app_version"),
    CROSS_SEARCH("cross_search"),
    CROSS_SEARCH_RESULT("cross_search_result"),
    CROSS_SEARCH_FILTER("cross_search_filter"),
    MODAL("modal"),
    /**
     * Shares its string with EopAction.PUSH, yet the two belong to separate types.
     */
    PUSH("push")
}
