package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.product.applicationbook.Marker
import com.jalvovan.domain.repository.ApplicationBookRepository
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

class ApplicationBookMarkerActivityViewModel @AssistedInject constructor(
    private val applicationBookRepository: ApplicationBookRepository,
    private val todoRepository: TodoRepository,
    @Assisted productKey: String
) : ViewModel() {

    /**
     * Starts with a null title and an empty table until onCreate succeeds.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay, a destination emitted while nothing collects is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    private val productKey = ProductKey(productKey)

    fun onCreate(): Job = viewModelScope.launch {
        try {

            // Both loads run in order, so a failure in either skips the state update.
            val todo = todoRepository.getContent(productKey)

            val markers = applicationBookRepository.getMarkers(productKey)

            _state.update {
                it.copy(
                    title = todo?.name,
                    markerTable = markers
                        .groupBy(keySelector = { marker ->
                            marker.color
                        })
                )
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onClickMarker(marker: Marker): Job = viewModelScope.launch {
        _destination.emit(Destination.FinishWithMarker(marker))
    }

    fun onLongClickMarker(marker: Marker): Job = viewModelScope.launch {
        _destination.emit(Destination.DeleteConfirm(marker))
    }

    fun onClickDeleteOk(marker: Marker): Job = viewModelScope.launch {
        try {

            // Deletes by the marker's own key, but the reload below uses the screen's key.
            applicationBookRepository.deleteMarker(marker.productKey, marker.uid, marker.spanId)

            val markers = applicationBookRepository.getMarkers(productKey)

            // Keep the current title, only refresh the markers
            _state.update {
                it.copy(
                    markerTable = markers
                        .groupBy(keySelector = { marker ->
                            marker.color
                        })
                )
            }

        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    data class UiState(
        val title: String? = null,
        val markerTable: Map<Marker.Color, List<Marker>> = emptyMap()
    )

    /**
     * One-shot navigation events, sent once each instead of held as state.
     */
    sealed interface Destination {
        data object Finish : Destination
        data class FinishWithMarker(val marker: Marker) : Destination
        data class DeleteConfirm(val marker: Marker) : Destination
    }
}
