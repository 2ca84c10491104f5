/*
 * Loads a product's title and its application-book markers grouped by color into an observable
 * state, and turns user taps into one-shot navigation events. onCreate must run first to fill the
 * state. A delete confirmed by the screen comes back through onClickDeleteOk, which deletes the
 * marker and then reloads the grouped markers. Any failure while loading or deleting is logged,
 * and the state is left as it was.
 */
package com.jalvovan.feature.product.applicationbook.marker.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.domain.repository.ApplicationBookRepository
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

class ApplicationBookMarkerViewModel @AssistedInject constructor(
    private val applicationBookRepository: ApplicationBookRepository,
    private val todoRepository: TodoRepository,
    @Assisted productKey: String
): ViewModel() {

    /**
     * Wraps the raw key once, so every repository call reuses the same ProductKey.
     */
    private val productKey = ProductKey(productKey)

    data class UiState(
        val title: String? = null,
        val markerTable: Map<ApplicationBookMarker.Color, List<ApplicationBookMarker>> = emptyMap()
    )
    /**
     * Starts with no title and an empty table until onCreate finishes.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    sealed interface Destination {
        data object Finish : Destination
        data class FinishWithMarker(val marker: ApplicationBookMarker) : Destination
        data class DeleteConfirm(val marker: ApplicationBookMarker) : Destination
    }
    /**
     * With no replay, an event emitted while nothing collects is dropped; otherwise emit suspends
     * until every collector has received it.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    fun onCreate() = viewModelScope.launch {
        try {
            val todo = todoRepository.getContent(productKey)
            val markers = applicationBookRepository.getMarkers(productKey)
                .groupBy { it.color }
            _state.update {
                it.copy(
                    title = todo?.name,
                    markerTable = markers
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickMarker(marker: ApplicationBookMarker) = viewModelScope.launch {
        _destination.emit(Destination.FinishWithMarker(marker))
    }

    fun onLongClickMarker(marker: ApplicationBookMarker) = viewModelScope.launch {
        _destination.emit(Destination.DeleteConfirm(marker))
    }

    fun onClickDeleteOk(marker: ApplicationBookMarker) = viewModelScope.launch {
        try {
            // Deletes using the marker's own bookId rather than this screen's productKey, then
            // re-reads the whole list instead of removing the item locally.
            applicationBookRepository.deleteMarker(ProductKey(marker.bookId.value), marker.uid, marker.spanId)
            val markers = applicationBookRepository.getMarkers(productKey)
                .groupBy { it.color }
            _state.update {
                it.copy(
                    markerTable = markers
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
