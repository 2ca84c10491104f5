/*
 * Pairs a deprecated marking record with a name that may be null.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedMarkingJoinContentsEntity(
    val marking: DeprecatedMarkingEntity,
    val name: String?,
)
