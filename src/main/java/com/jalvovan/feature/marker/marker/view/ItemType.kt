/*
 * Defines the rows of the marker list, each giving a lazy list key and content type.
 */
package com.jalvovan.feature.marker.marker.view

import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
        override val key : String,
        override val contentType : String,
) : LazyListScopeItemType{

    /**
     * For example, bookId 3, uid 7 and spanId 12 give the key "marker_3_7_12".
     */
    class MarkerItem(marker: ApplicationBookMarker) : ItemType(
        key = "marker_${marker.bookId}_${marker.uid}_${marker.spanId}",
        contentType = "marker"
    )
}
