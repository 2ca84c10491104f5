/*
 * Immutable row holding an integer id and three nullable text fields.
 */
package com.jalvovan.infra.database.userinfo.entity

@Deprecated("")
data class DeprecatedAdoptDrugEntity (
    val rowId: Int,
    val appId: String?,
    val receiptElectronicProcessingCode: String?,
    val date: String?,
)
