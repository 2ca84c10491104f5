/*
 * Implements the app repository on Android by routing each request to a path provider, the shared
 * preferences wrapper, the remote config client or the platform file APIs. Every suspend method
 * switches to the injected coroutine context with withContext, so callers may call from any
 * dispatcher. The file methods handle the bundled incremental database, cache directories and
 * moving the external storage base directory. Preference getters and setters pass values through,
 * and the survey link is exposed as a StateFlow held in the injected scope.
 */
package com.jalvovan.infra.repository

import android.content.Context
import android.os.Environment
import com.jalvovan.domain.data.EnqueteLink
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.TabItem
import com.jalvovan.domain.data.bookshelf.BookDisplayMode
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.infra.di.M2PlusVersionName
import com.jalvovan.infra.firebase.RemoteConfigClient
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import com.jalvovan.infra.utility.getProductId
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AppRepositoryImpl @Inject constructor(
    @ApplicationContext override val context: Context,
    private val coroutineContext: CoroutineContext,
    private val coroutineScope: CoroutineScope,
    private val remoteConfigClient: RemoteConfigClient,
    override val sharedPreference: SharedPreference,
    private val pathProvider: PathProvider,
    @M2PlusVersionName override val versionName: String
) : AppRepository, ProductIdProvidable {
    /**
     * Monitor held while the bundled database is copied, so concurrent extractions on different
     * threads never write the target file at once; synchronized blocks the thread instead of
     * suspending.
     */
    private val incrementalDatabaseLock = Any()

    /**
     * Only the primary shared storage is checked, and a read-only mount gives false because that
     * state differs from MEDIA_MOUNTED.
     */
    override val hasExternalStorage: Boolean
        get() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * The app's directory on each mounted storage volume, the primary one first (the default base
     * directory).
     */
    override val externalStorages: List<File>
        get() = context.getExternalFilesDirs(null).filterNotNull()

    override suspend fun getProductId(): ProductId = withContext(coroutineContext) {
        // The cast selects the ProductIdProvidable extension instead of this member.
        (this@AppRepositoryImpl as ProductIdProvidable).getProductId()
    }

    override suspend fun extractIncrementalDatabase(): Unit = withContext(coroutineContext) {
        synchronized(incrementalDatabaseLock) {
            // Both streams are closed by use even when the copy throws, and FileOutputStream
            // truncates an existing file, so each call rewrites the whole database from the asset.
            context.assets.open("Incremental.db").use { inputStream ->
                FileOutputStream(pathProvider.getIncrementalDatabaseFilePath()).use { outputStream ->
                    inputStream.copyTo(out = outputStream)
                }
            }
        }
    }

    override suspend fun getExternalStorageBaseDirectory(): File? = withContext(coroutineContext) {
        pathProvider.getExternalStorageBaseDirectory()
    }

    /**
     * Sum of the file sizes under the base directory; 0 when there is none.
     */
    override suspend fun getExternalStorageUsedByte(): Long = withContext(coroutineContext) {
        // walk also yields directories, which the isFile filter drops; for example files of 100
        // and 250 bytes in any subfolders give 350.
        pathProvider.getExternalStorageBaseDirectory()?.walk()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
    }

    /**
     * Copies everything under oldBaseDir into newBaseDir, makes newBaseDir the base directory and
     * then deletes the old copies. A failed copy throws before the setting changes.
     */
    override suspend fun changeExternalStorageBaseDirectory(oldBaseDir: File, newBaseDir: File) =
        withContext(coroutineContext) {
            // listFiles is null when oldBaseDir is not a readable directory; nothing is copied
            // then, yet the stored path below still changes.
            oldBaseDir.listFiles()?.forEach { it.copyRecursively(File(newBaseDir, it.name), overwrite = true) }
            sharedPreference.setExternalStoragePath(newBaseDir.absolutePath)
            // Only the children are removed, so oldBaseDir itself is left behind, empty.
            oldBaseDir.listFiles()?.forEach { it.deleteRecursively() }
            // The safe-call forEach yields Unit?, so an explicit Unit keeps the block's result
            // non-null.
            Unit
        }

    override suspend fun getProductDirectory(productKey: ProductKey): File =
        withContext(coroutineContext) {
            pathProvider.getProductDirectory(productKey)
        }

    override suspend fun createCacheDirectory(productKey: ProductKey): File =
        withContext(coroutineContext) {
            val directory = pathProvider.getCacheDirectory(productKey)

            // mkdir makes only the last path segment, so this relies on the parent already
            // existing.
            if (!directory.exists()) {
                directory.mkdir()
            }

            directory
        }

    override suspend fun createImageCacheDirectory(productKey: ProductKey): File =
        withContext(coroutineContext) {
            // The cache directory is created first because mkdir will not create missing parents,
            // which matters when the image cache path lies inside it.
            val cacheDirectory = pathProvider.getCacheDirectory(productKey)
            if (!cacheDirectory.exists()) {
                cacheDirectory.mkdir()
            }

            val directory = pathProvider.getImageCacheDirectory(productKey)

            if (!directory.exists()) {
                directory.mkdir()
            }

            directory
        }

    override suspend fun getLastSelectedTab(): TabItem? = withContext(coroutineContext) {
        sharedPreference.getLastSelectedTab()
    }

    override suspend fun setLastSelectedTab(tab: TabItem) = withContext(coroutineContext) {
        sharedPreference.setLastSelectedTab(tab)
    }

    override suspend fun getBookshelfBookDisplayMode(): BookDisplayMode? =
        withContext(coroutineContext) {
            sharedPreference.getBookshelfBookDisplayMode()
        }

    override suspend fun setBookshelfBookDisplayMode(mode: BookDisplayMode) =
        withContext(coroutineContext) {
            sharedPreference.setBookshelfBookDisplayMode(mode)
        }

    override suspend fun getBookshelfSelectedFolderId(): FolderId? = withContext(coroutineContext) {
        sharedPreference.getBookshelfSelectedFolderId()
    }

    override suspend fun setBookshelfSelectedFolderId(id: FolderId?) =
        withContext(coroutineContext) {
            sharedPreference.setBookshelfSelectedFolderId(id)
        }

    override suspend fun getIsStoreTabConfirmDoNotShowAgainEnabled(): Boolean =
        withContext(coroutineContext) {
            // A value that was never stored reads as false.
            sharedPreference.getIsStoreTabConfirmDoNotShowAgainEnabled() ?: false
        }

    override suspend fun setIsStoreTabConfirmDoNotShowAgainEnabled(isEnabled: Boolean) =
        withContext(coroutineContext) {
            sharedPreference.setIsStoreTabConfirmDoNotShowAgainEnabled(isEnabled)
        }

    /**
     * Each call builds a new flow that starts at once in the injected scope and keeps collecting
     * for that scope's lifetime; it holds null until remote config emits, and a null JSON maps to
     * a null link.
     */
    override fun getEnqueteLink(): StateFlow<EnqueteLink?> {
        return remoteConfigClient.getEnqueteJson()
            .map { enqueteJson ->
                enqueteJson?.toModel()
            }
            .stateIn(
                scope = coroutineScope,
                initialValue = null,
                started = SharingStarted.Eagerly,
            )
    }
}
