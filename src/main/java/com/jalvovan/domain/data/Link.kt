package com.jalvovan.domain.data

/**
 * リンク
 */
data class Link(
    val id: Int?,
    val page: Int?,
    val x: String?,
    val y: String?,
    val width: String?,
    val height: String?,
    val url: String?,
    val word: String?,
)
