/*
 * Immutable value for one product row: its identifying and pricing fields may be null, while its
 * three flags are always set.
 */
package com.jalvovan.domain.data.product.genericco

import com.jalvovan.domain.data.ReceiptElectronicProcessingCode

/**
 * Being a data class, equality compares all nine fields.
 */
data class GenericcoProduct(val receiptElectronicProcessingCode: ReceiptElectronicProcessingCode?,
                            val kUid: String?,
                            val lineNumber: Int?,
                            val name: String?,
                            val drugPrice: Float?,
                            val percentage: Int?,
                            val isGeneric: Boolean,
                            val isAdoptDrug: Boolean,
                            val hasAdoptDrugMemo: Boolean)
