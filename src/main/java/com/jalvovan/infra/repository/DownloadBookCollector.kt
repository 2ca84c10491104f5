/*
 * Tracks the unarchive phase of one book's download by turning each status into a progress value
 * in the repository's shared per-book progress map. The download phase counts as the first
 * downloadProgressWeight, so unarchive progress is scaled by its own weight and added on top.
 * Finished leaves the last value unchanged, and Error rethrows to the collecting flow.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.Progress
import com.jalvovan.domain.data.UnarchiveStatus
import com.jalvovan.domain.data.book.BookId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DownloadBookCollector(
    private val repository: BookRepositoryImpl,
    private val id: BookId,
    private val downloadProgressWeight: Float,
    private val unarchiveProgressWeight: Float,
) : FlowCollector<UnarchiveStatus> {
    override suspend fun emit(value: UnarchiveStatus) {
        when (value) {
            is UnarchiveStatus.Processing -> {
                val currentProgress =
                    if (value.totalBytes > 0) {
                        value.currentBytes / value.totalBytes.toFloat()
                    } else {
                        0f
                    }
                // The map is copied and replaced through update, which keeps other books' entries;
                // e.g. weights 0.5 and 0.5 with 30 of 60 bytes store 0.5 + 0.5 × 0.5 = 0.75.
                repository._downloadProgress.update { map ->
                    map.toMutableMap().apply {
                        set(id, Progress(downloadProgressWeight + currentProgress * unarchiveProgressWeight))
                    }
                }
            }

            is UnarchiveStatus.Finished -> Unit
            is UnarchiveStatus.Error -> throw value.e
        }
    }
}
