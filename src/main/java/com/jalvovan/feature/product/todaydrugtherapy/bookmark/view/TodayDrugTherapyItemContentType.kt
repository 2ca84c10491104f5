/*
 * Gets a bookmark item's content type by classifying the item and reading contentType from the
 * resulting LazyListScopeItemType.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * ブックマーク一覧のリスト項目の種別からコンテンツタイプを取り出すラムダ
 */
class TodayDrugTherapyItemContentType(
    private val type: (item: Any?) -> LazyListScopeItemType
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = type(item).contentType
}
