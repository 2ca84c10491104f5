/*
 * Pairs a nullable bookmark with a separate nullable name value.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedBookmarkJoinContentsEntity(
    val bookmark: DeprecatedBookmarkEntity?,
    val name: String?,
)
