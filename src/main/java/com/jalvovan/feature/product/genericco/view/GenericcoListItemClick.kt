/*
 * Wraps a callback and one product into a no-argument function, so a row press reports that
 * product.
 */
package com.jalvovan.feature.product.genericco.view

import com.jalvovan.domain.data.product.genericco.GenericcoProduct

/**
 * リスト項目押下時に、対象の商品を渡して onClickListItem を呼ぶラムダ
 */
internal class GenericcoListItemClick(
    private val onClickListItem: (GenericcoProduct) -> Unit,
    val product: GenericcoProduct
) : () -> Unit {
    /**
     * Always passes the product fixed at construction.
     */
    override fun invoke() {
        onClickListItem(product)
    }
}
