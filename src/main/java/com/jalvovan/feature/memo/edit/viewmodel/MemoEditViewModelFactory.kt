/*
 * Dagger assisted-injection factory that creates a MemoEditViewModel from values supplied by the
 * caller.
 */
package com.jalvovan.feature.memo.edit.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MemoEditViewModelFactory {

    fun create(
        @Assisted("productKey") productKey: String,
        @Assisted("uid") uid: String,
        lineNumber: Int?,
        isLinkVisible: Boolean
    ): MemoEditViewModel
}
