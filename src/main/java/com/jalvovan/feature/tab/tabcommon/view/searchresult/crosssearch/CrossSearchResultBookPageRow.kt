/*
 * Renders one tappable cross-search hit as two single-line texts: a title and a gray snippet.
 * getTitle and getDescription read a different field for each concrete result type and fall back
 * to "No Text" when that field is null. forwardOmitted then trims the snippet so it starts at the
 * query match. Tapping the row passes the same item back through onClick.
 */
package com.jalvovan.feature.tab.tabcommon.view.searchresult.crosssearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextAnchorTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexFullTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookDisplayIndexSearchResult
import com.jalvovan.domain.data.search.crosssearch.AppBookFtsIndexDisplayIndexFullTextSearchResult
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.domain.data.search.crosssearch.EbookIndexSearchResult
import com.jalvovan.domain.data.search.crosssearch.EbookWordSearchResult
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.textStyles

@Composable
fun CrossSearchResultBookPageRow(
    query: String,
    item: CrossSearchItem,
    modifier: Modifier = Modifier,
    onClick: (CrossSearchItem) -> Unit,
) {
    // The caller's modifier comes first and padding comes after clickable, so the whole padded
    // area responds to taps and shows the ripple.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable {
                    onClick(item)
                }.padding(horizontal = 20.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text =
                item.getTitle(),
            color = MaterialTheme.colors.textDefault,
            style = MaterialTheme.textStyles.headingXS,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The snippet is cut at the first case-insensitive query match. For example, query "cat"
        // on "The Cat sat on a mat" shows "...Cat sat on a mat", so the match stays near the start
        // before the single-line ellipsis cuts the tail.
        Text(
            text = item.getDescription().forwardOmitted(query),
            color = MaterialTheme.colors.textGray,
            style = MaterialTheme.textStyles.captionM,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

private fun CrossSearchItem.getTitle(): String {
    // CrossSearchItem is not sealed, so a subtype not listed here and in getDescription shows the
    // "No Text" placeholder.
    return when (this) {
        is AppBookDisplayIndexFullSearchResult -> {
            this.gName ?: "No Text"
        }
        is AppBookDisplayIndexFullTextAnchorTextSearchResult -> {
            this.kanji ?: "No Text"
        }
        is AppBookDisplayIndexFullTextSearchResult -> {
            this.kanji ?: "No Text"
        }
        is AppBookDisplayIndexSearchResult -> {
            this.kanji ?: "No Text"
        }
        is AppBookFtsIndexDisplayIndexFullTextSearchResult -> {
            this.kanji ?: "No Text"
        }
        is EbookIndexSearchResult -> {
            this.title ?: "No Text"
        }
        is EbookWordSearchResult -> {
            this.title ?: "No Text"
        }
        else -> "No Text"
    }
}

/**
 * The branches here mirror getTitle type for type. A result type added there needs a matching
 * branch here, or its snippet falls through to "No Text".
 */
private fun CrossSearchItem.getDescription(): String {
    return when (this) {
        is AppBookDisplayIndexFullSearchResult -> {
            this.pName ?: "No Text"
        }
        is AppBookDisplayIndexFullTextAnchorTextSearchResult -> {
            this.fullText ?: "No Text"
        }
        is AppBookDisplayIndexFullTextSearchResult -> {
            this.fullText ?: "No Text"
        }
        is AppBookDisplayIndexSearchResult -> {
            this.parent ?: "No Text"
        }
        is AppBookFtsIndexDisplayIndexFullTextSearchResult -> {
            this.fullText ?: "No Text"
        }
        is EbookIndexSearchResult -> {
            this.word ?: "No Text"
        }
        is EbookWordSearchResult -> {
            this.sentence ?: "No Text"
        }
        else -> "No Text"
    }
}

/**
 * Drops the text before the first case-insensitive match of [keyword] and prefixes "...";
 * returns the text unchanged when there is no match.
 */
private fun String.forwardOmitted(keyword: String): String {
    // An empty keyword matches at index 0, so an empty query turns every snippet into "..." plus
    // the full text. A "No Text" fallback is also prefixed when the query occurs inside it.
    val index = this.indexOf(keyword, ignoreCase = true)
    return if (index != -1) {
        "..." + this.substring(index)
    } else {
        this
    }
}
