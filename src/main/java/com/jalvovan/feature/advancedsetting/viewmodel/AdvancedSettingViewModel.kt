/*
 * Holds the advanced settings screen's state and turns its clicks into either repository writes or
 * one-off navigation events. onCreate has to run first to load the notification, spread-view and
 * storage values into the StateFlow, and until it does every UiState flag stays at its default of
 * false. The toggle handlers write to a repository first and update state only after that call
 * returns, so a thrown exception is logged and the shown value stays unchanged. The navigation
 * handlers emit Destination values on a SharedFlow for collectors to act on.
 */
package com.jalvovan.feature.advancedsetting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.NotificationRepository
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

class AdvancedSettingViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val ebookRepository: EbookRepository,
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    data class UiState(
        val isNotificationEnabled: Boolean = false,
        val isSpreadViewEnabled: Boolean = false,
        val isSaveLocationChangeable: Boolean = false
    )

    sealed interface Destination {
        data object NotificationConfirm : Destination
        data object SearchTargetSetting : Destination
        data object StartupContentSetting : Destination
        data object VisibleSetting : Destination
        data object SelectSaveLocation : Destination
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until each current collector takes
     * the value, and a destination emitted while nothing collects is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    /**
     * All three values are read before a single update, so a failure in any read leaves the whole
     * state at its previous values.
     */
    fun onCreate(): Job = viewModelScope.launch {
        try {
            val isNotificationEnabled = notificationRepository.isNotificationEnabled()
            val isSpreadViewEnabled = ebookRepository.isSpreadViewEnabled()
            // The save location can only be changed when more than one storage is available
            val isChangeable = appRepository.externalStorages.size > 1

            _state.update {
                it.copy(
                    isNotificationEnabled = isNotificationEnabled,
                    isSpreadViewEnabled = isSpreadViewEnabled,
                    isSaveLocationChangeable = isChangeable
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickNotification(): Job = viewModelScope.launch {
        _destination.emit(Destination.NotificationConfirm)
    }

    /**
     * Accepting stores true, while cancelling below stores false rather than leaving the stored
     * setting as it was.
     */
    fun onClickNotificationOk(): Job = viewModelScope.launch {
        try {
            notificationRepository.setNotificationEnabled(true)
            _state.update { it.copy(isNotificationEnabled = true) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickNotificationCancel(): Job = viewModelScope.launch {
        try {
            notificationRepository.setNotificationEnabled(false)
            _state.update { it.copy(isNotificationEnabled = false) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickSearchTargetSetting(): Job = viewModelScope.launch {
        _destination.emit(Destination.SearchTargetSetting)
    }

    fun onClickStartupContentSetting(): Job = viewModelScope.launch {
        _destination.emit(Destination.StartupContentSetting)
    }

    fun onClickVisibleSetting(): Job = viewModelScope.launch {
        _destination.emit(Destination.VisibleSetting)
    }

    fun onClickSaveLocationChange(): Job = viewModelScope.launch {
        _destination.emit(Destination.SelectSaveLocation)
    }

    /**
     * Flips the in-memory value instead of re-reading the repository. For example, state true
     * writes false and then shows false. Before onCreate finishes, the default false is flipped to
     * true.
     */
    fun onClickSpreadView(): Job = viewModelScope.launch {
        try {
            val currentEnabled = _state.value.isSpreadViewEnabled
            val newEnabled = !currentEnabled

            ebookRepository.setSpreadViewEnabled(newEnabled)
            _state.update { it.copy(isSpreadViewEnabled = newEnabled) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
