/*
 * Draws the history entry at an index of a lazy list as a history row, with click and long-click
 * callbacks receiving that entry's uid.
 */
package feature.applicationbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvovan.domain.data.History

@Composable
fun LazyItemScope.HistoryItemContent(
    items: List<History>,
    index: Int,
    onClickHistory: (String) -> Unit,
    onLongClickHistory: (String) -> Unit,
) {
    // Throws if index lies outside items.
    val data = items[index]
    ApplicationBookDataHistoryRow(
        data,
        { onClickHistory(data.uid) },
        { onLongClickHistory(data.uid) },
    )
}
