package com.jalvovan.feature.product.applicationbook.copyright.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class ApplicationBookCopyrightViewModel @AssistedInject constructor(
    private val todoRepository: TodoRepository,
    @Assisted("productKey") productKey: String,
    @Assisted("fileName") private val fileName: String,
) : ViewModel() {

    private val productKey: ProductKey = ProductKey(productKey)

    /**
     * This flow keeps no replay or buffer. A Uri emitted while nothing collects is dropped, so
     * subscribe to loadUrl before calling onCreate.
     */
    private val _loadUrl = MutableSharedFlow<Uri>()
    val loadUrl: Flow<Uri>
        get() = _loadUrl.asSharedFlow()

    fun onCreate() = viewModelScope.launch {
        _loadUrl.emit(Uri.fromFile(todoRepository.getAboutFile(productKey, fileName)))
    }
}
