/*
 * Dagger assisted factory that passes the folder edit mode in when building the view model.
 */
package com.jalvovan.feature.folderedit.viewmodel

import com.jalvovan.feature.common.data.FolderEditMode
import dagger.assisted.AssistedFactory

@AssistedFactory
interface FolderEditViewModelFactory {
  fun create(mode: FolderEditMode): FolderEditViewModel
}
