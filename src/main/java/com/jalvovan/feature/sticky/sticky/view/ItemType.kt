/*
 * Defines keyed lazy-list item types for the sticky screen.
 */
package com.jalvovan.feature.sticky.sticky.view

import com.jalvovan.domain.data.Sticky
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * The key is "sticky_" plus the sticky's id, and every item shares the content type "sticky".
     */
    class StickyItem(
        sticky: Sticky,
    ) : ItemType("sticky_${sticky.id}", "sticky")
}
