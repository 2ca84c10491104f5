/*
 * Gives announcement rows in a lazy list their keys and shared content type.
 */
package com.jalvovan.feature.announcement.view

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class ItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    class Announcement(announcement: com.jalvovan.domain.data.Announcement) :
        ItemType(
            key = "${announcement.title}_${announcement.publishedDate}",
            contentType = "announcement",
        )

}
