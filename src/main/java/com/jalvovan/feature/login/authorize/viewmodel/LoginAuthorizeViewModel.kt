/*
 * Drives a login authorization screen: each public method launches a coroutine in viewModelScope
 * that updates the UiState flow or emits a one-shot Destination for the UI to act on. onResume
 * checks authorization and navigates to Tab on success, onClickLink opens the service site, and
 * onClickLogout always routes to LoginIntroduction even if logout throws.
 */
package com.jalvovan.feature.login.authorize.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.repository.AuthRepository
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
import timber.log.Timber

class LoginAuthorizeViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * No replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    fun onResume(): Job = viewModelScope.launch {
        try {
            authRepository.confirmAuthorized()
            // Reached only when confirmAuthorized returns without throwing.
            _destination.emit(Destination.Tab)
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Runs after success or failure, so the button stays disabled (default false) until the
        // first check finishes.
        _state.update { it.copy(isButtonEnabled = true) }
    }

    fun onClickLink(): Job = viewModelScope.launch {
        val url = getServiceSiteUrl()
            .buildUpon()
            .appendQueryParameter("initialGuidance", "true")
            .build()
        _destination.emit(Destination.ExternalApp(url))
    }

    fun onClickLogout(): Job = viewModelScope.launch {
        try {
            authRepository.logout()
        } catch (e: Exception) {
            Timber.e(e)
        }
        _destination.emit(Destination.LoginIntroduction)
    }

    data class UiState(
        val isButtonEnabled: Boolean = false,
    )

    sealed interface Destination {
        data class ExternalApp(val url: Uri) : Destination
        data object Tab : Destination
        data object LoginIntroduction : Destination
    }
}
