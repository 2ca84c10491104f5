/*
 * Holds a title and description, either of which may be null.
 */
package com.jalvovan.domain.data

data class ImportantWord(
    val title: String?,
    val description: String?,
)
