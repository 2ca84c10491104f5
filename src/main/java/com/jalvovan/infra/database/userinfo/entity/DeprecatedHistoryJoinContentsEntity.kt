/*
 * Holds a deprecated history entry together with a name that may be null.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedHistoryJoinContentsEntity(
    val history: DeprecatedHistoryEntity,
    val name: String?,
)
