/*
 * Builds each row's lazy-list key from its content's product key, using "item_null" when there is
 * none; every row shares the content type "item".
 */
package com.jalvovan.feature.startupcontentsetting.view

import com.jalvovan.domain.data.Content
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    class Item(content: Content) : ItemType(
        "item_${content.productKey?.toString() ?: "null"}",
        "item",
    )
}
