/*
 * Gives the key of a list element by classifying it with type and reading key from the resulting
 * LazyListScopeItemType.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * 薬価の変遷(2013～)表示 - LazyList - アイテムキー
 */
class TodayDrugTherapyDrugPriceFrom2013ItemKey(private val type: (Any) -> LazyListScopeItemType) : (Any) -> Any? {
    override fun invoke(item: Any): Any = type(item).key
}
