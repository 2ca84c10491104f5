/*
 * Dagger generates this factory, which supplies the injected dependencies so callers pass only the
 * CustomizeArea.
 */
package com.jalvovan.feature.customizeareamodal.viewmodel

import com.jalvovan.domain.data.customizearea.CustomizeArea
import dagger.assisted.AssistedFactory

@AssistedFactory
interface CustomizeAreaModalViewModelFactory {
    fun create(customizeArea: CustomizeArea): CustomizeAreaModalViewModel
}
