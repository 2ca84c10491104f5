package com.jalvovan.feature.product.ebook.version.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.LicenseKey
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.TodoRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class EbookVersionViewModel @AssistedInject constructor(
    private val appRepository: AppRepository,
    private val todoRepository: TodoRepository,
    @Assisted("isbn") isbn: String,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    /**
     * This flow has no replay, so a Finish emitted while no collector is active is dropped rather
     * than delivered later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()

    private val isbn = Isbn(isbn)

    fun onCreate() = viewModelScope.launch {
        try {
            // A null content ends the coroutine silently and leaves the state at its defaults.
            val content = todoRepository.getContent(
                productKey = ProductKey(isbn.value),
            ) ?: return@launch

            val defaultProductIdValue = appRepository.getProductId()
            _state.update {
                it.copy(
                    title = content.name,
                    productId = defaultProductIdValue,
                    licenseKey = content.licenseKey,
                    copyright = content.copyright,
                    version = content.version,
                )
            }
        } catch (e: Exception) {
            // Any exception from either repository is only logged, and the state keeps whatever it
            // held before.
            Timber.e(e)
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    /**
     * Every field starts null, so the screen sees nulls until onCreate succeeds.
     */
    data class UiState(
        val title: String? = null,
        val productId: ProductId?  = null,
        val licenseKey: LicenseKey? = null,
        val copyright: String? = null,
        val version: String? = null,
    )

    sealed interface Destination {
        data object Finish : Destination
    }

}
