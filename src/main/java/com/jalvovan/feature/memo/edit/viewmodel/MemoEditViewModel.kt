/*
 * Edits one memo for a book item and saves it when the user leaves or follows the link. onCreate
 * loads the memo into the memo field and fills UiState, onInputText keeps the typed text in state,
 * and onBackPressed and onClickLink write it through updateMemo, which compares it with the loaded
 * text. Navigation and errors go out as one-shot events on shared flows, while screen data is a
 * StateFlow.
 */
package com.jalvovan.feature.memo.edit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.repository.MemoRepository
import com.jalvovan.domain.repository.TodoRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MemoEditViewModel @AssistedInject constructor(
    private val memoRepository: MemoRepository,
    private val todoRepository: TodoRepository,
    @Assisted("productKey") productKey: String,
    @Assisted("uid") private val uid: String,
    @Assisted private val lineNumber: Int?,
    @Assisted isLinkVisible: Boolean,
) : ViewModel() {

    /**
     * Memo as loaded by onCreate and read again after the save that the link makes; saves compare
     * against its text, so it stays null until a load succeeds.
     */
    private var memo: Memo? = null

    /**
     * The link shows only when the caller asks for it and the product is neither adoptDrugMemo nor
     * myMemo.
     */
    private val _state = MutableStateFlow(
        UiState(
            titleType = null,
            subtitle = null,
            inputText = "",
            isLinkVisible =
                isLinkVisible &&
                    ProductKey(productKey) !in
                        listOf(
                            ProductKey.adoptDrugMemo,
                            ProductKey.myMemo,
                        ),
        ),
    )
    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit waits
     * for collectors that are present.
     */
    private val _destination = MutableSharedFlow<Destination>()
    private val _error = MutableSharedFlow<Error>()
    private val productKey = ProductKey(productKey)

    val state: StateFlow<UiState> = _state.asStateFlow()
    val destination: Flow<Destination> = _destination.asSharedFlow()
    val error: Flow<Error> = _error.asSharedFlow()

    fun onCreate() = viewModelScope.launch {
        try {
            // Ebooks are keyed by Isbn and other products by AppBookId; onClickLink and updateMemo
            // use the same rule.
            val bookId = if (productKey.isEbook) Isbn(productKey.value) else AppBookId(productKey.value)
            memo = memoRepository.getMemo(bookId, uid)
            // For myMemo the subtitle is the first non-empty line of the text, for other products
            // the page title. If the load throws, state keeps its initial nulls and the error is
            // only logged.
            _state.update {
                it.copy(
                    titleType = when (productKey) {
                        ProductKey.adoptDrugMemo -> TitleType.AdoptDrugMemo
                        ProductKey.myMemo -> TitleType.MyMemo
                        else -> TitleType.Other
                    },
                    subtitle = if (productKey == ProductKey.myMemo) getSubtitle(memo?.text) else memo?.pageTitle,
                    inputText = memo?.text ?: "",
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onBackPressed() = viewModelScope.launch {
        try {
            updateMemo(memo?.text, state.value.inputText, productKey, uid, lineNumber)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Finish is emitted even when the save threw, so back always closes the screen.
        _destination.emit(Destination.Finish)
    }

    fun onClickLink() = viewModelScope.launch {
        try {
            updateMemo(memo?.text, state.value.inputText, productKey, uid, lineNumber)
            // Reloading makes a later back press compare against the saved text. For example,
            // loaded "a", typed "ab": the link saves "ab", reloads "ab", and back then skips the
            // write.
            memo = memoRepository.getMemo(if (productKey.isEbook) Isbn(productKey.value) else AppBookId(productKey.value), uid)
            val content = todoRepository.getContent(productKey)
            // A missing content and an uninstalled product both report ContentDeleted.
            if (content == null) {
                _error.emit(Error.ContentDeleted)
                return@launch
            }

            val isInstalled = todoRepository.isInstalled(productKey)
            if (!isInstalled) {
                _error.emit(Error.ContentDeleted)
                return@launch
            }

            // genericco opens its own screen without the drug therapy check.
            if (productKey == ProductKey.genericco) {
                _destination.emit(Destination.Genericco(uid))
                return@launch
            }

            if (!content.isTodayDrugTherapy()) {
                _destination.emit(Destination.ApplicationBookWithContent(content, uid))
            } else {
                // If no display index is found, nothing is emitted and the screen stays.
                todoRepository.getDisplayIndex(productKey, uid)?.let { displayIndex ->
                    _destination.emit(Destination.ApplicationBookWithDisplayIndex(displayIndex, AppBookId(productKey.value)))
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onInputText(text: String) {
        // Equal text returns early, so state collectors see no duplicate update.
        if (state.value.inputText == text) return
        _state.update {
            it.copy(
                inputText = text,
                subtitle = if (productKey == ProductKey.myMemo) getSubtitle(text) else it.subtitle,
            )
        }
    }

    private fun getSubtitle(text: String?): String? {
        // Splits on the platform line separator and skips blank lines. For example,
        // "\nTitle\nbody" gives "Title"; null or empty text gives null.
        return text?.split(System.lineSeparator())?.firstOrNull { it.isNotEmpty() }
    }

    private suspend fun updateMemo(sourceText: String?, inputText: String, productKey: ProductKey, uid: String, lineNumber: Int?) {
        // A null source counts as "", so an empty new memo is never written. Emptying an existing
        // memo deletes it instead of saving blank text.
        if ((sourceText ?: "") == inputText) return
        val bookId = if (productKey.isEbook) Isbn(productKey.value) else AppBookId(productKey.value)
        when {
            inputText.isEmpty() -> memoRepository.delete(bookId, uid)
            else -> memoRepository.update(bookId, uid, lineNumber, inputText)
        }
    }

    /**
     * The UI collects these one-time navigation targets from destination.
     */
    sealed interface Destination {
        data class ApplicationBookWithContent(val content: Content, val uid: String) : Destination
        data class ApplicationBookWithDisplayIndex(val displayIndex: DisplayIndex, val bookId: BookId) : Destination
        data object Finish : Destination
        data class Genericco(val uid: String) : Destination
    }

    sealed interface Error {
        data object ContentDeleted : Error
    }

    sealed interface TitleType {
        data object AdoptDrugMemo : TitleType
        data object MyMemo : TitleType
        data object Other : TitleType
    }

    /**
     * titleType and subtitle stay null until onCreate succeeds; isLinkVisible is fixed at
     * construction.
     */
    data class UiState(
        val titleType: TitleType? = null,
        val subtitle: String? = null,
        val inputText: String = "",
        val isLinkVisible: Boolean,
    )
}
