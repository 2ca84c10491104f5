/*
 * Holds the contents that a user can include in or exclude from search, together with the set of
 * excluded product keys, in one StateFlow. onCreate loads both from the repositories.
 * onClickContent writes one toggle to the repository and then re-reads the whole excluded set
 * instead of editing local state. An exception in either coroutine is only logged, so the last
 * state stays in place.
 */
package com.jalvovan.feature.searchtargetsetting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.ProductRepository
import com.jalvovan.domain.repository.TodoRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchTargetSettingViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val todoRepository: TodoRepository
) : ViewModel() {
    data class UiState(
        val contents: List<Content> = emptyList(),
        val excludedProductKeys: Set<ProductKey> = emptySet(),
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    fun onCreate() = viewModelScope.launch {
        try {
            // Keep only contents with a product key that is neither a calculator nor one of the fixed excluded products
            val contents = todoRepository.getContents().filter {
                // Contents with no product key are dropped, because both the toggle and the
                // excluded set work by that key.
                val k = it.productKey ?: return@filter false
                return@filter k.toCalculator() == null && k !in listOf(ProductKey.adoptDrug, ProductKey.geniusAudio, ProductKey.relation)
            }
            val excludedProductKeys = productRepository.getSearchExcludedProductKeys()
            _state.update { state ->
                state.copy(
                    contents = contents,
                    excludedProductKeys = excludedProductKeys
                )
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    fun onClickContent(productKey: ProductKey) = viewModelScope.launch {
        try {
            // The flag sent is the opposite of current membership, so a key already in the set is
            // sent false and a key outside it is sent true.
            productRepository.updateSearchExclude(productKey, !(_state.value.excludedProductKeys.contains(productKey)))
            val excludedProductKeys = productRepository.getSearchExcludedProductKeys()
            _state.update { state ->
                state.copy(excludedProductKeys = excludedProductKeys)
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

}
