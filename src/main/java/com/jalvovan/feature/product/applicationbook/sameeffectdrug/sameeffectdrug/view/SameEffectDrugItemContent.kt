/*
 * Draws one lazy-list row by taking the SameEffectDrugItem at the given index and rendering it
 * with SameEffectDrugItemRow, leaving the LazyItemScope argument unused. Each of the three row
 * callbacks forwards that item's nullable receiptElectronicProcessingCode to the matching handler
 * passed to the constructor.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.product.applicationbook.SameEffectDrugItem

internal class SameEffectDrugItemContent(
    private val items: List<SameEffectDrugItem>,
    private val onClickItem: (ReceiptElectronicProcessingCode?) -> Unit,
    private val onClickCheckbox: (ReceiptElectronicProcessingCode?) -> Unit,
    private val onClickMemo: (ReceiptElectronicProcessingCode?) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        SameEffectDrugItemRow(
            item = item,
            onClickItem = { onClickItem(item.receiptElectronicProcessingCode) },
            onClickCheckbox = { onClickCheckbox(item.receiptElectronicProcessingCode) },
            onClickMemo = { onClickMemo(item.receiptElectronicProcessingCode) }
        )
    }
}
