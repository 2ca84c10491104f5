/*
 * Holds the screen state for one product's bookmarks, memos and histories, and turns user taps
 * into one-shot navigation events. onCreate loads all three lists and the title into a single
 * StateFlow of UiState. The click handlers look items up in that state, so they do nothing until
 * onCreate has filled it. Delete confirmations remove the item in the repository first and only
 * then from the in-memory lists.
 */
package feature.applicationbook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.History
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.repository.BookmarkRepository
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.MemoRepository
import com.jalvovan.domain.repository.TodoRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The product key string is supplied at creation through assisted injection and wrapped once into
 * ProductKey, which every repository call then reuses.
 */
class ApplicationBookDataViewModel @AssistedInject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val historyRepository: HistoryRepository,
    private val memoRepository: MemoRepository,
    private val todoRepository: TodoRepository,
    @Assisted productKey: String
) : ViewModel() {

    /**
     * title stays null and every list stays empty until onCreate finds content for the key.
     */
    data class UiState(
        val title: String? = null,
        val bookmarks: List<Bookmark> = emptyList(),
        val memos: List<Memo> = emptyList(),
        val histories: List<History> = emptyList()
    )

    /**
     * The delete-confirm variants carry both uid and title, so a dialog can show the name and hand
     * the uid back to the matching DeleteOk handler.
     */
    sealed interface Destination {
        data object Finish : Destination
        data class FinishWithBookmark(val bookmark: Bookmark) : Destination
        data class DeleteConfirmBookmark(val uid: String, val title: String) : Destination
        data class MemoEdit(val productKey: ProductKey, val uid: String) : Destination
        data class DeleteConfirmMemo(val uid: String, val title: String) : Destination
        data class FinishWithHistory(val history: History) : Destination
        data class DeleteConfirmHistory(val uid: String, val title: String) : Destination
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until every collector takes the
     * event. An event sent while nothing collects is lost, which means the screen must be
     * collecting before clicks arrive.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()

    private val productKey: ProductKey = ProductKey(productKey)

    /**
     * If getContent returns null, this returns without touching state, leaving the empty defaults.
     * All four reads finish before a single update, so the UI sees one change. Any exception is
     * logged and leaves the state as it was.
     */
    fun onCreate() = viewModelScope.launch {
        try {
            val content = todoRepository.getContent(productKey) ?: return@launch

            // The book id is built from the same key string that every delete handler below also
            // uses.
            val bookId = AppBookId(productKey.value)
            val bookmarks = bookmarkRepository.getBookmarks(bookId)
            val memos = memoRepository.getMemos(bookId)
            // Histories are ordered newest first by date; bookmarks and memos keep the
            // repository's order.
            val histories = historyRepository.getHistories(bookId).sortedByDescending { it.date }

            _state.update { state ->
                state.copy(
                    title = content.name,
                    bookmarks = bookmarks,
                    memos = memos,
                    histories = histories
                )
            }

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickBookmark(uid: String) = viewModelScope.launch {
        // A uid not in the current list, such as one already deleted or tapped before loading,
        // emits nothing.
        val bookmark = _state.value.bookmarks.find { it.uid == uid } ?: return@launch
        _destination.emit(Destination.FinishWithBookmark(bookmark))
    }

    fun onLongClickBookmark(uid: String) = viewModelScope.launch {
        val bookmark = _state.value.bookmarks.find { it.uid == uid } ?: return@launch
        _destination.emit(Destination.DeleteConfirmBookmark(uid, bookmark.title))
    }

    /**
     * If deleteBookmarks throws, the filter is skipped and the item stays visible. The filter
     * drops every entry with that uid, not just the first.
     */
    fun onClickBookmarkDeleteOk(uid: String) = viewModelScope.launch {
        try {
            bookmarkRepository.deleteBookmarks(AppBookId(productKey.value), uid)
            _state.update { state ->
                state.copy(
                    bookmarks = state.bookmarks.filter { it.uid != uid }
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Unlike the other handlers, this does not check that the memo is in state and forwards the
     * uid as given.
     */
    fun onClickMemo(uid: String) = viewModelScope.launch {
        _destination.emit(Destination.MemoEdit(productKey, uid))
    }

    fun onLongClickMemo(uid: String) = viewModelScope.launch {
        val memo = _state.value.memos.find { it.uid == uid } ?: return@launch
        // The memo confirmation shows pageTitle, whereas bookmarks and histories use title.
        _destination.emit(Destination.DeleteConfirmMemo(uid, memo.pageTitle))
    }

    fun onClickMemoDeleteOk(uid: String) = viewModelScope.launch {
        try {
            memoRepository.delete(AppBookId(productKey.value), uid)
            _state.update { state ->
                state.copy(
                    memos = state.memos.filter { it.uid != uid }
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickHistory(uid: String) = viewModelScope.launch {
        val history = _state.value.histories.find { it.uid == uid } ?: return@launch
        _destination.emit(Destination.FinishWithHistory(history))
    }

    fun onLongClickHistory(uid: String) = viewModelScope.launch {
        val history = _state.value.histories.find { it.uid == uid } ?: return@launch
        _destination.emit(Destination.DeleteConfirmHistory(uid, history.title))
    }

    /**
     * Same order as the other deletes: the repository call goes first, and the list is filtered
     * only if that call succeeds.
     */
    fun onClickHistoryDeleteOk(uid: String) = viewModelScope.launch {
        try {
            historyRepository.deleteHistories(AppBookId(productKey.value), uid)
            _state.update { state ->
                state.copy(
                    histories = state.histories.filter { it.uid != uid }
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
