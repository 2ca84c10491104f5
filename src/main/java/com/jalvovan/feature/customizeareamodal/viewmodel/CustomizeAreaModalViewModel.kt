/*
 * Backs a modal that shows one CustomizeArea, which is passed in when the view model is built
 * while the repository and logger come from injection. The area sits in a state flow for the UI to
 * render. Each click handler starts a coroutine in viewModelScope, logs the tap, then emits a
 * Destination that the UI collects to close the modal or open a web page.
 */
package com.jalvovan.feature.customizeareamodal.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.eop.logger.ModalEopLogger
import com.jalvovan.domain.repository.CustomizeAreaRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CustomizeAreaModalViewModel @AssistedInject constructor(
    private val customizeAreaRepository: CustomizeAreaRepository,
    private val modalEopLogger: ModalEopLogger,
    @Assisted private val customizeArea: CustomizeArea
) : ViewModel() {

    val state: StateFlow<UiState>
        get() = _state.asStateFlow()
    /**
     * Built once from the constructor argument; nothing in this class updates it.
     */
    private val _state = MutableStateFlow(
        UiState(
            customizeArea = customizeArea
        )
    )

    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()
    /**
     * With no replay or buffer, an emit while nothing collects is dropped, so the UI must be
     * collecting before any click.
     */
    private val _destination = MutableSharedFlow<Destination>()

    /**
     * Runs on every call, so each resume sends another view log.
     */
    fun onResume() {
        customizeAreaRepository.sendViewLog(customizeArea = customizeArea)
        modalEopLogger.pageview(id = customizeArea.groupId.value)
    }

    fun onClickBackground() = viewModelScope.launch {
        modalEopLogger.tapBackground(id = customizeArea.groupId.value)
        _destination.emit(Destination.Close)
    }

    /**
     * Same flow as onClickShowDetail; only the logger event differs.
     */
    fun onClickImage() = viewModelScope.launch {
        customizeAreaRepository.sendClickLog(customizeArea = customizeArea)
        modalEopLogger.tapImage(id = customizeArea.groupId.value)
        _destination.emit(Destination.Web(uri = customizeArea.detailUrl))
    }

    fun onClickShowDetail() = viewModelScope.launch {
        customizeAreaRepository.sendClickLog(customizeArea = customizeArea)
        modalEopLogger.tapOpen(id = customizeArea.groupId.value)
        _destination.emit(Destination.Web(uri = customizeArea.detailUrl))
    }

    /**
     * Unlike the image and detail taps, closing sends no repository click log.
     */
    fun onClickClose() = viewModelScope.launch {
        modalEopLogger.tapClose(id = customizeArea.groupId.value)
        _destination.emit(Destination.Close)
    }

    data class UiState(
        val customizeArea: CustomizeArea
    )

    sealed interface Destination {
        data class Web(val uri: Uri) : Destination
        data object Close : Destination
    }
}
