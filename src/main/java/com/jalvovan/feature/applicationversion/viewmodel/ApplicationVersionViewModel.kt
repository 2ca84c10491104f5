/*
 * Holds the application version screen's state and its navigation events. onCreate fills one
 * UiState from the repository and the watch in a coroutine, onResume logs a page view, and
 * onClickBack emits Finish on a shared flow that the screen collects.
 */
package com.jalvovan.feature.applicationversion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.eop.logger.AppVersionEopLogger
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.utility.Watch

import java.time.LocalDate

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

internal class ApplicationVersionViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val watch: Watch,
    private val appVersionEopLogger: AppVersionEopLogger,
) : ViewModel() {
    // UI状態
    data class UiState(
        val productId: ProductId? = null,
        val date: LocalDate = LocalDate.now(),
        val versionName: String = "",
    )

    // UI処理
    interface Destination {
        data object Finish : Destination
    }

    /**
     * Until onCreate's update runs, the screen sees the defaults: null productId, the device's
     * current date and an empty version name.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay, a Finish emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    fun onCreate(): Job = viewModelScope.launch {
        // update may rerun this lambda if the state changes concurrently, reading the repository
        // and watch again.
        _state.update {
            it.copy(
                productId = appRepository.getProductId(),
                date = watch.now.toLocalDate(),
                versionName = appRepository.versionName,
            )
        }
    }

    fun onResume() {
        // アプリケーションバージョン画面の参照
        appVersionEopLogger.pageview()
    }

    /**
     * Returns the Job so callers can wait for or cancel the emit.
     */
    fun onClickBack(): Job = viewModelScope.launch {
        // 画面を閉じる
        // 終了
        _destination.emit(Destination.Finish)
    }
}
