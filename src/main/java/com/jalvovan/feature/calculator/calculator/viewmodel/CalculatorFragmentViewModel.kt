/*
 * Turns the assisted integer key into the address of a bundled HTML page for the fragment to load,
 * and emits a guide destination when the guide is clicked. Both outputs are shared flows without
 * replay, so collectors must subscribe before onCreate or onClickGuide run or the emission is
 * lost.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.ProductKeyBase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CalculatorFragmentViewModel @AssistedInject constructor(
    @Assisted productKey: Int,
): ViewModel() {

    sealed interface Destination {
        data class Guide(
            val productKey: ProductKeyBase.Calculator
        ): Destination
    }

    private val productKey = ProductKeyBase.Calculator(productKey)

    private val _destination = MutableSharedFlow<Destination>()
    private val _loadUrl = MutableSharedFlow<Uri>()

    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()
    val loadUrl: Flow<Uri>
        get() = _loadUrl.asSharedFlow()

    fun onCreate() = viewModelScope.launch {
        val value = productKey.value
        // Asset pages are named by the key padded to four digits
        val id = value.padStart(4, '0')
        val uri = Uri.parse("file:///android_asset/JS$id.html")
        _loadUrl.emit(uri)
    }

    fun onClickGuide() = viewModelScope.launch {
        val destination = Destination.Guide(productKey)
        _destination.emit(destination)
    }

}
