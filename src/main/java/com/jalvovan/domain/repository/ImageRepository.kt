/*
 * Clears the image cache through a suspend call.
 */
package com.jalvovan.domain.repository

interface ImageRepository {

    /**
     * イメージキャッシュをクリアする
     */
    suspend fun clearCache()
}
