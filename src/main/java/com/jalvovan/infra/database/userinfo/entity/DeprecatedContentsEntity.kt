/*
 * Row with a non-null rowId and twelve nullable columns; only trialPeriod and appOrder are
 * integers, while delete, valid and lastCheckDate are strings.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedContentsEntity(
    val rowId: Int,
    val productKey: String?,
    val name: String?,
    val licenseKey: String?,
    val mask: String?,
    val version: String?,
    val delete: String?,
    val valid: String?,
    val trialPeriod: Int?,
    val trialRegistered: String?,
    val copyright: String?,
    val appOrder: Int?,
    val lastCheckDate: String?,
)
