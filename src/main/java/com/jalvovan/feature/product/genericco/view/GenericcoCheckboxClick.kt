/*
 * Wraps a callback and one product into a no-argument function, so a checkbox press reports that
 * product.
 */
package com.jalvovan.feature.product.genericco.view

import com.jalvovan.domain.data.product.genericco.GenericcoProduct

/**
 * リスト項目のチェックボックス押下時に、対象の商品を渡して onClickCheckbox を呼ぶラムダ
 */
internal class GenericcoCheckboxClick(
    private val onClickCheckbox: (GenericcoProduct) -> Unit,
    val product: GenericcoProduct
) : () -> Unit {
    /**
     * Always passes the product fixed at construction.
     */
    override fun invoke() {
        onClickCheckbox(product)
    }
}
