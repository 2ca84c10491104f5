/*
 * Gets an item's content type by classifying the item and reading contentType from the resulting
 * LazyListScopeItemType.
 */
package com.jalvovan.feature.product.genericco.view

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * リスト項目の種別からコンテンツタイプを取り出すラムダ
 */
class GenericcoItemContentType(
    private val type: (item: Any?) -> LazyListScopeItemType
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = type(item).contentType
}
