/*
 * Immutable page record in which only nombre is non-null, so it must always be supplied.
 */
package com.jalvovan.domain.data

data class Page(
    val page: Int?,
    val nombre: String,
    val title: String?,
    val width: String?,
    val height: String?
)
