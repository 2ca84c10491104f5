/*
 * Deprecated image block record tying a productKey and uid to one fileName.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedImageBlockEntity(
    val productKey: String,

    /** 사용자구분 */
    val uid: String,

    val fileName: String,
)
