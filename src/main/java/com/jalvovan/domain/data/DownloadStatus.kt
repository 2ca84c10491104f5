/*
 * Closed set of download states, so a `when` over them needs no else branch.
 */
package com.jalvovan.domain.data

sealed interface DownloadStatus {
    /**
     * Progress is the bytes received so far against the total.
     */
    data class Processing(
        val currentBytes: Long,
        val totalBytes: Long
    ) : DownloadStatus

    data class Finished(
        val headers: DownloadHeader
    ) : DownloadStatus

    data class Error(
        val e: Exception
    ) : DownloadStatus
}
