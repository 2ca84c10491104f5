/*
 * Reduces each item to the contentType of the LazyListScopeItemType that the given type function
 * returns for it.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal class ItemContentTypeMapper(
    private val type: (Any) -> LazyListScopeItemType,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = type(p1).contentType
}
