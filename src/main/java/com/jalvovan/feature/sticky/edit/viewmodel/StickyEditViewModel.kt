/*
 * Backs a screen that creates or edits one sticky note on a book page. onCreate records the tap
 * centre and loads the content name, page title and, when editing, the stored sticky into the
 * state flow. onInputText keeps the typed text in that state. onClickClose then inserts, updates
 * or deletes the sticky and emits a navigation destination. In Create mode, onCreate must finish
 * before onClickClose: until then the centre stays -1 and contentName stays null, which makes the
 * save throw.
 */
package com.jalvovan.feature.sticky.edit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.StickyRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.data.StickyEditMode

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
 * isbn and mode are supplied per instance at creation, while the repositories are injected.
 */
class StickyEditViewModel @AssistedInject constructor(
    private val bookRepository: BookRepository,
    private val stickyRepository: StickyRepository,
    private val todoRepository: TodoRepository,
    @Assisted isbn: String,
    @Assisted private val mode: StickyEditMode,
) : ViewModel() {
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * This shared flow has no replay, so a destination emitted while nothing collects is lost.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    private val isbn = Isbn(isbn)
    /**
     * Both stay -1 until onCreate runs, and both are later written to the repository as strings.
     */
    private var centerX: Int = -1
    private var centerY: Int = -1

    fun onCreate(
        centerX: Int,
        centerY: Int,
    ): Job = viewModelScope.launch {
        try {
            this@StickyEditViewModel.centerX = centerX
            this@StickyEditViewModel.centerY = centerY

            val productKey = ProductKey(isbn.value)
            // A missing content jumps to the catch below, leaving the state at its defaults.
            val content = todoRepository.getContent(productKey) ?: throw AppException.Book.NotFound()
            when (mode) {
                is StickyEditMode.Create -> {
                    // Uses the title of the first page returned, or null if the list is empty.
                    val pageTitle = bookRepository.getPages(isbn, mode.page).firstOrNull()?.title
                    _state.update {
                        it.copy(
                            contentName = content.name,
                            pageTitle = pageTitle,
                            backgroundColorCode = STICKY_COLOR,
                        )
                    }
                }

                is StickyEditMode.Edit -> {
                    // Edit mode takes the page title and colour from the stored sticky rather than
                    // from the mode.
                    val sticky = stickyRepository.getSticky(mode.id) ?: throw AppException.Sticky.NotFound()
                    _state.update {
                        it.copy(
                            contentName = content.name,
                            pageTitle = sticky.pageTitle,
                            backgroundColorCode = sticky.color,
                            inputText = sticky.stickyText,
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged, so no destination is emitted and the screen shows whatever
            // state was set before the failure.
            Timber.e(e)
        }
    }

    /**
     * Leaves without saving anything.
     */
    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickClose(): Job = viewModelScope.launch {
        try {
            when (mode) {
                // 付箋の新規作成時
                is StickyEditMode.Create -> {
                    // 入力文字列がない場合、DBにInsertせずに終了する
                    if (_state.value.inputText.isEmpty()) {
                        _destination.emit(Destination.Finish)
                        // Ends the coroutine here, so an empty new sticky is never inserted.
                        return@launch
                    }

                    // 付箋の作成
                    val contentName = _state.value.contentName ?: throw AppException.Book.NotFound()
                    // The page and the coordinates are stored as strings; a centerX of 120 becomes
                    // "120". The title comes from mode.pageTitle, not from the state's pageTitle.
                    val id =
                        stickyRepository.addSticky(
                            bookId = isbn,
                            page = mode.page.toString(),
                            nombre = mode.nombre,
                            name = contentName,
                            title = mode.pageTitle,
                            color = STICKY_COLOR,
                            text = _state.value.inputText,
                            x = centerX.toString(),
                            y = centerY.toString(),
                        )
                    // Hands the new id, text, colour and centre to the collector of destination.
                    _destination.emit(
                        Destination.FinishWithResult(
                            id = id,
                            text = _state.value.inputText,
                            color = STICKY_COLOR,
                            centerX = centerX,
                            centerY = centerY,
                        ),
                    )
                }

                // 付箋の編集時
                is StickyEditMode.Edit -> {
                    // 入力文字列が空の場合は削除する
                    if (_state.value.inputText.isEmpty()) {
                        stickyRepository.deleteSticky(id = mode.id)
                    } else {
                        // 編集を反映
                        stickyRepository.updateSticky(
                            id = mode.id,
                            text = _state.value.inputText,
                        )
                    }
                    // Whether the sticky was deleted or updated, the edit result carries only
                    // nulls.
                    _destination.emit(
                        Destination.FinishWithResult(
                            id = null,
                            text = null,
                            color = null,
                            centerX = null,
                            centerY = null,
                        ),
                    )
                }
            }
        } catch (e: Exception) {
            // On failure nothing is emitted, so the screen stays open.
            Timber.e(e)
        }
    }

    fun onInputText(text: String) {
        // Returns early when the text has not changed, so no state update runs.
        if (_state.value.inputText == text) {
            return
        }
        _state.update { it.copy(inputText = text) }
    }

    sealed interface Destination {
        data object Finish : Destination

        /**
         * Every field is null when this comes from Edit mode.
         */
        data class FinishWithResult(
            val id: StickyId?,
            val text: String?,
            val color: String?,
            val centerX: Int?,
            val centerY: Int?,
        ) : Destination
    }

    /**
     * The nullable fields stay null until onCreate fills them, and inputText starts empty.
     */
    data class UiState(
        val contentName: String? = null,
        val pageTitle: String? = null,
        val backgroundColorCode: String? = null,
        val inputText: String = "",
    )

    companion object {
        /**
         * This colour is used for both the state and the stored record of every new sticky.
         */
        private const val STICKY_COLOR = "#AFDFE4"
    }
}
