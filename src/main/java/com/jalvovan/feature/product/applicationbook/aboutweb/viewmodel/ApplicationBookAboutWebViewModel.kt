/*
 * Keeps the title, subtitle and URL given at creation and publishes them when onCreate runs. The
 * title and subtitle go into the state flow that observers read for headings, and the URL goes out
 * once through the loadUrl event flow.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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

class ApplicationBookAboutWebViewModel @AssistedInject constructor(@Assisted("title") private val title: String?,
                                                                   @Assisted("subtitle") private val subtitle: String?,
                                                                   @Assisted private val url: Uri
                                                                   ): ViewModel() {

    /**
     * Title and subtitle stay null until onCreate copies in the constructor values.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * There is no replay, so an emitted URL reaches only collectors already subscribed, and
     * loadUrl must be collected before onCreate is called.
     */
    private val _loadUrl = MutableSharedFlow<Uri>()
    val loadUrl: Flow<Uri>
        get() = _loadUrl.asSharedFlow()

    /**
     * Each call emits the URL again, so a second call reloads the page. The returned Job lets the
     * caller wait for the launch or cancel it.
     */
    fun onCreate(): Job = viewModelScope.launch {
        _state.update {
            it.copy(
                title = title,
                subtitle = subtitle
            )
        }

        _loadUrl.emit(url)
    }

    data class UiState(
        val title: String? = null,
        val subtitle: String? = null)
}
