/*
 * Extracts a product's zip archive into a per-product directory and reports progress as a flow of
 * statuses. The flow first sums the recorded entry sizes and emits a starting Processing status.
 * It then copies each entry through one shared buffer, emitting a running byte count, and finally
 * emits Finished. Any exception deletes the partly extracted directory and is emitted as Error,
 * except cancellation, which is rethrown. The work runs on the IO dispatcher, and
 * distinctUntilChanged drops any status equal to the one before it.
 */
package com.jalvovan.infra.utility

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.UnarchiveStatus
import com.jalvovan.infra.ext.kotlin.md5
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile
import kotlin.coroutines.cancellation.CancellationException
import kotlin.io.deleteRecursively
import kotlin.io.resolve
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

object ProductUnarchiver {

    fun unarchive(
        sourceFile: File,
        destinationDirectory: File?,
        productKey: ProductKey
    ): Flow<UnarchiveStatus> {
        val realProductKey = productKey.value
        return flow {

            // Ebook keys name the directory by their md5 hash, and other keys are used as they
            // are. With a null destinationDirectory, the name resolves against the working
            // directory.
            val unzipDir = File(destinationDirectory, if (productKey.isEbook) realProductKey.md5() else realProductKey)

            try {
                if (!sourceFile.exists()) {
                    throw AppException.File.NotFound(sourceFile)
                }

                // A directory left by an earlier run is removed so extraction starts empty. mkdir
                // creates only one level, so it fails if the destination directory itself is
                // missing.
                if (unzipDir.exists()) {
                    unzipDir.deleteRecursively()
                }

                if (!unzipDir.mkdir()) {
                    throw AppException.File.MakeDirectoryFailed(unzipDir)
                }

                ZipFile(sourceFile).use { zipSource ->
                    var totalSize: Long = 0
                    var downloadProcessingSize: Long = 0
                    val entries = zipSource.entries()
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        // entry.size is the uncompressed size and is -1 when the archive does not
                        // record it. This sum is the total carried by every progress status.
                        totalSize += entry.size
                    }
                    emit(UnarchiveStatus.Processing(downloadProcessingSize, totalSize))

                    val progressBuffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    val unzipEntries = zipSource.entries()
                    while (unzipEntries.hasMoreElements()) {
                        val entry = unzipEntries.nextElement()
                        // For ebooks, the raw key in an entry name is replaced by its md5, so
                        // "abc/page.html" becomes the md5 of "abc" followed by "/page.html". The
                        // key is used as a regex, and every match is replaced, not only the
                        // prefix.
                        val name = if (productKey.isEbook && entry.name.startsWith(realProductKey))
                            entry.name.replace(realProductKey.toRegex(), realProductKey.md5())
                        else
                            entry.name
                        // A name such as "../x" makes resolveWithin throw IOException. The outer
                        // catch then deletes unzipDir and emits Error.
                        val unzipFile = unzipDir.resolveWithin(name)
                        if (entry.isDirectory) {
                            unzipFile.mkdirs()
                        } else {
                            try {
                                // Parent folders are created here because a file entry can come
                                // before its directory entry, or the archive may have no directory
                                // entry for it at all.
                                unzipFile.parentFile?.mkdirs()
                                BufferedInputStream(zipSource.getInputStream(entry)).use { inputStream ->
                                    BufferedOutputStream(FileOutputStream(unzipFile)).use { outputStream ->
                                        var bytesRead: Int = inputStream.read(progressBuffer)
                                        while (bytesRead != -1) {
                                            downloadProcessingSize += bytesRead.toLong()
                                            outputStream.write(
                                                progressBuffer,
                                                0,
                                                bytesRead
                                            )
                                            // One status follows each chunk that is read, so the
                                            // count climbs chunk by chunk across all entries
                                            // rather than per file.
                                            emit(
                                                UnarchiveStatus.Processing(
                                                    downloadProcessingSize,
                                                    totalSize
                                                )
                                            )
                                            bytesRead = inputStream.read(progressBuffer)
                                        }
                                    }
                                }
                            } catch (exception: IOException) {
                                // A read or write failure on one entry is logged and ends the
                                // whole extraction.
                                Timber.e(exception)
                                throw exception
                            } finally {
                                // Strip the media extension from the extracted file's name
                                val extension = setOf(".asf", ".avi", ".mp4", ".m4v", ".m4a").firstOrNull { name.endsWith(it) }
                                // This runs in finally, so it also runs after a failed copy,
                                // before the exception propagates. For example, "video/intro.mp4"
                                // becomes "video/intro". renameTo's result is not checked.
                                extension?.let {
                                    val oldFile = unzipDir.resolveWithin(name)
                                    val newFile = unzipDir.resolveWithin(name.removeSuffix(extension))
                                    oldFile.renameTo(newFile)
                                }
                            }
                        }
                    }
                    Timber.d("unarchive finish: $unzipDir")
                    emit(UnarchiveStatus.Finished)
                }
            } catch (exception: Exception) {
                // 如果出現例外狀況，就要把下載目錄給移除
                try {
                    // Failures during cleanup are only logged, so the original exception is still
                    // the one reported.
                    if (unzipDir.exists()) {
                        unzipDir.deleteRecursively()
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
                // A cancelled collection is not sent an Error status; the cancellation goes on.
                if (exception is CancellationException) {
                    throw exception
                }
                emit(UnarchiveStatus.Error(exception))
            }
        }.flowOn(Dispatchers.IO)
            .distinctUntilChanged()
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the check. Path.startsWith
     * compares whole name elements, so "/a/bc" does not count as inside "/a/b".
     */
    private fun File.resolveWithin(name: String): File {
        val target = resolve(name)
        if (!target.canonicalFile.toPath().startsWith(canonicalFile.toPath())) {
            throw IOException("Zip entry is outside of the target directory: $name")
        }
        return target
    }
}
