/*
 * Parcelable sticky editing mode: Create holds the page number, nombre and page title for a new
 * sticky, while Edit holds only an existing sticky's id.
 */
package com.jalvovan.feature.common.data

import android.os.Parcelable
import com.jalvovan.domain.data.StickyId
import kotlinx.parcelize.Parcelize

sealed interface StickyEditMode: Parcelable {
    @Parcelize
    data class Create(val page: Int, val nombre: String, val pageTitle: String): StickyEditMode

    @Parcelize
    data class Edit(val id: StickyId): StickyEditMode
}
