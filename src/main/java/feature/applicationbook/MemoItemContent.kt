/*
 * Draws the memo at an index of a lazy list as a memo row, with click and long-click callbacks
 * receiving that memo's uid.
 */
package feature.applicationbook

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalvovan.domain.data.Memo

@Composable
fun LazyItemScope.MemoItemContent(
    items: List<Memo>,
    index: Int,
    onClickMemo: (String) -> Unit,
    onLongClickMemo: (String) -> Unit,
) {
    // Throws if index lies outside items.
    val data = items[index]
    ApplicationBookDataMemoRow(
        data,
        { onClickMemo(data.uid) },
        { onLongClickMemo(data.uid) },
    )
}
