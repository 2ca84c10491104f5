/*
 * Decides where the app goes after launch. onCreate sets the loading flag and migrates user info
 * for the stored system code if that has not been done. It then extracts the incremental database,
 * clears the flag and emits one destination based on login state. The activity reads state to hold
 * its splash and collects destination to navigate.
 */
package com.jalvovan.feature.splash.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.repository.AppRepository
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

internal class SplashViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val authRepository: AuthRepository,
    private val migrationRepository: MigrationRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    data class UiState(
        val isLoading: Boolean = false
    )

    sealed interface Destination {
        data object LoginIntroduction : Destination
        data object LoginAuthorize : Destination
        data object Tab : Destination
    }

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * Created with no replay, so each destination reaches only the collectors subscribed when it
     * is emitted.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    /**
     * An exception from migration or extraction is only logged, so loading still ends and a
     * destination is still emitted.
     */
    fun onCreate(): Job = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }
        try {
            // With no system code, migration is skipped but extraction still runs.
            userRepository.getSystemCode()?.let { systemCode ->
                if (!migrationRepository.isUserInfoToAppMigrated(systemCode)) {
                    migrationRepository.migrateUserInfoToApp(systemCode)
                }
            }
            appRepository.extractIncrementalDatabase()
        } catch (e: Exception) {
            Timber.e(e)
        }
        _state.update { it.copy(isLoading = false) }

        _destination.emit(
            when {
                authRepository.isLoggedIn() -> Destination.Tab
                authRepository.isAuthenticated() -> Destination.LoginAuthorize
                else -> Destination.LoginIntroduction
            }
        )
    }
}
