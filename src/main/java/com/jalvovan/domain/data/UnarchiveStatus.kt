/*
 * Reports extraction progress: a byte-count step, a finished marker, or an error.
 */
package com.jalvovan.domain.data

sealed interface UnarchiveStatus {
    data class Processing(val currentBytes: Long, val totalBytes: Long) : UnarchiveStatus
    object Finished : UnarchiveStatus
    data class Error(val e: Exception) : UnarchiveStatus
}
