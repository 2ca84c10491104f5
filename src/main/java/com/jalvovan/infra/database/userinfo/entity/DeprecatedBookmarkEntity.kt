/*
 * Holds one bookmark row, and every field except rowId may be null.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedBookmarkEntity(
    val rowId: Int,
    val productKey: String?,
    val uid: String?,
    val anchor: String?,
    val title: String?,
    val bookOrder: Int?,
)
