/*
 * Drives an announcement list screen: lifecycle and click callbacks each launch a coroutine in
 * viewModelScope. The coroutine either loads announcements into a StateFlow of UiState or emits a
 * one-off navigation event on a SharedFlow. Both resume and refresh reload the whole list, and a
 * failed load is logged and emitted as an error destination.
 */
package com.jalvovan.feature.announcement.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.data.analytics.Action
import com.jalvovan.domain.data.analytics.Category
import com.jalvovan.domain.repository.AnalyticsRepository
import com.jalvovan.domain.repository.AnnouncementRepository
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

class AnnouncementViewModel @Inject constructor(
  private val analyticsRepository: AnalyticsRepository,
  private val announcementRepository: AnnouncementRepository,
) : ViewModel() {

  private val _state = MutableStateFlow(UiState())
  val state: StateFlow<UiState> = _state.asStateFlow()

  /**
   * With no replay or buffer, emit suspends until current collectors receive the event, and the
   * event is dropped if nothing is collecting.
   */
  private val _destination = MutableSharedFlow<Destination>()
  val destination: Flow<Destination> = _destination.asSharedFlow()

  fun onCreate(): Job =
    viewModelScope.launch {
      analyticsRepository.sendEvent(Category.PUSH, Action.List)
    }

  fun onResume(): Job =
    viewModelScope.launch {
      updateAnnouncements()
    }

  fun onClickRefresh(): Job =
    viewModelScope.launch {
      updateAnnouncements()
    }

  fun onClickAnnouncement(announcement: Announcement): Job =
    viewModelScope.launch {
      // Announcements without a URL are ignored, so nothing is emitted.
      val destinationUrl = announcement.destinationUrl ?: return@launch
      _destination.emit(Destination.ExternalApp(destinationUrl))
    }

  private suspend fun updateAnnouncements() {
    try {
      val announcements = announcementRepository.getAnnouncements()
      _state.update { it.copy(announcements = announcements) }
    } catch (e: Exception) {
      Timber.e(e)
      _destination.emit(Destination.Error(e))
    }
  }

  data class UiState(
    val announcements: List<Announcement> = emptyList(),
  )

  sealed interface Destination {
    data class ExternalApp(val url: Uri) : Destination
    data class Error(val exception: Exception) : Destination
  }
}
