/*
 * Maps a list position to its item's key by passing items[index] to the supplied key function.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2010Item

/**
 * 薬価の変遷(2010～)表示 - LazyList - インデックスキー
 */
class TodayDrugTherapyDrugPriceFrom2010IndexKey(private val key: (Any) -> Any, private val items: List<TodayDrugTherapyDrugPriceFrom2010Item>) : (Int) -> Any? {
    /**
     * The result is never null, because key returns Any.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
