package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.ImageLineNumberJoinImageBlockDao
import com.jalvovan.infra.preference.DefaultSharedPreference
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.ProductIdProvidable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Every member does its work inside withContext(coroutineContext), so callers can invoke it from
 * any dispatcher.
 */
internal class TodoRepositoryImpl(
    private val sharedPreference: SharedPreference,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val imageLineNumberJoinImageBlockDao: ImageLineNumberJoinImageBlockDao,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    /**
     * Throws AppException.Auth.SystemCodeNotFound when no system code is stored, before the DAO is
     * queried.
     */
    override suspend fun getImageLineNumbers_JMMy_Vg(productKey: String, uid: String): List<Pair<String, String>> = withContext(coroutineContext) {
        // A stored system code is required to look up the image rows
        val systemCode = getSharedPreference().getSystemCode_hZJECp4()
            ?: throw AppException.Auth.SystemCodeNotFound()
        
        val rows = imageLineNumberJoinImageBlockDao.getImageLineNumberJoinImageBlock(
            systemCode,
            productKey,
            uid,
        )
        
        // Each pair is (lineNumber, fileName), kept in the DAO's row order; no rows gives an empty
        // list.
        rows.map { it.lineNumber to it.fileName }
    }

    /**
     * The bad-license flag is read from and written to defaultSharedPreference, not the store from
     * getSharedPreference() that the other settings use.
     */
    override suspend fun isBadLicense_eomwAbI(key: String): Boolean = withContext(coroutineContext) {
        defaultSharedPreference.getIsBadLicense_eomwAbI(key)
    }
    override suspend fun setIsBadLicense_wTrUeyQ(value: Boolean, key: String) = withContext(coroutineContext) {
        defaultSharedPreference.setIsBadLicense_wTrUeyQ(value, key)
    }

    override suspend fun isCodeSearch_eomwAbI(key: String): Boolean = withContext(coroutineContext) {
        false
    }

    override suspend fun isColorLink(): Boolean = withContext(coroutineContext) {
        getSharedPreference().getIsColorLink()
    }
    override suspend fun setIsColorLink(isColorLink: Boolean) = withContext(coroutineContext) {
        getSharedPreference().setIsColorLink(isColorLink)
    }

    override suspend fun isIncrementalSearchOn_eomwAbI(key: String): Boolean = withContext(coroutineContext) {
        getSharedPreference().getIsIncrementalSearchOn_eomwAbI(key)
    }
    override suspend fun setIsIncrementalSearchOn_wTrUeyQ(isOn: Boolean, key: String) = withContext(coroutineContext) {
        getSharedPreference().setIsIncrementalSearchOn_wTrUeyQ(isOn, key)
    }

    override suspend fun isOtherLink(): Boolean = withContext(coroutineContext) {
        getSharedPreference().getIsOtherLink()
    }
    override suspend fun setIsOtherLink(isOtherLink: Boolean) = withContext(coroutineContext) {
        getSharedPreference().setIsOtherLink(isOtherLink)
    }
}
