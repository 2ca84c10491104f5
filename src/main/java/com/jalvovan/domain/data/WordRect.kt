/*
 * Pairs a word with its page and string-typed position and size.
 */
package com.jalvovan.domain.data

data class WordRect(
    val id: Int?,
    val page: Int?,
    val word: String?,
    val x: String?,
    val y: String?,
    val width: String?,
    val height: String?
)
