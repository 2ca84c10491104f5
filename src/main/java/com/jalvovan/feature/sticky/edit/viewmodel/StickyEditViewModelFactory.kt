/*
 * Assisted-injection factory that builds a StickyEditViewModel from a runtime isbn string and
 * StickyEditMode.
 */
package com.jalvovan.feature.sticky.edit.viewmodel

import com.jalvovan.feature.common.data.StickyEditMode
import dagger.assisted.AssistedFactory

@AssistedFactory
interface StickyEditViewModelFactory {
    fun create(
        isbn: String,
        mode: StickyEditMode,
    ): StickyEditViewModel
}
