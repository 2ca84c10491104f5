/*
 * Draws one product-list row for an index. It takes the product at that index and builds three
 * no-argument click functions bound to it. It then hands them to GenericcoProductRow, with the
 * list type read from the current UiState. The LazyItemScope argument is not used.
 */
package com.jalvovan.feature.product.genericco.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.jalvovan.domain.data.product.genericco.GenericcoProduct
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel

/**
 * 商品一覧の各行を表示するリスト項目のラムダ。
 */
class GenericcoItemContent(
    private val items: List<GenericcoProduct>,
    private val state: GenericcoViewModel.UiState,
    private val onClickListItem: (GenericcoProduct) -> Unit,
    private val onClickCheckbox: (GenericcoProduct) -> Unit,
    private val onClickListMemo: (GenericcoProduct) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, because List.get throws for any other value.
        val product = items[index]

        // remember is keyed on both the callback and the product, so each wrapper is rebuilt only
        // when one of them changes and is reused otherwise.
        val onClickListItemProduct = remember(onClickListItem, product) { GenericcoListItemClick(onClickListItem, product) }
        val onClickCheckboxProduct = remember(onClickCheckbox, product) { GenericcoCheckboxClick(onClickCheckbox, product) }
        val onClickListMemoProduct = remember(onClickListMemo, product) { GenericcoListMemoClick(onClickListMemo, product) }
        GenericcoProductRow(
            product = product,
            listType = state.listType,
            onClickList = onClickListItemProduct,
            onClickCheckbox = onClickCheckboxProduct,
            onClickMemo = onClickListMemoProduct
        )
    }
}
