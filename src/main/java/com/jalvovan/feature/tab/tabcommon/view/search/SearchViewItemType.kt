/*
 * Builds row keys and content types for the search list. Prefixing the text keeps sections apart:
 * "cat" gives "history_cat" or "suggest_cat".
 */
package com.jalvovan.feature.tab.tabcommon.view.search

import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

internal sealed class SearchViewItemType(
    override val key: String,
    override val contentType: String,
) : LazyListScopeItemType {

    class History(query: String) : SearchViewItemType(
        key = "history_$query",
        contentType = "history",
    )

    class Suggest(keyword: String) : SearchViewItemType(
        key = "suggest_$keyword",
        contentType = "suggest",
    )
}
