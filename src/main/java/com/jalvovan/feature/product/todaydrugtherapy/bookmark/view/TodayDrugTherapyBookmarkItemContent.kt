/*
 * Draws one bookmark row for an index by taking the item at that position and passing it, with the
 * uid click callback, to TodayDrugTherapyBookmarkRow. The LazyItemScope argument is not used.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyBookmarkListItem

/**
 * ブックマーク一覧の各行を表示するリスト項目のラムダ。
 */
class TodayDrugTherapyBookmarkItemContent(
    private val items: List<TodayDrugTherapyBookmarkListItem>,
    private val onClickListItem: (uid: String?) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items.
        val listItem = items[index]
        TodayDrugTherapyBookmarkRow(listItem, onClickListItem)
    }
}
