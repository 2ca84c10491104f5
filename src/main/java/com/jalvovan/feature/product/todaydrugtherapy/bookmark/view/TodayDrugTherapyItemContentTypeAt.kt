/*
 * Adapts an item-based content-type function for bookmarks to an index by looking up items[index].
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

/**
 * ブックマーク一覧の指定位置のリスト項目のコンテンツタイプを返すラムダ
 */
class TodayDrugTherapyItemContentTypeAt(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * The index must be in range.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
