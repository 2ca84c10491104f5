/*
 * Reads key from the wrapped function's result for an item; the cast fails unless that result is a
 * LazyListScopeItemType.
 */
package feature.applicationbook

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

class ItemKeyMapper(
    private val type: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return (type(it) as LazyListScopeItemType).key
    }
}
