/*
 * Dagger assisted factory for MemoViewModel, where identifiers keep the two runtime String
 * arguments apart.
 */
package com.jalvovan.feature.memo.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface MemoViewModelFactory {
    fun create(
        @Assisted("productKey") productKey: String,
        @Assisted("uid") uid: String,
        lineNumber: Int?,
        isLinkVisible: Boolean,
    ): MemoViewModel
}
