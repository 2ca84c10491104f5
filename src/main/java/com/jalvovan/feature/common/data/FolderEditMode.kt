/*
 * Parcelable folder editing mode: Create holds only the new folder's name, while Edit holds only
 * the existing folder's id.
 */
package com.jalvovan.feature.common.data

import android.os.Parcelable
import com.jalvovan.domain.data.FolderId
import kotlinx.parcelize.Parcelize

sealed interface FolderEditMode: Parcelable {
    @Parcelize
    data class Create(val folderName: String): FolderEditMode
    @Parcelize
    data class Edit(val id: FolderId): FolderEditMode
}
