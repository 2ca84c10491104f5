/*
 * Parcelable choice between a trial and a full book download, with exactly two cases.
 */
package com.jalvovan.feature.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BookDownloadMode: Parcelable {
    @Parcelize
    data object Trial: BookDownloadMode
    @Parcelize
    data object Full: BookDownloadMode
}
