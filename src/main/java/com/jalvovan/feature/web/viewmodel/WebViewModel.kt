/*
 * Tracks page-load progress for a web screen and tells the view which URL to load. The URL goes
 * out once, through a flow with no replay, when onCreate runs, so the view must collect loadUrl
 * before calling onCreate. The page callbacks write into one state flow where progress 1 to 100
 * shows the indicator and null hides it.
 */
package com.jalvovan.feature.web.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WebViewModel @AssistedInject constructor(
    @Assisted private val initialUrl: Uri
) : ViewModel() {

  private val _state = MutableStateFlow(UiState())
  /**
   * With no replay buffer, an emit made while nothing collects is dropped.
   */
  private val _loadUrl = MutableSharedFlow<Uri>()

  val state: StateFlow<UiState> get() = _state.asStateFlow()
  val loadUrl: Flow<Uri> get() = _loadUrl.asSharedFlow()

  fun onCreate(): Job = viewModelScope.launch {
    _loadUrl.emit(initialUrl)
  }

  fun onPageStarted() {
    // Any non-null value shows the indicator, so 1 makes it appear before the first progress
    // report arrives.
    _state.update { it.copy(progress = 1) }
  }

  fun onProgressChanged(value: Int) {
    _state.update { it.copy(progress = value) }
  }

  // Shows a full bar briefly before hiding the progress indicator.
  fun onPageFinished(): Job = viewModelScope.launch {
    _state.update { it.copy(progress = 100) }
    delay(200)
    _state.update { it.copy(progress = null) }
  }

  /**
   * Progress is null when no load is shown.
   */
  data class UiState(
    val progress: Int? = null
  )
}
