/*
 * Carries one full-text search hit; only nombre must be present, the rest may be null.
 */
package com.jalvovan.domain.data

data class FullTextSearchResult2(
    val page: String?,
    val nombre: String,
    val title: String?,
    val sentence: String?,
)
