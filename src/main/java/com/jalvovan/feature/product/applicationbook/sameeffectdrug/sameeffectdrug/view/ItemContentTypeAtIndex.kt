/*
 * Turns a list index into that item's content type by applying contentType to items[p1].
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

internal class ItemContentTypeAtIndex(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = contentType(items[p1])
}
