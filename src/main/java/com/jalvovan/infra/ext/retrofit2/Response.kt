/*
 * Streams an HTTP response body into a file as a flow of progress statuses. The flow ends with
 * Finished, which carries the response headers, or with Error. Copying runs on the IO dispatcher,
 * and a status equal to the previous one is dropped.
 */
package com.jalvovan.infra.ext.retrofit2

import com.jalvovan.domain.data.DownloadHeader
import com.jalvovan.domain.data.DownloadStatus

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

internal fun Response<ResponseBody>.saveTo(file: File): Flow<DownloadStatus> = flow {
    try {
        // Removing any old file first keeps earlier bytes from mixing with the new download.
        if (file.exists()) {
            file.delete()
        }

        // A missing body writes nothing, yet the flow still ends in Finished.
        body()?.let { responseBody ->
            responseBody.byteStream()?.use { inputStream ->
                file.outputStream().use { fileOutputStream ->
                    val totalBytes = responseBody.contentLength()
                    var downloadedBytes = 0L
                    emit(DownloadStatus.Processing(0, totalBytes))
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytes = inputStream.read(buffer)
                    while (bytes >= 0) {
                        fileOutputStream.write(buffer, 0, bytes)
                        downloadedBytes += bytes
                        bytes = inputStream.read(buffer)
                        // Progress is emitted after each chunk, so for a 20000-byte body with
                        // 8192-byte reads the statuses are 0, 8192, 16384 and 20000.
                        emit(DownloadStatus.Processing(downloadedBytes, totalBytes))
                    }
                }
            }
        }

        val headers = headers()
        val headerMap = mutableMapOf<String, String>()
        for (name in headers.names()) {
            headers[name]?.let { value ->
                headerMap[name] = value
            }
        }
        Timber.d("download finish: $file")
        emit(DownloadStatus.Finished(DownloadHeader(headerMap)))
    } catch (e: Exception) {
        // A partial file is removed on failure, and a deletion error is only logged, so Error is
        // still emitted.
        try {
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        emit(DownloadStatus.Error(e))
    }
}.flowOn(Dispatchers.IO).distinctUntilChanged()
