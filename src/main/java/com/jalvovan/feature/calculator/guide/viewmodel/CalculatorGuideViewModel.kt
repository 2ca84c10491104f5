/*
 * Holds the guide address of the injected Calculator and passes it to the screen as a one-time
 * event when onCreate is called.
 */
package com.jalvovan.feature.calculator.guide.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.feature.calculator.common.Calculator
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CalculatorGuideViewModel @AssistedInject constructor(
    @Assisted private val calculator: Calculator
) : ViewModel() {

    /**
     * With the default settings this flow keeps no replay, so a Uri emitted before anything
     * collects loadUrl is dropped; collectors must subscribe before onCreate runs.
     */
    private val _loadUrl = MutableSharedFlow<Uri>()
    val loadUrl: Flow<Uri> = _loadUrl.asSharedFlow()

    fun onCreate(): Job = viewModelScope.launch {
        _loadUrl.emit(calculator.guideUrl)
    }

}
