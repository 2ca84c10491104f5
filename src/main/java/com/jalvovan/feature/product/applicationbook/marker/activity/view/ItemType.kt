/*
 * Defines the two row kinds of the marker lazy list, each with a stable key and a content type:
 * one header per marker color and one row per marker.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.view

import com.jalvovan.domain.data.product.applicationbook.Marker
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {
    class Header(
        color: Marker.Color,
    ) : ItemType(
        key = "header_${color.name}",
        contentType = "header",
    )

    /**
     * The key joins five marker fields, so product key p1, uid u2, span id 3, color RED and text
     * abc give item_p1_u2_3_RED_abc.
     */
    class Item(
        marker: Marker,
    ) : ItemType(
        key = "item_${marker.productKey}_${marker.uid}_${marker.spanId}_${marker.color.name}_${marker.targetText}",
        contentType = "item",
    )
}
