/*
 * Maps a list position to its item's key by passing items[index] to the supplied key function.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Item

/**
 * 薬価の変遷(2013～)表示 - LazyList - インデックスキー
 */
class TodayDrugTherapyDrugPriceFrom2013IndexKey(private val key: (Any) -> Any, private val items: List<TodayDrugTherapyDrugPriceFrom2013Item>) : (Int) -> Any? {
    /**
     * The result is never null, because key returns Any.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
