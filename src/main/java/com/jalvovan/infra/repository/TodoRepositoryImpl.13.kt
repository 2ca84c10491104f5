package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.TextLineNumber
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.dat.DatLoader
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.database.app.dao.TextLineNumberDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Every operation runs on the injected coroutineContext, so callers may invoke these functions
 * from any dispatcher.
 */
class TodoRepositoryImpl(
    val sharedPreference: SharedPreference,
    private val stickyDao: StickyDao,
    private val textLineNumberDao: TextLineNumberDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext
) : TodoRepository, ProductIdProvidable {

    /**
     * 名称でステッキーを取得します。
     * @param name 検索する名称
     */
    override suspend fun getStickiesByName(name: String): List<Sticky> =
        withContext(coroutineContext) {
            // Every query is scoped by the stored system code; without one, this throws
            // SystemCodeNotFound before the DAO is touched.
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            stickyDao.getStickiesByName(systemCode, name).map { it.toModel() }
        }

    /**
     * ステッキーの座標を変更します。
     */
    override suspend fun updateStickyPoint(id: StickyId, x: String, y: String): Unit =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            stickyDao.updatePoint(systemCode, id.value, x, y)
        }

    /**
     * ステッキーを削除します。
     */
    override suspend fun deleteSticky(id: StickyId): Unit =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            stickyDao.deleteSticky(
                code = systemCode,
                id = id.value
            )
        }

    /**
     * テキスト行番号を取得します。
     * @param productKey プロダクトキー
     * @param uid 大文字に変換して検索するUID
     */
    override suspend fun getTextLineNumbers(productKey: ProductKey, uid: String): List<TextLineNumber> =
        withContext(coroutineContext) {
            val systemCode = sharedPreference.getSystemCode()?.value
                ?: throw AppException.Auth.SystemCodeNotFound()
            // The UID is upper-cased before the query, so callers may pass any letter case; the
            // lookup only matches stored values in upper case.
            textLineNumberDao.getTextLineNumbers(systemCode, productKey.value, uid.uppercase()).map { it.toModel() }
        }

    /**
     * 体験版テキストを取得します。ファイルが無ければnullを返します。
     * @param productKey プロダクトキー
     */
    override suspend fun getTrialText(productKey: ProductKey): String? =
        withContext(coroutineContext) {
            val file = pathProvider.getTrialTextFile(productKey)
            // A missing trial file yields null instead of an exception.
            if (file.exists()) {
                file.readText()
            } else
                null
        }

    /**
     * アドレスファイルから行番号の位置を求め、メインファイルからdatデータを読み込みます。
     * @param productKey プロダクトキー
     * @param lineNumber 行番号
     */
    override suspend fun getDat(productKey: ProductKey, lineNumber: Int): List<Byte> =
        withContext(coroutineContext) {
            val indexFile = pathProvider.getAddressFile(productKey)
            // The address must come from the address file before the main file is read, because
            // loadDat takes it to locate the data for this line number.
            val dat = DatLoader.getAddress(indexFile, lineNumber)
            val file = pathProvider.getMainFile(productKey)
            val byteArrayOutputStream = ByteArrayOutputStream()
            DatLoader.loadDat(file, byteArrayOutputStream, dat)
            // The whole result is buffered in memory and then boxed into a List<Byte>.
            byteArrayOutputStream.toByteArray().toList()
        }

    override suspend fun saveFile(
        source: File,
        destination: File,
        uid: Long,
        startAddress: Long,
        endAddress: Long,
        decompressSize: Long
    ): Unit =
        withContext(coroutineContext) {
            DatLoader.saveFile(source, destination, uid, startAddress, endAddress, decompressSize)
        }

}
