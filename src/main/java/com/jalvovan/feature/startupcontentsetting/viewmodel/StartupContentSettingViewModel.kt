/*
 * Holds the state of the startup-content settings screen. onCreate loads the selectable contents
 * and the stored startup content into one StateFlow, and onClickContent toggles the stored choice.
 * Both run as coroutines in viewModelScope and return their Job. After a write, the selection is
 * re-read from the repository, so the state mirrors what was persisted. Failures are only logged,
 * and the state keeps its previous values.
 */
package com.jalvovan.feature.startupcontentsetting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.ProductRepository
import com.jalvovan.domain.repository.TodoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class StartupContentSettingViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val todoRepository: TodoRepository
) : ViewModel() {
    data class UiState(
        val contents: List<Content> = emptyList(),
        val selectedContent: ProductKey? = null
    )

    /**
     * This is the single mutable source of state; the UI only sees the read-only view exposed by
     * state.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    fun onCreate() = viewModelScope.launch {
        try {
            // These products are left out of the selectable contents
            val contents =
                todoRepository.getContents().filter {
                    // The exclusion list is rebuilt for each element, and filter keeps every
                    // content whose key is not among the three.
                    it.productKey !in listOf(
                        ProductKey.adoptDrug,
                        ProductKey.geniusAudio,
                        ProductKey.relation
                    )
                }
            val selectedContent = productRepository.getStartupContent()
            _state.update { state ->
                state.copy(
                    contents = contents,
                    selectedContent = selectedContent?.productKey
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickContent(
        productKey: ProductKey
    ) = viewModelScope.launch {
        try {
            // Clicking the already selected content clears the selection
            val selectedContent = if (_state.value.selectedContent == productKey) {
                null
            } else {
                productKey
            }
            productRepository.setStartupContent(selectedContent)
            // The value is re-read rather than reusing selectedContent, so the state shows what
            // the repository returns after the write.
            val newSelectedContent = productRepository.getStartupContent()
            _state.update { state ->
                state.copy(
                    selectedContent = newSelectedContent?.productKey
                )
            }
        } catch (e: Exception) {
            // A failure in either repository call lands here, and the previous selection stays in
            // the state.
            Timber.e(e)
        }
    }
}
