/*
 * Renders the bookshelf tab as a top bar and a body. The top bar holds a search field and a menu
 * button, and the body switches between the shelf, search history and suggestions, and search
 * results. The first overload collects UI state from two view models and binds their handlers as
 * method references. The second overload is stateless and draws only from the state and callbacks
 * it is given. Search state, the announcement and the choice of body come from the TabViewModel
 * state, while folders, books and shelf actions belong to BookshelfTabViewModel.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.bookstore.StoreBookId
import com.jalvovan.domain.data.search.crosssearch.CrossSearchItem
import com.jalvovan.feature.common.compose.search.SearchTopBar
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.tab.bookshelf.bookshelf.view.component.BookshelfDefaultView
import com.jalvovan.feature.tab.bookshelf.bookshelf.view.component.MenuButton
import com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel
import com.jalvovan.feature.tab.tabcommon.R
import com.jalvovan.feature.tab.tabcommon.view.search.SearchView
import com.jalvovan.feature.tab.tabcommon.view.searchresult.SearchResultView
import com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel

/**
 * Stateful entry point that binds the screen to its two view models. Search, result and
 * announcement events go to activityViewModel, and menu, folder, display-mode, book and reorder
 * events go to viewModel.
 */
@Composable
fun BookshelfTabScreen(
  viewModel: BookshelfTabViewModel,
  activityViewModel: TabViewModel,
) {
  // Each new state emission triggers recomposition. With collectAsStateWithLifecycle the flow is
  // collected only while the lifecycle is at least STARTED, so no updates arrive while the screen
  // is stopped.
  val state by viewModel.state.collectAsStateWithLifecycle()
  // Tab-wide state shared with search. Its displayMode decides which body is shown, so a change
  // here can swap the whole content even when the bookshelf state is unchanged.
  val activityState by activityViewModel.state.collectAsStateWithLifecycle()
  // Resolves to the stateless overload below by its parameter types. onClickAnnouncementClose goes
  // to activityViewModel because the announcement itself is read from activityState, while
  // onMenuClick goes to the bookshelf view model.
  BookshelfTabScreen(
    state = state,
    activityState = activityState,
    onSearchFocusChanged = activityViewModel::onSearchFocusChanged,
    onSearchQueryChanged = activityViewModel::onSearchQueryChanged,
    onSearchSubmit = activityViewModel::onSearchSubmit,
    onSearchCancel = activityViewModel::onSearchCancel,
    onClickSearchHistoryDeleteAll = activityViewModel::onClickSearchHistoryDeleteAll,
    onClickSearchHistory = activityViewModel::onClickSearchHistory,
    onClickSearchKeywordSuggest = activityViewModel::onClickSearchKeywordSuggest,
    onClickCrossSearchTab = activityViewModel::onClickCrossSearchTab,
    onClickBookSearchTab = activityViewModel::onClickBookSearchTab,
    onClickStoreSearchTab = activityViewModel::onClickStoreSearchTab,
    onClickCrossSearchFilterAll = activityViewModel::onClickCrossSearchFilterAll,
    onClickCrossSearchFilter = activityViewModel::onClickCrossSearchFilter,
    onAppearCrossSearchResult = activityViewModel::onAppearCrossSearchResult,
    onClickCrossSearchResult = activityViewModel::onClickCrossSearchResult,
    onClickCrossSearchResultReadMore = activityViewModel::onClickCrossSearchResultReadMore,
    onAppearCrossSearchStoreSearchResult = activityViewModel::onAppearCrossSearchStoreSearchResult,
    onClickCrossSearchStoreSearchResult = activityViewModel::onClickCrossSearchStoreSearchResult,
    onClickCrossSearchStoreSearchResultReadMore = activityViewModel::onClickCrossSearchStoreSearchResultReadMore,
    onAppearBookSearchResult = activityViewModel::onAppearBookSearchResult,
    onClickBookSearchResult = activityViewModel::onClickBookSearchResult,
    onAppearStoreSearchResult = activityViewModel::onAppearStoreSearchResult,
    onClickStoreSearchResult = activityViewModel::onClickStoreSearchResult,
    onClickStoreSearchResultReadMore = activityViewModel::onClickStoreSearchResultReadMore,
    onMenuClick = viewModel::onMenuClick,
    onClickAnnouncementClose = activityViewModel::onClickAnnouncementClose,
    onClickFolder = viewModel::onClickFolder,
    onClickCreateFolder = viewModel::onClickCreateFolder,
    onClickNotDownloadedOnly = viewModel::onClickNotDownloadedOnly,
    onClickFolderEdit = viewModel::onClickFolderEdit,
    onClickFolderSetting = viewModel::onClickFolderSetting,
    onClickDisplayMode = viewModel::onClickDisplayMode,
    onClickNotDownloadedBook = viewModel::onClickNotDownloadedBook,
    onClickDownloadingBook = viewModel::onClickDownloadingBook,
    onClickDownloadedBook = viewModel::onClickDownloadedBook,
    onMoveContent = viewModel::onMoveContent,
  )
}

/**
 * Stateless overload. It keeps no state of its own and passes each callback unchanged to the child
 * view that raises it, so every user action ends in whichever lambda the caller supplied.
 */
@Composable
fun BookshelfTabScreen(
  state: BookshelfTabViewModel.UiState,
  activityState: TabViewModel.UiState,
  onSearchFocusChanged: (isFocused: Boolean) -> Unit,
  onSearchQueryChanged: (query: TextFieldValue) -> Unit,
  onSearchSubmit: () -> Unit,
  onSearchCancel: () -> Unit,
  onClickSearchHistoryDeleteAll: () -> Unit,
  onClickSearchHistory: (keyword: String) -> Unit,
  onClickSearchKeywordSuggest: (keyword: String) -> Unit,
  onClickCrossSearchTab: () -> Unit,
  onClickBookSearchTab: () -> Unit,
  onClickStoreSearchTab: () -> Unit,
  onClickCrossSearchFilterAll: () -> Unit,
  onClickCrossSearchFilter: () -> Unit,
  onAppearCrossSearchResult: (bookId: BookId) -> Unit,
  onClickCrossSearchResult: (bookId: BookId, item: CrossSearchItem) -> Unit,
  onClickCrossSearchResultReadMore: (type: BookId) -> Unit,
  onAppearCrossSearchStoreSearchResult: (storeBookId: StoreBookId) -> Unit,
  onClickCrossSearchStoreSearchResult: (storeBookId: StoreBookId) -> Unit,
  onClickCrossSearchStoreSearchResultReadMore: () -> Unit,
  onAppearBookSearchResult: (bookId: BookId) -> Unit,
  onClickBookSearchResult: (bookId: BookId) -> Unit,
  onAppearStoreSearchResult: (storeBookId: StoreBookId) -> Unit,
  onClickStoreSearchResult: (storeBookId: StoreBookId) -> Unit,
  onClickStoreSearchResultReadMore: () -> Unit,
  onMenuClick: () -> Unit,
  onClickAnnouncementClose: () -> Unit,
  onClickFolder: (folderId: FolderId?) -> Unit,
  onClickCreateFolder: () -> Unit,
  onClickNotDownloadedOnly: () -> Unit,
  onClickFolderEdit: () -> Unit,
  onClickFolderSetting: () -> Unit,
  onClickDisplayMode: () -> Unit,
  onClickNotDownloadedBook: (bookId: BookId) -> Unit,
  onClickDownloadingBook: (bookId: BookId) -> Unit,
  onClickDownloadedBook: (bookId: BookId) -> Unit,
  onMoveContent: (fromIndex: Int, toIndex: Int) -> Unit,
) {
  // AppTheme wraps the Scaffold so that MaterialTheme.colors.bg and the child views read this
  // app's theme values.
  AppTheme {
    // The top bar is drawn in every display mode, so the search field stays in place while the
    // body below it changes.
    Scaffold(
      topBar = {
        Row(
          modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .padding(16.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // weight(1f) gives the search bar all width left after the menu group. When the menu
          // group is hidden, the bar spans the full row. searchQuery is the full TextFieldValue,
          // so selection and cursor state round-trip through onSearchQueryChanged.
          SearchTopBar(
            placeholder = stringResource(R.string.tabcommon_search_placeholder),
            searchQuery = activityState.searchQuery,
            isCancelVisible = activityState.isSearchCancelVisible,
            modifier = Modifier.weight(1f),
            onFocusChanged = onSearchFocusChanged,
            onSearchQueryChanged = onSearchQueryChanged,
            onSearchSubmit = onSearchSubmit,
            onSearchCancel = onSearchCancel,
          )
          // The menu group is visible exactly when the cancel button is not, so the cancel button
          // and the menu button never show together. Inside a Row this animation expands and
          // shrinks width, and the weighted search bar grows or narrows in step.
          AnimatedVisibility(visible = activityState.isSearchCancelVisible.not()) {
            Row(
              horizontalArrangement = Arrangement.Start,
              verticalAlignment = Alignment.Top,
            ) {
              // The 8dp gap sits inside the animated Row so that it disappears with the button. If
              // it sat outside, a bare gap would remain after the search bar while searching.
              Spacer(modifier = Modifier.width(8.dp))
              MenuButton(onClick = onMenuClick)
            }
          }
        }
      },
      containerColor = MaterialTheme.colors.bg,
    ) {
      // Only the Scaffold's top inset is applied, pushing content below the top bar. The same
      // modifier object goes to whichever branch below is active.
      val modifier = Modifier.padding(top = it.calculateTopPadding())
      // A when over an enum must cover every value, so adding a DisplayMode forces a new branch
      // here. The branch chosen depends only on activityState, never on the bookshelf state.
      when (activityState.displayMode) {
        // Shelf view. The announcement comes from activityState, while folders, the selected
        // folder, the not-downloaded filter, the book layout, the books and the visibility flags
        // all come from state. Book clicks are split by download status into three callbacks.
        TabViewModel.DisplayMode.DEFAULT -> {
          BookshelfDefaultView(
            announcement = activityState.announcement,
            folders = state.folders,
            selectedFolder = state.selectedFolder,
            isNotDownloadedOnly = state.isNotDownloadedOnly,
            bookDisplayMode = state.bookDisplayMode,
            bookItems = state.bookItems,
            isNotDownloadedOnlyVisible = state.isNotDownloadedOnlyVisible,
            isFolderEditVisible = state.isFolderEditVisible,
            isFolderSettingVisible = state.isFolderSettingVisible,
            modifier = modifier,
            onClickAnnouncementClose = onClickAnnouncementClose,
            onClickFolder = onClickFolder,
            onClickCreateFolder = onClickCreateFolder,
            onClickNotDownloadedOnly = onClickNotDownloadedOnly,
            onClickFolderEdit = onClickFolderEdit,
            onClickFolderSetting = onClickFolderSetting,
            onClickDisplayMode = onClickDisplayMode,
            onClickNotDownloadedBook = onClickNotDownloadedBook,
            onClickDownloadingBook = onClickDownloadingBook,
            onClickDownloadedBook = onClickDownloadedBook,
            onMoveContent = onMoveContent,
          )
        }
        // History and keyword suggestions, shown before a query is submitted. Both lists have
        // their own visibility flags, so either can be hidden independently. Picking an entry
        // reports the keyword string through its callback.
        TabViewModel.DisplayMode.SEARCH -> {
          SearchView(
            searchHistories = activityState.searchHistories,
            isSearchHistoryVisible = activityState.isSearchHistoryVisible,
            searchKeywordSuggestions = activityState.searchKeywordSuggestions,
            isSearchKeywordSuggestVisible = activityState.isSearchKeywordSuggestVisible,
            modifier = modifier,
            onClickSearchHistoryDeleteAll = onClickSearchHistoryDeleteAll,
            onClickSearchHistory = onClickSearchHistory,
            onClickSearchKeywordSuggest = onClickSearchKeywordSuggest,
          )
        }
        // Results view with three tabs: cross, book and store. Each tab has its own loading flag
        // and result, so one tab can show a spinner while another shows data.
        TabViewModel.DisplayMode.SEARCH_RESULT -> {
          // Only the text of the TextFieldValue is passed, so cursor and selection are dropped for
          // the results header. The onAppear callbacks report each result as it is shown, keyed by
          // BookId or StoreBookId.
          SearchResultView(
            query = activityState.searchQuery.text,
            selectedTab = activityState.selectedSearchResultTab,
            crossSearchFilterType = activityState.crossSearchFilterType,
            isCrossSearchLoadingVisible = activityState.isCrossSearchLoadingVisible,
            crossSearchResults = activityState.crossSearchResults,
            isBookSearchLoadingVisible = activityState.isBookSearchLoadingVisible,
            bookSearchResult = activityState.bookSearchResult,
            isStoreSearchLoadingVisible = activityState.isStoreSearchLoadingVisible,
            storeSearchResult = activityState.storeSearchResult,
            modifier = modifier,
            onClickCrossSearchTab = onClickCrossSearchTab,
            onClickBookSearchTab = onClickBookSearchTab,
            onClickStoreSearchTab = onClickStoreSearchTab,
            onClickCrossSearchFilterAll = onClickCrossSearchFilterAll,
            onClickCrossSearchFilter = onClickCrossSearchFilter,
            onAppearCrossSearchResult = onAppearCrossSearchResult,
            onClickCrossSearchResult = onClickCrossSearchResult,
            onClickCrossSearchResultReadMore = onClickCrossSearchResultReadMore,
            onAppearCrossSearchStoreSearchResult = onAppearCrossSearchStoreSearchResult,
            onClickCrossSearchStoreSearchResult = onClickCrossSearchStoreSearchResult,
            onClickCrossSearchStoreSearchResultReadMore = onClickCrossSearchStoreSearchResultReadMore,
            onAppearBookSearchResult = onAppearBookSearchResult,
            onClickBookSearchResult = onClickBookSearchResult,
            onAppearStoreSearchResult = onAppearStoreSearchResult,
            onClickStoreSearchResult = onClickStoreSearchResult,
            onClickStoreSearchResultReadMore = onClickStoreSearchResultReadMore,
          )
        }
      }
    }
  }
}
