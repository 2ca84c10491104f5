/*
 * Adapts an item-based key function to an index by looking up items[index].
 */
package com.jalvovan.feature.product.genericco.view

/**
 * 指定位置のリスト項目のキーを返すラムダ
 */
class GenericcoItemKeyAt(
    private val key: (item: Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * An index outside items throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
