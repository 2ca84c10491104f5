package com.jalvovan.infra.repository

import com.jalvovan.domain.data.DrugSearchResult
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.dat.DatLoader
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.DisplayIndexJoinFullTextDao
import com.jalvovan.infra.plist.PlistParser
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every operation switches to the injected coroutineContext, so callers never do this file and
 * database I/O on their own context.
 */
class TodoRepositoryImpl(
    private val productDatabase: ProductDatabase,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository,
    ProductIdProvidable {

    override suspend fun saveImageFile(productKey: ProductKey, lineNumber: Int, destination: File) {
        withContext(coroutineContext) {
            val addressIndexFile = pathProvider.getImageAddressFile(productKey)
            // The address is resolved before the destination is opened, so a failed lookup leaves
            // an existing destination file untouched.
            val position = DatLoader.getAddress(addressIndexFile, lineNumber)
            val datPath = pathProvider.getImageFile(productKey)
            // FileOutputStream overwrites any existing destination; use flushes and closes the
            // buffer even if loadDat throws, possibly leaving a partial file.
            BufferedOutputStream(FileOutputStream(destination), 8 * 1024).use {
                DatLoader.loadDat(datPath, it, position)
            }
        }
    }

    override suspend fun getBigCategoryValues(productKey: ProductKey): List<String> {
        return withContext(coroutineContext) {
            val plistFile = pathProvider.getBigCategoryFile(productKey)
            // A missing plist means no categories, giving an empty list instead of an error.
            if (plistFile.exists()) {
                BufferedInputStream(plistFile.inputStream(), 8 * 1024).use {
                    PlistParser.parseBigCategory(it).values
                }
            } else {
                listOf()
            }
        }
    }

    override suspend fun getJumpCategoryValues(productKey: ProductKey): List<String> {
        return withContext(coroutineContext) {
            val plistFile = pathProvider.getJumpCategoryFile(productKey)
            if (plistFile.exists()) {
                BufferedInputStream(plistFile.inputStream(), 8 * 1024).use {
                    PlistParser.parseJumpCategory(it).values
                }
            } else {
                listOf()
            }
        }
    }

    override suspend fun getKoujienCategoryValues(
        productKey: ProductKey,
        categoryName: String
    ): List<String> {
        return withContext(coroutineContext) {
            val plistFile = pathProvider.getCategoryFile(productKey)
            if (plistFile.exists()) {
                BufferedInputStream(plistFile.inputStream(), 8 * 1024).use {
                    val category = PlistParser.parseCategory(it)
                    // Returning from inside use still closes the stream first; a category name
                    // absent from the dictionary yields an empty list.
                    return@withContext category.dictionary[categoryName] ?: listOf()
                }
            } else {
                listOf()
            }
        }
    }


    override suspend fun searchForDrug(
        productKey: ProductKey,
        word: String,
        limit: Int,
        offset: Int
    ): List<DrugSearchResult> {
        return withContext(coroutineContext) {
            val databasePath = pathProvider.getDatabaseFilePath(productKey)
            // A missing database file or missing required tables both give an empty result with a
            // warning, not an exception.
            if (databasePath.exists().not()) {
                Timber.w("Database is not found. productKey: $productKey")
                return@withContext listOf()
            }
            val dao = productDatabase.displayIndexJoinFullTextDao(databasePath.absolutePath)
            if (dao == null) {
                Timber.w("some table is not found. ${DisplayIndexJoinFullTextDao.requiredTableNames}.  productKey: $productKey")
                return@withContext listOf()
            }

            // limit and offset are passed straight through for paging.
            val entities = dao.getEntitiesByKanji(word, limit, offset)
            entities.map { it.toDrugSearchResult() }
        }
    }

}
