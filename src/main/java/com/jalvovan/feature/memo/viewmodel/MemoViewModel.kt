/*
 * Backs a memo screen for one product key and uid. onCreate loads the stored memo into a StateFlow
 * of title type, subtitle and input text, and onInputText mirrors edits into that state.
 * onBackPressed and onClickLink first save the edited text through updateMemo, then emit a
 * one-shot navigation or error event. savedText holds the text last loaded or saved, so a save
 * reaches the repository only when the input differs from it. Destination and Error go out through
 * shared flows with no replay, so an event emitted while nothing collects is lost.
 */
package com.jalvovan.feature.memo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.Memo
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.MemoRepository
import com.jalvovan.domain.repository.ProductRepository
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

class MemoViewModel @AssistedInject constructor(
    private val memoRepository: MemoRepository,
    private val productRepository: ProductRepository,
    private val todoRepository: TodoRepository,
    @Assisted("productKey") productKey: String,
    @Assisted("uid") private val uid: String,
    @Assisted private val lineNumber: Int?,
    @Assisted isLinkVisible: Boolean
) : ViewModel() {
    /**
     * titleType and subtitle stay null until onCreate succeeds; isLinkVisible has no default and
     * is fixed at construction.
     */
    data class UiState(
        val titleType: TitleType? = null,
        val subtitle: String? = null,
        val inputText: String = "",
        val isLinkVisible: Boolean
    )

    sealed interface TitleType {
        data object AdoptDrugMemo : TitleType
        data object MyMemo : TitleType
        data object Other : TitleType
    }

    sealed interface Destination {
        data class ApplicationBookWithContent(val content: Content, val uid: String) : Destination
        data class ApplicationBookWithDisplayIndex(val displayIndex: DisplayIndex, val productKey: ProductKey) : Destination
        data class Genericco(val uid: String): Destination
        data object Version : Destination
        data object Finish: Destination
    }

    sealed interface Error {
        data object ContentDeleted : Error
    }

    private var memo: Memo? = null
    /**
     * Null until a memo with text is loaded; updateMemo treats null as empty and sets this after
     * each write, so repeated presses with no edits skip the repository.
     */
    private var savedText: String? = null
    private val productKey: ProductKey = ProductKey(productKey)

    // The link is never shown for the drug-adoption memo or the personal memo
    private val _state = MutableStateFlow(UiState(isLinkVisible = isLinkVisible && !listOf(ProductKey.adoptDrugMemo, ProductKey.myMemo).contains(ProductKey(productKey))))

    private val _destination = MutableSharedFlow<Destination>()
    private val _error = MutableSharedFlow<Error>()

    val state: StateFlow<UiState> = _state.asStateFlow()

    val destination: Flow<Destination> = _destination.asSharedFlow()

    val error: Flow<Error> = _error.asSharedFlow()

    /**
     * If getMemo throws, memo and savedText stay null and the state keeps its defaults. For myMemo
     * the subtitle comes from the text, not the title: with lines split by System.lineSeparator(),
     * the text "\nBuy milk\nbread" gives "Buy milk".
     */
    fun onCreate() = viewModelScope.launch {
        try {
            memo = memoRepository.getMemo(this@MemoViewModel.productKey, uid)
            savedText = memo?.text
            _state.update {
                it.copy(
                    titleType = when (this@MemoViewModel.productKey) {
                        ProductKey.adoptDrugMemo -> TitleType.AdoptDrugMemo
                        ProductKey.myMemo -> TitleType.MyMemo
                        else -> TitleType.Other
                    },
                    subtitle = if (this@MemoViewModel.productKey == ProductKey.myMemo) getSubtitle(
                        memo?.text
                    ) else memo?.title,
                    inputText = memo?.text ?: ""
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onBackPressed() = viewModelScope.launch {
        try {
            // A failed save is only logged and Finish is still emitted, so the screen closes even
            // when the edit was not stored.
            updateMemo(savedText, _state.value.inputText, productKey, uid, lineNumber)
        } catch (e: Exception) {
            Timber.e(e)
        }
        _destination.emit(Destination.Finish)
    }

    fun onClickLink() = viewModelScope.launch {
        try {
            // The memo is saved before any check, so it persists even when ContentDeleted follows;
            // if the save throws, the catch skips every navigation.
            updateMemo(savedText, _state.value.inputText, productKey, uid, lineNumber)
            val content = todoRepository.getContent(productKey)
            if (content == null || content.isDeleted) {
                _error.emit(Error.ContentDeleted)
                return@launch
            }
            // The licence check precedes the product-specific routes, so an invalid licence leads
            // to Version even for genericco.
            if (!productRepository.isLicenseValid(productKey)) {
                _destination.emit(Destination.Version)
                return@launch
            }
            if (productKey == ProductKey.genericco) {
                _destination.emit(Destination.Genericco(uid))
                return@launch
            }
            if (!content.isTodayDrugTherapy) {
                _destination.emit(Destination.ApplicationBookWithContent(content, uid))
                return@launch
            }
            // Only drug-therapy content reaches here; a null display index emits nothing and
            // leaves the screen open.
            val displayIndex = todoRepository.getDisplayIndex(productKey, uid)
            if(displayIndex!=null){
                _destination.emit(Destination.ApplicationBookWithDisplayIndex(displayIndex, productKey))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onInputText(text: String) {
        // Returns early on unchanged text so the subtitle is not recomputed.
        if (_state.value.inputText == text) return
        _state.update {
            it.copy(
                titleType = it.titleType,
                subtitle = if (productKey == ProductKey.myMemo) {
                    getSubtitle(
                        text
                    )
                } else it.subtitle,
                inputText = text
            )
        }
    }

    // First non-empty line of the text
    private fun getSubtitle(text: String?): String? {
        return text?.split(System.lineSeparator())?.firstNotNullOfOrNull { if (it.isNotEmpty()) it else null }
    }

    // An empty input deletes the memo; an unchanged one is not saved
    private suspend fun updateMemo(
        sourceText: String?,
        inputText: String,
        productKey: ProductKey,
        uid: String,
        lineNumber: Int?
    ) {
        // The comparison is against the text last loaded or saved. A null source counts as empty,
        // so an empty input with no loaded memo deletes nothing.
        if ((sourceText ?: "") == inputText) return
        if (inputText.isEmpty()) {
            memoRepository.delete(productKey, uid)
        } else {
            // lineNumber is passed only on update, not on delete.
            memoRepository.update(productKey, uid, lineNumber, inputText)
        }
        // Set only after the repository call returns; if it throws, savedText keeps the old value,
        // so the next back or link press tries the save again.
        savedText = inputText
    }
}
