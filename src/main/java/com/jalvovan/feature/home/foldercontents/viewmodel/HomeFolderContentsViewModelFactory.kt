/*
 * Hilt assisted factory that builds a HomeFolderContentsViewModel for a folder id supplied at
 * runtime.
 */
package com.jalvovan.feature.home.foldercontents.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface HomeFolderContentsViewModelFactory {
    fun create(@Assisted folderId: Int): HomeFolderContentsViewModel
}
