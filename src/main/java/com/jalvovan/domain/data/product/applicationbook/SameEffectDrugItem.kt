/*
 * Holds one same-effect drug entry: code, kUid and name may each be null, while both flags are
 * always set.
 */
package com.jalvovan.domain.data.product.applicationbook

import com.jalvovan.domain.data.ReceiptElectronicProcessingCode

data class SameEffectDrugItem(
    val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
    val kUid: String?,
    val name: String?,
    val isAdoptDrug: Boolean,
    val hasAdoptDrugMemo: Boolean
)
