/*
 * Shows an application's saved bookmarks, memos and histories as one scrolling list under a titled
 * top bar. A stateful overload collects the view model's UiState and hands it to a stateless
 * overload, along with method references to the view model. The stateless overload only renders
 * and sends each tap or long press back up as a String. The list order is fixed: the bookmark
 * header and its rows, then memos, then histories.
 */
package feature.applicationbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.R
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.item as typedItem
import com.jalvovan.feature.common.ext.compose.items
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme

/**
 * Entry point bound to the view model; it holds no logic beyond wiring state and callbacks.
 */
@Composable
fun ApplicationBookDataScreen(
  viewModel: ApplicationBookDataViewModel,
) {
  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
  // new UiState triggers recomposition.
  val state by viewModel.state.collectAsStateWithLifecycle()
  // Resolves to the stateless overload below by its parameter types.
  ApplicationBookDataScreen(
    state = state,
    onClickBack = viewModel::onClickBack,
    onClickBookmark = viewModel::onClickBookmark,
    onLongClickBookmark = viewModel::onLongClickBookmark,
    onClickMemo = viewModel::onClickMemo,
    onLongClickMemo = viewModel::onLongClickMemo,
    onClickHistory = viewModel::onClickHistory,
    onLongClickHistory = viewModel::onLongClickHistory,
  )
}

/**
 * Takes plain state and lambdas and never touches the view model, so it can be shown with any
 * UiState.
 */
@Composable
fun ApplicationBookDataScreen(
  state: ApplicationBookDataViewModel.UiState,
  onClickBack: () -> Unit,
  onClickBookmark: (String) -> Unit,
  onLongClickBookmark: (String) -> Unit,
  onClickMemo: (String) -> Unit,
  onLongClickMemo: (String) -> Unit,
  onClickHistory: (String) -> Unit,
  onLongClickHistory: (String) -> Unit,
) {
  AppTheme {
    // The Scaffold's paddingValues become the list's contentPadding, so the first row is not drawn
    // under the top bar.
    Scaffold(
      topBar = {
        TopAppBar(
          title = {
            Column(
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start,
            ) {
              // A null title is shown as an empty string, so the subtitle line below still
              // renders.
              Text(
                text = state.title ?: "",
                color = MaterialTheme.colors.textInverse,
                style = MaterialTheme.textStyles.smallBold
              )
              Text(
                text = stringResource(R.string.application_book_data_subtitle),
                color = MaterialTheme.colors.textInverse,
                style = MaterialTheme.textStyles.medium
              )
            }
          },
          modifier = Modifier.shadow(4.dp),
          navigationIcon = {
            IconButton(onClick = onClickBack, content = ComposableSingletons.ApplicationBookDataScreenKt.backIcon)
          },
          colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colors.backgroundAccent,
          )
        )
      },
      containerColor = MaterialTheme.colors.backgroundPrimary
    ) { paddingValues ->
      LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = paddingValues,
      ) {

        // The item type supplies both the key and the content type of each row
        // Header keys "bookmark", "memo" and "history" must stay distinct. Headers render even
        // when their list is empty.
        typedItem(ItemType.Header("bookmark"), ComposableSingletons.ApplicationBookDataScreenKt.bookmarkHeader)

        // Bookmark rows get their callbacks as BookmarkClickAction and BookmarkLongClickAction
        // values built from the callback and the bookmark, unlike the memo and history rows, which
        // use inline lambdas.
        items(state.bookmarks, { ItemType.Bookmark(it) }) { bookmark ->
          ApplicationBookDataBookmarkRow(
            bookmark = bookmark,
            onClick = BookmarkClickAction(onClickBookmark, bookmark),
            onLongClick = BookmarkLongClickAction(onLongClickBookmark, bookmark)
          )
        }

        typedItem(ItemType.Header("memo"), ComposableSingletons.ApplicationBookDataScreenKt.memoHeader)

        // Memo rows report memo.uid upward, not the memo object.
        items(state.memos, { ItemType.Memo(it) }) { memo ->
          ApplicationBookDataMemoRow(
            memo = memo,
            onClick = { onClickMemo(memo.uid) },
            onLongClick = { onLongClickMemo(memo.uid) }
          )
        }

        typedItem(ItemType.Header("history"), ComposableSingletons.ApplicationBookDataScreenKt.historyHeader)

        // This is the last section, so when histories is empty the list ends at the history
        // header.
        items(state.histories, { ItemType.History(it) }) { history ->
          ApplicationBookDataHistoryRow(
            history = history,
            onClick = { onClickHistory(history.uid) },
            onLongClick = { onLongClickHistory(history.uid) }
          )
        }
      }
    }
  }
}
