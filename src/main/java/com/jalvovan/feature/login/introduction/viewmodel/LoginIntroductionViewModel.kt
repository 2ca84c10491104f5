/*
 * Backs the login introduction screen with an announcement state and a stream of one-off
 * navigation events. At creation it starts collecting announcements from the repository into a
 * StateFlow of UiState, which always holds the latest value for any collector. Click handlers emit
 * a Destination on a separate SharedFlow, which the screen is expected to collect in order to
 * navigate.
 */
package com.jalvovan.feature.login.introduction.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.repository.AnnouncementRepository
import com.jalvovan.feature.login.getServiceSiteUrl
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

class LoginIntroductionViewModel @Inject constructor(
    private val announcementRepository: AnnouncementRepository,
) : ViewModel() {
    sealed interface Destination {
        data class ExternalApp(val url: Uri) : Destination

        data object Login : Destination
    }

    data class UiState(
        val announcement: Announcement? = null,
    )

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * With no replay and no extra buffer, a destination emitted while nothing collects is dropped,
     * and emit suspends until every active collector has taken it.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    init {
        viewModelScope.launch {
            // Each value from the repository flow replaces only the announcement field, so null
            // clears it; collection lasts until viewModelScope is cancelled.
            announcementRepository.getAnnouncement().collect { announcement ->
                _state.update { it.copy(announcement = announcement) }
            }
        }
    }

    /**
     * Returns the launched Job so a caller or test can join it and wait until the emit has been
     * delivered.
     */
    fun onClickLink(): Job =
        viewModelScope.launch {
            // buildUpon keeps any query the service site URL already has and appends
            // registerGuidance=true to it.
            val uri = getServiceSiteUrl().buildUpon()
                .appendQueryParameter("registerGuidance", "true")
                .build()
            _destination.emit(Destination.ExternalApp(uri))
        }

    fun onClickLogin(): Job =
        viewModelScope.launch {
            _destination.emit(Destination.Login)
        }
}
