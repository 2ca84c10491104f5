/*
 * Backs a screen that lists application-book markers grouped by color, optionally narrowed to a
 * single product. Each public method launches in viewModelScope. Loading and deleting methods go
 * through ApplicationBookRepository, cache the full result in markers and publish a color-grouped
 * table through state, narrowed when selectedMarker holds a product filter. Navigation requests
 * and errors leave as one-shot events on the destination and error flows. Deletion takes two
 * steps: a click emits a confirm destination carrying the target, and a later Ok call performs the
 * delete.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.product.applicationbook.Marker
import com.jalvovan.domain.repository.ApplicationBookRepository
import com.jalvovan.domain.repository.ProductRepository
import com.jalvovan.domain.repository.TodoRepository
import javax.inject.Inject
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
 * Repository failures in the loading and deleting methods are caught and logged only, so state and
 * the cached list stay as they were.
 */
class ApplicationBookMarkerFragmentViewModel @Inject constructor(
    private val applicationBookRepository: ApplicationBookRepository,
    private val productRepository: ProductRepository,
    private val todoRepository: TodoRepository
) : ViewModel() {
    /**
     * Each confirm target carries the marker that the matching Ok call later needs, so the screen
     * must hand it back unchanged.
     */
    interface Destination {
        data class ApplicationBook(val marker: Marker) : Destination
        data class DeleteConfirm(val marker: Marker) : Destination
        data object DeleteAllConfirm : Destination
        data class DeleteProductConfirm(val marker: Marker) : Destination
        data class Filter(val markers: List<Marker>) : Destination
        data object Version : Destination
    }

    interface Error {
        data object ContentDeleted : Error
    }

    /**
     * subtitle holds the filtered product's name and is null when all products show; markerTable
     * only has keys for colors with at least one marker, because groupBy builds it.
     */
    data class UiState(
        val subtitle: String? = null,
        val markerTable: Map<Marker.Color, List<Marker>> = mapOf()
    )

    private val _state = MutableStateFlow(UiState())
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until active collectors take it.
     */
    private val _destination = MutableSharedFlow<Destination>()
    private val _error = MutableSharedFlow<Error>()

    val state: StateFlow<UiState>
        get() = _state.asStateFlow()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()
    val error: Flow<Error>
        get() = _error.asSharedFlow()

    /**
     * Full, unfiltered list from the last load; the filter methods regroup this copy instead of
     * querying the repository.
     */
    private var markers: List<Marker> = listOf()
    /**
     * Only its productKey is read for filtering; null means no filter.
     */
    private var selectedMarker: Marker? = null

    fun onResume() = viewModelScope.launch {
        try {
            markers = applicationBookRepository.getMarkers(null)
            // With no selection, each marker is compared with its own key and passes; with
            // selected key "A", only A's markers remain. subtitle is left untouched.
            _state.update { uiState ->
                uiState.copy(
                    markerTable = markers
                        .filter { it.productKey == (selectedMarker?.productKey ?: it.productKey) }
                        .groupBy { it.color }
                )
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * distinctBy keeps the first marker per productKey, so three markers over two products offer
     * two filter choices.
     */
    fun onClickFilter() = viewModelScope.launch {
        _destination.emit(
            Destination.Filter(markers.distinctBy { it.productKey })
        )
    }

    fun onClickFilterAll() = viewModelScope.launch {
        selectedMarker = null
        _state.update { uiState ->
            uiState.copy(
                subtitle = null,
                markerTable = markers.groupBy { it.color }
            )
        }
    }

    fun onClickFilterMarker(marker: Marker) = viewModelScope.launch {
        selectedMarker = marker
        _state.update { uiState ->
            uiState.copy(
                subtitle = marker.productName,
                markerTable = markers
                    .filter { it.productKey == marker.productKey }
                    .groupBy { it.color }
            )
        }
    }

    /**
     * Under an active filter this offers to delete that product's markers; otherwise it offers to
     * delete every marker.
     */
    fun onClickTrash() = viewModelScope.launch {
        selectedMarker
            ?.let { marker ->
                _destination.emit(
                    Destination.DeleteProductConfirm(marker)
                )
            }
            ?: run {
                _destination.emit(
                    Destination.DeleteAllConfirm
                )
            }
    }

    fun onClickDeleteAllOk() = viewModelScope.launch {
        try {
            applicationBookRepository.deleteMarkers()
            // The cache is cleared locally instead of reloaded after the bulk delete.
            markers = listOf()
            selectedMarker = null
            _state.update { uiState ->
                uiState.copy(
                    subtitle = null,
                    markerTable = mapOf()
                )
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun onClickDeleteProductOk(marker: Marker) = viewModelScope.launch {
        try {
            applicationBookRepository.deleteMarkers(marker.productKey)
            // Reloads everything and drops the filter, since the selected product's markers are
            // gone.
            markers = applicationBookRepository.getMarkers(null)
            selectedMarker = null
            _state.update { uiState ->
                uiState.copy(
                    subtitle = null,
                    markerTable = markers.groupBy { it.color }
                )
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun onClickMarker(marker: Marker) = viewModelScope.launch {
        try {
            // A null content result emits ContentDeleted; otherwise the license check chooses
            // between opening the application book and the Version destination.
            todoRepository.getContent(marker.productKey)
                ?.run {
                    if (productRepository.isLicenseValid(marker.productKey)) {
                        _destination.emit(
                            Destination.ApplicationBook(marker)
                        )
                    } else {
                        _destination.emit(
                            Destination.Version
                        )
                    }
                }
                ?: run {
                    _error.emit(
                        Error.ContentDeleted
                    )
                }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun onLongClickMarker(marker: Marker) = viewModelScope.launch {
        _destination.emit(
            Destination.DeleteConfirm(marker)
        )
    }

    fun onClickDeleteOk(marker: Marker) = viewModelScope.launch {
        try {
            // Removes one marker identified by productKey, uid and spanId, then reloads while
            // keeping the current filter and subtitle.
            applicationBookRepository.deleteMarker(marker.productKey, marker.uid, marker.spanId)
            markers = applicationBookRepository.getMarkers(null)
            _state.update { uiState ->
                uiState.copy(
                    markerTable = markers
                        .filter { it.productKey == (selectedMarker?.productKey ?: it.productKey) }
                        .groupBy { it.color }
                )
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
