/*
 * Backs an ebook about screen. onCreate loads the product for the given ISBN and stores its name
 * in a StateFlow of UiState. The click handlers send navigation events on a SharedFlow. The
 * license page title is read from the current state, so it stays null until onCreate has loaded
 * the name. Each handler runs in viewModelScope and returns its Job.
 */
package com.jalvovan.feature.product.ebook.about.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.di.M2PlusBaseUrl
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

class EbookAboutViewModel @AssistedInject constructor(
    private val todoRepository: TodoRepository,
    @M2PlusBaseUrl private val m2PlusBaseUrl: String,
    @Assisted("isbn") isbn: String
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    /**
     * With the default replay and buffer of zero, an event emitted while nothing is collecting is
     * dropped and is not kept for a later collector.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()

    private val isbn: Isbn = Isbn(isbn)

    fun onCreate(): Job =
        viewModelScope.launch {
            try {
                // A null result leaves the title unset, and any exception is only logged, so the
                // screen keeps a null title in both cases.
                val ebook = todoRepository.getContent(ProductKey(isbn.value)) ?: return@launch
                _state.update { it.copy(title = ebook.name) }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    fun onClickBack(): Job = viewModelScope.launch { _destination.emit(Destination.Finish) }

    fun onClickLicense(): Job = viewModelScope.launch {
        // Uri.Builder encodes the path segments api, v2, license and agreement, then adds the ISBN
        // as the pkey query parameter.
        val url = Uri.parse(m2PlusBaseUrl)
            .buildUpon()
            .appendPath("api")
            .appendPath("v2")
            .appendPath("license")
            .appendPath("agreement")
            .appendQueryParameter("pkey", isbn.value)
            .build()
        val title = _state.value.title
        _destination.emit(Destination.Web(url, title))
    }

    fun onClickVersion(): Job = viewModelScope.launch {
        _destination.emit(Destination.EbookVersion(isbn))
    }

    data class UiState(val title: String? = null)

    sealed interface Destination {
        data object Finish : Destination
        data class EbookVersion(val isbn: Isbn) : Destination
        data class Web(val url: Uri, val title: String?) : Destination
    }
}
