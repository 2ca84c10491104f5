/*
 * Row data holding a system code, a processing code and date text.
 */
package com.jalvovan.infra.database.app.entity

data class AdoptDrugEntity(
    val rowId: Int,
    val systemCode: String,
    val receiptElectronicProcessingCode: String,
    val date: String
)
