/*
 * Immutable history record; appId, uid and pageAnchor are never null, while the other fields may
 * be null.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedHistoryEntity (
    val appId: String,
    val uid: String,
    val pageAnchor: String,
    val title: String?,
    val date: String?,
    val page: String?,
    val nombre: String?
)
