/*
 * Collects download status events for one book and writes a weighted progress fraction into the
 * repository's shared progress map under the book's id, while finished events change nothing and
 * error events rethrow their exception to the flow.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.DownloadStatus
import com.jalvovan.domain.data.Progress
import com.jalvovan.domain.data.book.BookId

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DownloadProgressCollector<T>(
    private val repository: BookRepositoryImpl,
    private val id: BookId,
    private val downloadProgressWeight: Float,
) : FlowCollector<DownloadStatus> {
    override suspend fun emit(value: DownloadStatus) {
        when (value) {
            is DownloadStatus.Processing -> {
                // A total of zero or less gives 0 instead of dividing by zero; e.g. 50 of 200
                // bytes with weight 0.8 stores 0.2.
                val downloadProgress = if (value.totalBytes > 0) {
                    value.currentBytes.toFloat() / value.totalBytes
                } else 0f
                repository._downloadProgress.update { map ->
                    map.toMutableMap().apply {
                        put(
                            key = id,
                            value = Progress(downloadProgress * downloadProgressWeight)
                        )
                    }
                }
            }
            is DownloadStatus.Finished -> Unit
            is DownloadStatus.Error -> throw value.e
        }
    }
}
