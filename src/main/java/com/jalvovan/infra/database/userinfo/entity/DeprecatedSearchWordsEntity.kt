/*
 * Holds one saved search-word row, with its time stored as nullable text.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedSearchWordsEntity(
    val rowId: Int,
    val appId: String?,
    val word: String?,
    val time: String?,
)
