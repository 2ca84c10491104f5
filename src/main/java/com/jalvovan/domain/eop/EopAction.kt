/*
 * Enumerates action kinds, each mapped to a lowercase snake_case string held in value.
 */
package com.jalvovan.domain.eop

enum class EopAction(val value: String) {
    BOOK_PAGEVIEW("book_pageview"),
    LAUNCH("launch"),
    PAGEVIEW("pageview"),
    PUSH("push"),
    SEARCH("search"),
    TAP("tap"),
    VIEW("view")
}
