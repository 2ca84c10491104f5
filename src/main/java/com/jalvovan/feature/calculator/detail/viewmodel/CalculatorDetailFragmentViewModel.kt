/*
 * Turns two UI calls into one-shot events for the held Calculator: onCreate emits its content URL
 * on loadUrl, and onClickGuide emits a Guide destination carrying that same calculator.
 */
package com.jalvovan.feature.calculator.detail.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.feature.calculator.common.Calculator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CalculatorDetailFragmentViewModel @AssistedInject constructor(
    @Assisted private val calculator: Calculator,
) : ViewModel() {

    sealed interface Destination {
        data class Guide(val calculator: Calculator) : Destination
    }

    /**
     * With no replay or buffer, an emit that finds no subscribed collector is dropped, and one
     * that finds collectors suspends until each has taken the value, so collection has to start
     * before onCreate or onClickGuide is called.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()

    private val _loadUrl = MutableSharedFlow<Uri>()
    val loadUrl: Flow<Uri> get() = _loadUrl.asSharedFlow()

    fun onCreate() = viewModelScope.launch {
        _loadUrl.emit(calculator.contentUrl)
    }

    fun onClickGuide() = viewModelScope.launch {
        _destination.emit(Destination.Guide(calculator))
    }
}
