/*
 * Gives each row of a lazy list of color headers and markers a key and a content type.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.view

import com.jalvovan.domain.data.product.applicationbook.Marker
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * Keys must be unique within one lazy list: a header key depends only on the color, so each color
 * may head at most one section, and an item key joins product key, uid, span id, color and target
 * text.
 */
internal sealed class ItemType(
    override val key: String,
    override val contentType: String
) : LazyListScopeItemType {
    /**
     * 色のヘッダ表示を行うアイテムタイプです。
     *
     * @param color ヘッダを表示する色
     */
    class Header(color: Marker.Color) : ItemType(
        key = "header_${color.name}",
        contentType = "header"
    )

    /**
     * マーカーの表示を行うアイテムタイプです。
     *
     * @param marker 表示するマーカー
     */
    class Item(marker: Marker) : ItemType(
        key = "item_${marker.productKey.value}_${marker.uid}_${marker.spanId.value}_${marker.color.name}_${marker.targetText}",
        contentType = "item"
    )
}
