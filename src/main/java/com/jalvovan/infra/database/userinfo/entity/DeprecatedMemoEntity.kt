/*
 * Deprecated memo record in which rowId is required and every other field is nullable.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedMemoEntity(
    val rowId: Int,

    val productKey: String?,

    val uid: String?,

    val title: String?,

    val text: String?,

    val memoOrder: Int?,
)
