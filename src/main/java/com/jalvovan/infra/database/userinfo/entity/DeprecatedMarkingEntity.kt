/*
 * Deprecated marking record where appId, uid and spanId are required and the rest may be null.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedMarkingEntity(
    val appId: String,

    val uid: String,

    val spanId: String,

    val text: String?,

    val color: String?,

    val date: String?,
)
