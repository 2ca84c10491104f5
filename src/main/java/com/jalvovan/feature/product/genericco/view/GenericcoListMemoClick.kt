/*
 * Wraps a callback and one product into a no-argument function, so a memo press reports that
 * product.
 */
package com.jalvovan.feature.product.genericco.view

import com.jalvovan.domain.data.product.genericco.GenericcoProduct

/**
 * リスト項目のメモ欄押下時に、対象の商品を渡して onClickListMemo を呼ぶラムダ
 */
internal class GenericcoListMemoClick(
    private val onClickListMemo: (GenericcoProduct) -> Unit,
    val product: GenericcoProduct
) : () -> Unit {
    /**
     * Always passes the product fixed at construction.
     */
    override fun invoke() {
        onClickListMemo(product)
    }
}
