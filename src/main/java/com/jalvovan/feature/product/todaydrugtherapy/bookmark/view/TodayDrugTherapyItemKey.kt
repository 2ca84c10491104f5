/*
 * Gets a bookmark item's key by classifying the item and reading key from the resulting
 * LazyListScopeItemType.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * ブックマーク一覧のリスト項目の種別からキーを取り出すラムダ
 */
class TodayDrugTherapyItemKey(
    private val type: (item: Any?) -> LazyListScopeItemType
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = type(item).key
}
