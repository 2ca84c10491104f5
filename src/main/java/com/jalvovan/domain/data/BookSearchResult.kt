/*
 * Carries one book search hit, where only type and nombre are non-null.
 */
package com.jalvovan.domain.data

data class BookSearchResult(
    val type: String,
    val page: Int?,
    val sort: Int?,
    val nombre: String,
    val title: String?,
    val sentence: String?
)
