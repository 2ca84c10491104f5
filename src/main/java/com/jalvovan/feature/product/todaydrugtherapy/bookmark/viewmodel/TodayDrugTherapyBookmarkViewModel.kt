/*
 * Loads one bookmark item for a product key, line number and uid into a state flow, and toggles
 * bookmarks on the entries of that item's list. onCreate has to finish first, because until it
 * fills the state, onClickBookmark finds no item and returns without doing anything. A toggle
 * writes to the bookmark repository first and flips the local hasBookmark flag only after that
 * call returns without throwing. Back clicks go out as a one-shot Finish event.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyBookmarkItem
import com.jalvovan.domain.repository.BookmarkRepository
import com.jalvovan.domain.repository.TodayDrugTherapyRepository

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

class TodayDrugTherapyBookmarkViewModel @AssistedInject constructor(
    private val bookmarkRepository: BookmarkRepository,
    private val todayDrugTherapyRepository: TodayDrugTherapyRepository,
    @Assisted("productKey") productKey: String,
    @Assisted private val lineNumber: Int,
    @Assisted("uid") private val uid: String,
) : ViewModel() {

    sealed interface Destination {
        data object Finish : Destination
    }

    data class UiState(
        val item: TodayDrugTherapyBookmarkItem? = null,
    )

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(
        value = UiState(),
    )
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * Has no replay or buffer, so a Finish emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _destination: MutableSharedFlow<Destination> = MutableSharedFlow()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    /**
     * The raw string is wrapped once here and then used both for the repository read and as the
     * AppBookId value.
     */
    private val productKey = ProductKey(productKey)

    fun onCreate() = viewModelScope.launch {
        try {
            // On failure the exception is only logged and the state keeps a null item.
            val item = todayDrugTherapyRepository.getBookmarkItem(
                productKey = productKey,
                lineNumber = lineNumber,
                uid = uid,
            )
            _state.update {
                it.copy(
                    item = item,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(
            value = Destination.Finish,
        )
    }

    /**
     * This uid names a list entry and shadows the constructor's uid, which picks the whole item.
     */
    fun onClickBookmark(uid: String?) = viewModelScope.launch {
        uid ?: return@launch

        val item = _state.value.item ?: return@launch
        val listItem = item.listItems?.find {
            it.uid == uid
        } ?: return@launch

        // Toggle: remove an existing bookmark, otherwise add one
        try {
            if (listItem.hasBookmark) {
                bookmarkRepository.deleteBookmarks(
                    bookId = AppBookId(productKey.value),
                    uid = uid,
                )
            } else {
                bookmarkRepository.updateBookmark(
                    bookId = AppBookId(productKey.value),
                    uid = uid,
                    anchor = null,
                    title = listItem.name,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Returning here skips the local flip, so the shown flag does not change when the
            // stored bookmark did not.
            return@launch
        }

        try {
            _state.update { state ->
                state.copy(
                    item = state.item?.copy(
                        listItems = state.item.listItems.map {
                            when {
                                // Only the entry with a matching uid flips; for entries a(false)
                                // and b(true), toggling b gives a(false) and b(false).
                                it.uid == uid -> {
                                    it.copy(
                                        hasBookmark = !it.hasBookmark,
                                    )
                                }

                                else -> {
                                    it
                                }
                            }
                        },
                    ),
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
