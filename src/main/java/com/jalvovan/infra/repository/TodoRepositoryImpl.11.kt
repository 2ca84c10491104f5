package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ResponseAnswer
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipException
import java.util.zip.ZipFile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class TodoRepositoryImpl(
    private val sharedPreference: SharedPreference,
    private val memoDao: MemoDao,
    private val responseAnswerDao: ResponseAnswerDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    override suspend fun deleteMemo_JMMy_Vg(productKey: String, uid: String): Unit = withContext(coroutineContext) {
        // Throws when no system code is stored; rows are scoped to systemCode.
        val systemCode = getSharedPreference().getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        memoDao.deleteMemos(systemCode, productKey, uid)
    }

    override suspend fun copyProductToCache_eomwAbI(productKey: String) = withContext(coroutineContext) {
        // 書籍ディレクトリのパスを取得(ディレクトリ名は大文字or小文字)
        val srcPathProduct = pathProvider.getProductDirectory(productKey)
        val bookDirPath = pathProvider.getCacheDirectory(productKey)

        // 書籍ディレクトリ内にある外字gaijiを書籍用ディレクトリの下へコピーする
        val srcGaijiDirForUpperCase = File(srcPathProduct, "GAIJI") // 外字ディレクトリ(大文字)
        val srcGaijiDirForLowerCase = File(srcPathProduct, "gaiji") // 外字ディレクトリ(小文字)
        // The destination name is always lower-case, whichever source spelling was found.
        val dstGaijiDirPath = File(bookDirPath, "gaiji")
        when {
            // GAIJI is checked first, so when both spellings exist only the upper-case directory
            // is copied; gaiji is the fallback.
            srcGaijiDirForUpperCase.exists() -> srcGaijiDirForUpperCase.copyRecursively(dstGaijiDirPath)
            srcGaijiDirForLowerCase.exists() -> srcGaijiDirForLowerCase.copyRecursively(dstGaijiDirPath)
        }

        // 書籍直下のCSS・JSファイルを書籍用ディレクトリの下にコピーする
        val files = srcPathProduct.listFiles() ?: emptyArray()
        // listFiles() returns null when the directory is missing or unreadable, which copies
        // nothing. Only top-level files are scanned, and the extension match ignores case. copyTo
        // and copyRecursively are called without overwrite, so they throw if a target already
        // exists in the cache.
        files.forEach { file ->
            if (file.name.lowercase(Locale.ROOT).endsWith(".css")) {
                // CSSファイルがzip形式の場合は、キャッシュフォルダ下のCSSへ展開する
                val destFile = File(bookDirPath, file.name)
                // A .css that is not a zip archive throws ZipException and falls through to the
                // plain copy.
                try {
                    ZipFile(file).use { zip ->
                        zip.entries().asSequence().forEach { entry ->
                            BufferedInputStream(zip.getInputStream(entry)).use { input ->
                                BufferedOutputStream(FileOutputStream(destFile)).use { output ->
                                    input.copyTo(output)
                                }
                            }
                        }
                    }
                    // Acts as continue: a .css that opened as a zip is not also copied as-is
                    // below.
                    return@forEach
                } catch (e: ZipException) {
                    // zip形式でない場合は下でそのままコピーする
                }
                // 解凍ファイルが無い場合はコピー
                file.copyTo(File(bookDirPath, file.name))

            } else if (file.name.lowercase(Locale.ROOT).endsWith(".js")) {
                // そのままファイルコピー
                file.copyTo(File(bookDirPath, file.name))
            }
        }
    }

    override suspend fun getResponseAnswers_eomwAbI(productKey: String): List<ResponseAnswer> = withContext(coroutineContext) {
        val systemCode = getSharedPreference().getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        responseAnswerDao.getResponseAnswers(systemCode, productKey).map { it.toModel() }
    }

    override suspend fun updateResponseAnswerSuccess_YNfEKnI(
        productKey: String,
        groupId: String,
        questionId: String,
        isSuccess: Boolean
    ): Unit = withContext(coroutineContext) {
        val systemCode = getSharedPreference().getSystemCode() ?: throw AppException.Auth.SystemCodeNotFound()
        val responseAnswerEntity = responseAnswerDao.getResponseAnswer(systemCode, productKey, groupId, questionId)
        // Inserts when there is no row for this key, otherwise updates only the success flag.
        if (responseAnswerEntity == null) {
            // isSuccess is stored as its string form, "true" or "false".
            responseAnswerDao.insert(systemCode, productKey, groupId, questionId, isSuccess.toString(), null)
        } else {
            responseAnswerDao.updateIsSuccess(systemCode, productKey, groupId, questionId, isSuccess.toString())
        }
    }

}
