/*
 * Mirrors MemoPlace: list and search result, with identical string values.
 */
package com.jalvovan.domain.eop.data

enum class StickyPlace(val value: String) {
    /**
     * 一覧
     */
    LIST("list"),
    /**
     * 検索結果
     */
    SEARCH_RESULT("search_result")
}
