package com.jalvovan.feature.tab.other.viewmodel

import android.net.Uri

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.EnqueteLink
import com.jalvovan.domain.eop.logger.OtherEopLogger
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.ImageRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.data.BookDownloadMode
import com.jalvovan.feature.tab.other.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class OtherTabViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val imageRepository: ImageRepository,
    private val todoRepository: TodoRepository,
    private val otherEopLogger: OtherEopLogger,
) : ViewModel() {

    /**
     * isSpreadPageOn starts false and only changes once onResume or a toggle succeeds; enqueteLink
     * stays null until the repository flow emits.
     */
    data class UiState(
        val isSpreadPageOn: Boolean = false,
        val enqueteLink: EnqueteLink? = null,
    )

    /**
     * Web carries a title resource for an in-app page, while ExternalWeb carries only a URL.
     */
    sealed interface Destination {
        data object UserInformation : Destination
        data object CheckLicense : Destination
        data class BookDownload(
            val mode: BookDownloadMode,
        ) : Destination
        data object VisibleSetting : Destination
        data object ClearBookThumbnailCacheConfirm : Destination
        data object AboutThisApplication : Destination
        data object CalculatorList : Destination
        data object LicenseSetting : Destination
        data class Web(
            val url: Uri,
            @StringRes val titleResId: Int,
        ) : Destination
        data class ExternalWeb(
            val url: Uri,
        ) : Destination
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * value, and a value emitted while nothing collects is lost rather than delivered later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    init {
        // Runs as long as viewModelScope lives; each emitted link, null included, replaces the one
        // in state.
        viewModelScope.launch {
            appRepository.getEnqueteLink().collect {
                _state.update { state -> state.copy(enqueteLink = it) }
            }
        }
    }

    /**
     * The pageview is logged on every resume, and the flag is read again each time so changes made
     * elsewhere show up.
     */
    fun onResume() {
        otherEopLogger.pageview()

        viewModelScope.launch {
            try {
                // Spread pages are on unless the repository says otherwise
                val isSpreadPageOn = todoRepository.isSpreadPageOn() ?: true
                _state.update { it.copy(isSpreadPageOn = isSpreadPageOn) }
            } catch (e: Exception) {
                // On failure the state keeps its previous flag.
                Timber.e(e)
            }
        }
    }

    /**
     * Each click handler returns the launched Job and logs the tap before emitting, so the event
     * is logged even if no collector gets the destination.
     */
    fun onClickUserInformation() = viewModelScope.launch {
        otherEopLogger.tapUserInformation()
        _destination.emit(Destination.UserInformation)
    }

    fun onClickCheckLicense() = viewModelScope.launch {
        otherEopLogger.tapCheckLicense()
        _destination.emit(Destination.CheckLicense)
    }

    fun onClickDownloadBook() = viewModelScope.launch {
        otherEopLogger.tapDownloadContent()
        _destination.emit(Destination.BookDownload(BookDownloadMode.Full))
    }

    fun onClickDownloadTrial() = viewModelScope.launch {
        otherEopLogger.tapDownloadTrialContent()
        _destination.emit(Destination.BookDownload(BookDownloadMode.Trial))
    }

    fun onClickLicenseSetting() = viewModelScope.launch {
        otherEopLogger.tapLicenseValidation()
        _destination.emit(Destination.LicenseSetting)
    }

    fun onClickBookVisibilitySetting() = viewModelScope.launch {
        otherEopLogger.tapVisibleSetting()
        _destination.emit(Destination.VisibleSetting)
    }

    fun onClickClearBookThumbnailCache() = viewModelScope.launch {
        otherEopLogger.tapClearBookThumbnailCache()
        _destination.emit(Destination.ClearBookThumbnailCacheConfirm)
    }

    fun onClickSpreadSetting() = viewModelScope.launch {
        try {
            // The new value comes from the current state, e.g. false becomes true, which is
            // written and then shown.
            val isSpreadPageOn = !_state.value.isSpreadPageOn
            // Persisting comes before the state update, so if the write throws the screen keeps
            // showing the old value.
            todoRepository.setSpreadPageOn(isSpreadPageOn)
            _state.update { it.copy(isSpreadPageOn = isSpreadPageOn) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Called after the ClearBookThumbnailCacheConfirm destination has been handled; it logs no
     * event and emits no destination.
     */
    fun onClickClearBookThumbnailCacheOk() = viewModelScope.launch {
        try {
            imageRepository.clearCache()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickAboutThisApplication() = viewModelScope.launch {
        otherEopLogger.tapAboutThisApplication()
        _destination.emit(Destination.AboutThisApplication)
    }

    fun onClickCalculator() = viewModelScope.launch {
        otherEopLogger.tapCalculator()
        _destination.emit(Destination.CalculatorList)
    }

    fun onClickHelp() = viewModelScope.launch {
        otherEopLogger.tapHelp()
        _destination.emit(
            Destination.Web(
                url = Uri.parse("file:///android_asset/help.html"),
                titleResId = R.string.other_help,
            )
        )
    }

    fun onClickEnquete() = viewModelScope.launch {
        // Taps before a link has arrived do nothing: no log and no navigation.
        val enqueteLink = _state.value.enqueteLink ?: return@launch
        otherEopLogger.tapEnquete()
        _destination.emit(
            Destination.ExternalWeb(
                url = enqueteLink.url,
            )
        )
    }
}
