/*
 * Draws one LazyList row: it takes the item at the given position in items and renders it with
 * TodayDrugTherapyDrugPriceFrom2010Row, without using the item scope.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2010Item

/**
 * 薬価の変遷(2010～)表示 - LazyList - アイテムコンテンツ
 */
class TodayDrugTherapyDrugPriceFrom2010ItemContent(private val items: List<TodayDrugTherapyDrugPriceFrom2010Item>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        TodayDrugTherapyDrugPriceFrom2010Row(item = items[index])
    }
}
