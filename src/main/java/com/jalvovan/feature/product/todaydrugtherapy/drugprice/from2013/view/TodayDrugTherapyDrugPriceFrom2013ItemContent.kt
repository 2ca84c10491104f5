/*
 * Draws one row of the 2013 price list. It takes the item at the given position and renders it
 * with TodayDrugTherapyDrugPriceFrom2013ItemRow. The row gets the list type from the UiState given
 * at construction, plus checkbox and memo click handlers bound to that item.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Item
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel

/**
 * 薬価の変遷(2013～)表示 - LazyList - アイテムコンテンツ
 */
class TodayDrugTherapyDrugPriceFrom2013ItemContent(
    private val items: List<TodayDrugTherapyDrugPriceFrom2013Item>,
    private val state: TodayDrugTherapyDrugPriceFrom2013ViewModel.UiState,
    private val onClickCheckbox: (item: TodayDrugTherapyDrugPriceFrom2013Item) -> Unit,
    private val onClickMemo: (item: TodayDrugTherapyDrugPriceFrom2013Item) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Each wrapper lambda is remembered with the callback and the item as keys, so the row
        // keeps the same handler instance across recompositions until either one changes.
        TodayDrugTherapyDrugPriceFrom2013ItemRow(item = item, listType = state.listType, onClickCheckbox = remember(onClickCheckbox, item) { { onClickCheckbox(item) } }, onClickMemo = remember(onClickMemo, item) { { onClickMemo(item) } })
    }
}
