package com.jalvovan.infra.repository

import android.content.Context
import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.AudioIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.HistoryDao
import com.jalvovan.infra.database.app.dao.ImageBlockDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberJoinImageBlockDao
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.dao.PurchasedContentDao
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao
import com.jalvovan.infra.database.app.dao.ResponseFilterDao
import com.jalvovan.infra.database.app.dao.SearchWordsDao
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.database.app.dao.TextLineNumberDao
import com.jalvovan.infra.database.app.dao.TrialExpirationDao
import com.jalvovan.infra.database.product.ProductDatabase
import com.jalvovan.infra.database.product.dao.AudioIndexDao
import com.jalvovan.infra.preference.DefaultSharedPreference
import com.jalvovan.infra.preference.SharedPreference
import com.jalvovan.infra.rest.M2PlusService
import com.jalvovan.infra.utility.PathProvider
import com.jalvovan.infra.utility.ProductIdProvidable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import timber.log.Timber

class TodoRepositoryImpl @Inject constructor(
    @ApplicationContext override val context: Context,
    private val m2PlusService: M2PlusService,
    override val sharedPreference: SharedPreference,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val productDatabase: ProductDatabase,
    internal val appDatabase: AppDatabase,
    private val adoptDrugDao: AdoptDrugDao,
    private val bookmarkDao: BookmarkDao,
    internal val categoryDisplayOnBookOpenDao: CategoryDisplayOnBookOpenDao,
    private val contentsDao: ContentsDao,
    private val historyDao: HistoryDao,
    private val imageBlockDao: ImageBlockDao,
    private val imageLineNumberDao: ImageLineNumberDao,
    private val imageLineNumberJoinImageBlockDao: ImageLineNumberJoinImageBlockDao,
    private val markingDao: MarkingDao,
    private val memoDao: MemoDao,
    private val purchasedContentDao: PurchasedContentDao,
    private val responseAnswerDao: ResponseAnswerDao,
    private val responseFilterDao: ResponseFilterDao,
    private val searchWordsDao: SearchWordsDao,
    private val stickyDao: StickyDao,
    private val textLineNumberDao: TextLineNumberDao,
    private val trialExpirationDao: TrialExpirationDao,
    private val pathProvider: PathProvider,
    private val versionCode: Int,
    private val deviceModel: String,
    private val coroutineContext: CoroutineContext,
) : TodoRepository, ProductIdProvidable {

    /**
     * Only resolves the path; whether the file exists is left to the caller.
     */
    override suspend fun getAboutFile(productKey: ProductKey, fileName: String): File =
        withContext(coroutineContext) {
            return@withContext this@TodoRepositoryImpl.pathProvider.getAboutFile(
                productKey,
                fileName
            )
        }

    override suspend fun updateAdoptDrug(code: ReceiptElectronicProcessingCode, isCheck: Boolean): Unit =
        withContext(coroutineContext) {
            // The system code is read before the transaction opens, so a missing code throws
            // SystemCodeNotFound before anything is written.
            val systemCode: SystemCode =
                this@TodoRepositoryImpl.sharedPreference.getSystemCode()
                    ?: throw AppException.Auth.SystemCodeNotFound()
            // The update runs inside one Room transaction, so its writes either all commit or, if
            // it throws, all roll back.
            return@withContext this@TodoRepositoryImpl.appDatabase.withTransaction {
                this@TodoRepositoryImpl.updateAdoptDrugTransaction(systemCode, code, isCheck)
            }
        }


    /**
     * The zoom ratio is stored per product, so each book keeps its own setting.
     */
    override suspend fun getAppBookZoomRatio(productKey: ProductKey) =
        withContext(coroutineContext) {
            return@withContext this@TodoRepositoryImpl.sharedPreference.getAppBookZoomRatio(
                productKey
            )
        }

    override suspend fun setAppBookZoomRatio(productKey: ProductKey, zoom: Int) =
        withContext(coroutineContext) {
            this@TodoRepositoryImpl.sharedPreference.setAppBookZoomRatio(productKey, zoom)
        }

    /**
     * Looks up one audio index entry by uid in the product's own database, resolved from
     * productKey.
     */
    override suspend fun getAudioIndex(
        productKey: ProductKey,
        uid: String
    ): AudioIndex? = withContext(coroutineContext) {
        val filePath: File = this@TodoRepositoryImpl.pathProvider
            .getDatabaseFilePath(productKey)
        // A missing per-product database file is not an error here: it is logged and the lookup
        // yields null.
        if (!filePath.exists()) {
            Timber.w("""Database is not found. productKey: $productKey""")
            return@withContext null
        }

        val dao: AudioIndexDao? = this@TodoRepositoryImpl.productDatabase
            .audioIndexDao(filePath.absolutePath)
        // A null DAO means the product database has no AudioIndex table; this also yields null.
        if (dao == null) {
            Timber.w("""AudioIndex table is not found. productKey: $productKey""")
            return@withContext null
        }

        // Null also when no entity matches uid, so callers cannot tell the three absent cases
        // apart.
        return@withContext (dao.getEntity(uid))?.toModel()
    }

}
