package com.jalvovan.feature.product.applicationbook.version.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.LicenseKey
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.TodoRepository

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

import timber.log.Timber

class ApplicationBookVersionViewModel @AssistedInject constructor(
    private val appRepository: AppRepository,
    private val todoRepository: TodoRepository,
    @Assisted("productKey") productKey: String,
    @Assisted("fileName") private val fileName: String?,
) : ViewModel() {

    data class UiState(
        val title: String? = null,
        val productId: ProductId? = null,
        val licenseKey: LicenseKey? = null,
        val copyright: String? = null,
        val version: String? = null,
        val isCopyrightButtonVisible: Boolean = false,
    )

    sealed interface Destination {
        data class Copyright(val productKey: ProductKey, val fileName: String) : Destination
    }

    private val productKey: ProductKey = ProductKey(productKey)

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay, a destination emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    fun onCreate() = viewModelScope.launch {
        try {
            // Unknown content leaves the state at its defaults and skips the product ID lookup.
            val content = todoRepository.getContent(productKey) ?: return@launch
            val productId = appRepository.getProductId()
            _state.update {
                it.copy(
                    title = content.name,
                    productId = productId,
                    licenseKey = content.licenseKey,
                    copyright = content.copyright.takeIf { fileName == null },
                    version = content.version,
                    isCopyrightButtonVisible = fileName != null,
                )
            }
        } catch (exception: Exception) {
            // A failure in either call is only logged, and the state keeps its previous value.
            Timber.e(exception)
        }
    }

    fun onClickCopyrightButton() = viewModelScope.launch {
        // This guard also lets fileName pass as non-null into the destination.
        if (fileName == null) return@launch
        _destination.emit(Destination.Copyright(productKey = productKey, fileName = fileName))
    }
}
