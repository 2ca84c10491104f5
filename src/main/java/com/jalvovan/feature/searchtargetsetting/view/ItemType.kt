/*
 * Gives rows of the search-target setting list a key and content type, one row per content.
 */
package com.jalvovan.feature.searchtargetsetting.view

import com.jalvovan.domain.data.Content
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

/**
 * Item keys come from the product key alone, so each listed content needs a distinct product key.
 */
internal sealed class ItemType(
    override val key: String,
    override val contentType: String
) : LazyListScopeItemType {
    /**
     * アイテムの表示を行うアイテムタイプです。
     *
     * @param content 表示するコンテンツ
     */
    class Item(content: Content) : ItemType(
        key = "item_${content.productKey}",
        contentType = "item"
    )
}
