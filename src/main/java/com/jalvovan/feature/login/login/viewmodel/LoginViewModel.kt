/*
 * Drives a login screen: it holds the typed login ID and password as Compose state, exposes a
 * UiState flow for the send button, progress and error, and sends one-shot navigation events
 * through a destination flow. Each keystroke recomputes whether sending is allowed. onClickLogin
 * signs in, runs a migration that may fail without effect, then checks authorization and routes to
 * Tab or Authorize. Failures lead either to a redirect error or to signing out and showing the
 * exception.
 */
package com.jalvovan.feature.login.login.viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.MigrationRepository
import com.jalvovan.domain.repository.UserRepository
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

class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val migrationRepository: MigrationRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * isLoading also blocks repeat logins, and exception holds the last login failure for the
     * screen to show.
     */
    data class UiState(
        val isSendEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val exception: Exception? = null
    )

    sealed interface Destination {
        data object Finish : Destination
        data object Tab : Destination
        data object Authorize : Destination
        data class RedirectError(val uri: Uri) : Destination
        data class ExternalApp(val uri: Uri) : Destination
    }

    /**
     * Only onValueChangedLoginId may write this, so isSendEnabled stays in step with both fields.
     */
    var loginId by mutableStateOf("")
        private set

    var password by mutableStateOf("")
        private set

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    fun onValueChangedLoginId(loginId: String) {
        this.loginId = loginId
        // Reads the other field's current value, so for loginId "a" with an empty password this
        // gives false.
        _state.update { current ->
            current.copy(
                isSendEnabled = loginId.isNotEmpty() && password.isNotEmpty()
            )
        }
    }

    fun onValueChangedPassword(password: String) {
        this.password = password
        _state.update { current ->
            current.copy(
                isSendEnabled = loginId.isNotEmpty() && password.isNotEmpty()
            )
        }
    }

    fun onClickLogin(): Job = viewModelScope.launch {
        // Skips the tap when the fields are incomplete or a login is already running.
        if (state.value.isSendEnabled && !state.value.isLoading) {
            try {
                // Clears any earlier error so the screen does not show it during the new attempt.
                _state.update { it.copy(isLoading = true, exception = null) }
                authRepository.login(loginId, password)
                // Migration failures are logged and do not block the login.
                try {
                    // A null system code skips the migration entirely.
                    userRepository.getSystemCode()?.let { systemCode ->
                        if (migrationRepository.isUserInfoToAppMigrated(systemCode).not()) {
                            migrationRepository.migrateUserInfoToApp(systemCode)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
                try {
                    // If this fails the session is kept and the user goes to Authorize, not to the
                    // error state.
                    authRepository.confirmAuthorized()
                } catch (ex: Exception) {
                    Timber.e(ex)
                    _destination.emit(Destination.Authorize)
                    return@launch
                }
                _destination.emit(Destination.Tab)
            } catch (ex: AppException.Auth.Redirect) {
                Timber.e(ex)
                _destination.emit(Destination.RedirectError(ex.url))
                _state.update { it.copy(isLoading = false) }
            } catch (ex: Exception) {
                Timber.e(ex)
                // Signs out only if a session exists, so a failed attempt leaves no session
                // behind; a logout failure is only logged so the original error still shows.
                if (authRepository.isAuthenticated()) {
                    try {
                        authRepository.logout()
                    } catch (logoutEx: Exception) {
                        Timber.e(logoutEx)
                    }
                }
                _state.update { it.copy(isLoading = false, exception = ex) }
            }
        }
    }

    fun onClickForgotPassword(): Job = viewModelScope.launch {
        // Opens a fixed password-reset URI in another app.
        _destination.emit(Destination.ExternalApp(Uri.parse("https://accounts.example/password_reset")))
    }

    fun onClickRedirect(url: Uri): Job = viewModelScope.launch {
        _destination.emit(Destination.ExternalApp(url))
    }
}
