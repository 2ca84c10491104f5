/*
 * Models a book's download state, and only the in-progress state carries a progress value.
 */
package com.jalvovan.domain.data.book

import com.jalvovan.domain.data.Progress

sealed interface BookDownloadStatus {
    data object NotDownloaded : BookDownloadStatus
    data class Processing(val progress: Progress) : BookDownloadStatus
    data object Downloaded : BookDownloadStatus
}
