/*
 * Turns an index-and-item key function into an index-only one by fetching the item from the list.
 */
package com.jalvovan.feature.tab.home.view.component

internal class KeyLambdaForIndexedItems(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
