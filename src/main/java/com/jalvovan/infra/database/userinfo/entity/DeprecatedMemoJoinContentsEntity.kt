/*
 * Pairs a deprecated memo with a name, and either one may be null.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedMemoJoinContentsEntity(
    val memo: DeprecatedMemoEntity?,
    val name: String?,
)
