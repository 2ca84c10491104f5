/*
 * Gives each marker-list entry a stable key and a content type, with one header per marker color
 * and one item per marker.
 */
package com.jalvovan.feature.product.applicationbook.marker.view

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    /**
     * The key depends only on the color name, so a color named X always gets "header_X".
     */
    class Header(color: ApplicationBookMarker.Color) : ItemType(
        key = "header_${color.name}",
        contentType = "header",
    )

    /**
     * Five marker fields are joined into the key, so two items get the same key only when all five
     * fields match.
     */
    class Item(marker: ApplicationBookMarker) : ItemType(
        key = "item_${marker.bookId.value}_${marker.uid}_${marker.spanId.value}_${marker.color.name}_${marker.targetText}",
        contentType = "item",
    )
}
