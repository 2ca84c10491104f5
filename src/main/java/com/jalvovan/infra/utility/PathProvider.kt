/*
 * Builds the File locations of each product's cache, data and database files, and creates nothing
 * on disk. Cache paths sit under the app cache directory, in a folder named by the product key's
 * raw value. Product paths go through productDirectory, which reads the external storage
 * preference on every call, so those getters are suspend. If no external base can be found,
 * product paths fall back to internal files storage. The two app-wide databases come from
 * Context.getDatabasePath and do not depend on any product.
 */
package com.jalvovan.infra.utility

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.infra.ext.kotlin.md5
import com.jalvovan.infra.preference.SharedPreference
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

/**
 * 製品ごとの各種ファイルの Java File を生成するプロバイダ。
 */
class PathProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreference: SharedPreference
) {
    /**
     * Ebook keys are not hashed here, unlike productDirectory, so the cache folder and the product
     * folder of the same ebook have different names.
     */
    fun getCacheDirectory(productKey: ProductKey): File = cacheDirectory(productKey)

    /**
     * Image and gaiji caches are subfolders of the getCacheDirectory folder, so deleting that
     * folder recursively removes them too.
     */
    fun getImageCacheDirectory(productKey: ProductKey): File =
        File(cacheDirectory(productKey), "img")

    fun getGaijiDirectory(productKey: ProductKey): File =
        File(cacheDirectory(productKey), "gaiji")

    // --- Incremental / Product Database Path ---
    fun getIncrementalDatabaseFilePath(): File =
        context.getDatabasePath("Incremental.db")

    fun getAppDatabaseFilePath(): File =
        context.getDatabasePath("AppDatabase.db")

    /**
     * Returns null only when no custom path is set and getExternalFilesDir returns null;
     * productDirectory replaces that null with filesDir.
     */
    suspend fun getExternalStorageBaseDirectory(): File? =
        externalStorageBaseDirectory()

    suspend fun getProductDirectory(productKey: ProductKey): File =
        productDirectory(productKey)

    /**
     * For an ebook both the folder and the file use the MD5 of value, giving base/<md5>/<md5>.db;
     * any other key gives base/<value>/<value>.db.
     */
    suspend fun getDatabaseFilePath(productKey: ProductKey): File =
        File(
            productDirectory(productKey),
            if (productKey.isEbook) "${productKey.value.md5()}.db"
            else "${productKey.value}.db"
        )

    /**
     * These names use the raw value even for ebooks, although the folder above them may be hashed.
     */
    suspend fun getDrugDatabaseFilePath(productKey: ProductKey): File =
        File(productDirectory(productKey), "${productKey.value}Drug.db")

    suspend fun getFullDatabaseFilePath(productKey: ProductKey): File =
        File(productDirectory(productKey), "${productKey.value}_full.db")

    suspend fun getTrialDatabaseFilePath(productKey: ProductKey): File =
        File(productDirectory(productKey), "trial.db")

    /**
     * A slash in fileName adds further subfolders below About.
     */
    suspend fun getAboutFile(productKey: ProductKey, fileName: String): File =
        File(productDirectory(productKey), "About/$fileName")

    suspend fun getAboutPlistFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "About.plist")

    suspend fun getAddressFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "ADDRESS.DAT")

    suspend fun getImageAddressFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "IMAGEADDRESS.DAT")

    suspend fun getCategoryFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "Category.plist")

    suspend fun getBigCategoryFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "bigCategory.plist")

    suspend fun getCompanyMarkFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "companyMark.plist")

    /**
     * ".png" is appended here, so callers pass the icon name without an extension.
     */
    suspend fun getCompanyMarkIconFile(productKey: ProductKey, fileName: String): File =
        File(productDirectory(productKey), "MARK/$fileName.png")

    suspend fun getImageFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "IMAGE.DAT")

    suspend fun getImageBlockFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "imageblock.plist")

    suspend fun getJumpCategoryFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "jumpCategory.plist")

    suspend fun getLineNumberFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "LINENUMBER.DAT")

    suspend fun getImageLineNumberFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "IMAGELINENUMBER.DAT")

    suspend fun getTextLineNumberFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "TEXTLINENUMBER.DAT")

    suspend fun getMainFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "MAIN.DAT")

    /**
     * The PDF name is always hashed, whether or not the key is an ebook.
     */
    suspend fun getPdfFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "${productKey.value.md5()}.pdf")

    suspend fun getTrialTextFile(productKey: ProductKey): File =
        File(productDirectory(productKey), "trial.txt")

    /**
     * Uses the fixed geniusAudio key, so this file follows the same storage-base rules as any
     * product.
     */
    suspend fun getGeniusAudioFile(): File =
        File(productDirectory(ProductKey.geniusAudio), "Genius4AUDIO.DAT")

    // --- 内部実装 ---

    private fun cacheDirectory(productKey: ProductKey): File =
        File(context.cacheDir, productKey.value)

    // 設定済みの外部保存先が無い場合はアプリの外部ファイルディレクトリを使う
    private suspend fun externalStorageBaseDirectory(): File? {
        // Nothing is cached, so a changed setting applies to the next path lookup.
        val customPath = sharedPreference.getExternalStoragePath()

        // A stored empty string counts as unset, the same as null.
        return if (!customPath.isNullOrEmpty()) {
            File(customPath)
        } else {
            context.getExternalFilesDir(null)
        }
    }

    // 電子書籍の製品キーは MD5 化したディレクトリ名を使う
    private suspend fun productDirectory(productKey: ProductKey): File =
        File(
            externalStorageBaseDirectory() ?: context.filesDir,
            if (productKey.isEbook) productKey.value.md5() else productKey.value
        )
}
