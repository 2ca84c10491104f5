/*
 * Clears the image caches of the process-wide Coil image loader, running the work on the injected
 * coroutine context.
 */
package com.jalvovan.infra.repository

import android.content.Context
import coil3.SingletonImageLoader
import com.jalvovan.domain.repository.ImageRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class ImageRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineContext: CoroutineContext,
) : ImageRepository {

    override suspend fun clearCache(): Unit = withContext(coroutineContext) {
        // Both caches are optional on the loader, so each is cleared only when the loader has one.
        SingletonImageLoader.get(context).run {
            memoryCache?.clear()
            diskCache?.clear()
        }
    }
}
