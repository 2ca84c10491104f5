/*
 * Adapts an item-based key function for bookmarks to an index by looking up items[index].
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

/**
 * ブックマーク一覧の指定位置のリスト項目のキーを返すラムダ
 */
class TodayDrugTherapyItemKeyAt(
    private val key: (item: Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
