/*
 * Creates the view model with a folder id given at runtime.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel

import dagger.assisted.AssistedFactory

@AssistedFactory
interface FolderContentSelectionViewModelFactory {
    fun create(folderId: Int): FolderContentSelectionViewModel
}
