/*
 * Turns an item-based content-type lookup into an index-based one over the given items list.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Item

/**
 * 薬価の変遷(2013～)表示 - LazyList - インデックスコンテントタイプ
 */
class TodayDrugTherapyDrugPriceFrom2013IndexContentType(private val contentType: (Any) -> Any?, private val items: List<TodayDrugTherapyDrugPriceFrom2013Item>) : (Int) -> Any? {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
