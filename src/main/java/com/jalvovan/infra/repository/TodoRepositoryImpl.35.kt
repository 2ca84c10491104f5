package com.jalvovan.infra.repository

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.PurchasedContentDao
import com.jalvovan.infra.database.app.dao.TrialExpirationDao
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import java.io.File
import java.time.LocalDateTime
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class TodoRepositoryImpl(
    val sharedPreference: SharedPreference,
    private val contentsDao: ContentsDao,
    private val purchasedContentDao: PurchasedContentDao,
    private val trialExpirationDao: TrialExpirationDao,
    private val pathProvider: PathProvider,
    private val coroutineContext: CoroutineContext,
): TodoRepository, ProductIdProvidable {

    // On trial: the product has contents, a trial expiration entry and a product
    // directory on disk, but has not been purchased.
    @Deprecated("use AppBook.isTrial")
    override suspend fun isTrial(productKey: ProductKey): Boolean =
        withContext(coroutineContext) {
            // A missing system code throws instead of returning false, so callers cannot tell "not
            // signed in" from "not on trial" by the result alone.
            val systemCode = sharedPreference.getSystemCode()
                ?: throw AppException.Auth.SystemCodeNotFound()
            val contents = contentsDao.getContents(systemCode, productKey)
            if (contents.isEmpty()) return@withContext false
            val entity = trialExpirationDao.getEntity(productKey)
            if (entity == null) return@withContext false
            val productDirectory: File =
                pathProvider.getProductDirectory(productKey)
            // Each failed check returns false at once, so later lookups run only when the earlier
            // ones pass.
            if (!productDirectory.exists()) return@withContext false
            // A purchase record for this system code overrides any trial entry. The expiration
            // date is never compared with the current time.
            purchasedContentDao.getEntity(systemCode, productKey) == null
        }

    @Deprecated("use AppBook.trialExpirationDate")
    override suspend fun getTrialExpirationDate(productKey: ProductKey): LocalDateTime? =
        withContext(coroutineContext) {
            // Null when the product has no trial entry.
            trialExpirationDao.getEntity(productKey)?.expirationDate
        }

}
