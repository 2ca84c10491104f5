/*
 * Copies one user's saved data from the deprecated user-info database, plus three lists kept in
 * shared preferences, into the app database. Each copied row is tagged with the caller's system
 * code. migrateUserInfoToApp runs every per-table migrate function inside a single Room
 * transaction on the injected coroutine context, and then records that system code as migrated;
 * isUserInfoToAppMigrated reads that record back. Each migrate function follows the same path:
 * read all old rows, drop those missing a required field, map the rest to new entities, and insert
 * them. An empty source or an empty mapped list skips the insert.
 */
package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.domain.repository.MigrationRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.AdoptDrugDao
import com.jalvovan.infra.database.app.dao.BookmarkDao
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao
import com.jalvovan.infra.database.app.dao.ContentOrderDao
import com.jalvovan.infra.database.app.dao.ContentsDao
import com.jalvovan.infra.database.app.dao.FolderDao
import com.jalvovan.infra.database.app.dao.FolderOrderDao
import com.jalvovan.infra.database.app.dao.HiddenContentDao
import com.jalvovan.infra.database.app.dao.HistoryDao
import com.jalvovan.infra.database.app.dao.ImageBlockDao
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao
import com.jalvovan.infra.database.app.dao.MarkingDao
import com.jalvovan.infra.database.app.dao.MemoDao
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao
import com.jalvovan.infra.database.app.dao.ResponseFilterDao
import com.jalvovan.infra.database.app.dao.SearchExcludeContentDao
import com.jalvovan.infra.database.app.dao.SearchWordsDao
import com.jalvovan.infra.database.app.dao.StickyDao
import com.jalvovan.infra.database.app.dao.TextLineNumberDao
import com.jalvovan.infra.database.app.dao.TrialExpirationDao
import com.jalvovan.infra.database.app.entity.AdoptDrugEntity
import com.jalvovan.infra.database.app.entity.BookmarkEntity
import com.jalvovan.infra.database.app.entity.CategoryDisplayOnBookOpenEntity
import com.jalvovan.infra.database.app.entity.ContentOrderEntity
import com.jalvovan.infra.database.app.entity.ContentsEntity
import com.jalvovan.infra.database.app.entity.FolderEntity
import com.jalvovan.infra.database.app.entity.FolderOrderEntity
import com.jalvovan.infra.database.app.entity.HiddenContentEntity
import com.jalvovan.infra.database.app.entity.HistoryEntity
import com.jalvovan.infra.database.app.entity.ImageBlockEntity
import com.jalvovan.infra.database.app.entity.ImageLineNumberEntity
import com.jalvovan.infra.database.app.entity.MarkingEntity
import com.jalvovan.infra.database.app.entity.MemoEntity
import com.jalvovan.infra.database.app.entity.ResponseAnswerEntity
import com.jalvovan.infra.database.app.entity.ResponseFilterEntity
import com.jalvovan.infra.database.app.entity.SearchExcludeContentEntity
import com.jalvovan.infra.database.app.entity.SearchWordsEntity
import com.jalvovan.infra.database.app.entity.StickyEntity
import com.jalvovan.infra.database.app.entity.TextLineNumberEntity
import com.jalvovan.infra.database.app.entity.TrialExpirationEntity
import com.jalvovan.infra.database.userinfo.DeprecatedUserInfoDatabase
import com.jalvovan.infra.database.userinfo.dao.DeprecatedAdoptDrugDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedBookmarkDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedContentsDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedContentsDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedDirectoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedHistoryDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedImageBlockDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedImageLineNumberDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedMarkingDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedMemoDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedResponseAnswerDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedResponseFilterDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedSearchWordsDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedStickyDao
import com.jalvovan.infra.database.userinfo.dao.DeprecatedTextLineNumberDao
import com.jalvovan.infra.preference.SharedPreference
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The per-table migrate functions take their source DAO or preferences and their target DAO as
 * parameters instead of reading these fields. Only migrateUserInfoToApp wires the fields' DAOs
 * into them. coroutineContext is the context both public calls switch to before touching either
 * database.
 */
internal class MigrationRepositoryImpl @Inject constructor(
  internal val deprecatedUserInfoDatabase: DeprecatedUserInfoDatabase,
  internal val appDatabase: AppDatabase,
  internal val sharedPreference: SharedPreference,
  private val coroutineContext: CoroutineContext,
) : MigrationRepository {
  /**
   * Returns true only once a migration for this system code has committed, because the marker row
   * is written in the same transaction as the copied data. A rolled-back run leaves it false.
   */
  override suspend fun isUserInfoToAppMigrated(systemCode: SystemCode): Boolean = withContext(coroutineContext) {
    appDatabase.userInfoToAppMigratedUserDao().exists(systemCode.value)
  }

  /**
   * Reads from the deprecated database and preferences, and writes only to appDatabase. Nothing is
   * deleted from the old store, so it still holds the data after a successful run.
   */
  override suspend fun migrateUserInfoToApp(systemCode: SystemCode) {
    withContext(coroutineContext) {
      // withTransaction covers every insert below. If any step throws, for example a parse failure
      // in migrateTrialExpiration or an insert the DAO rejects, Room rolls back all rows copied so
      // far along with the marker, and the whole migration can be tried again from the start.
      appDatabase.withTransaction {
        migrateAdoptDrug(
          systemCode = systemCode,
          deprecatedAdoptDrugDao = deprecatedUserInfoDatabase.adoptDrugDao(),
          adoptDrugDao = appDatabase.adoptDrugDao()
        )
        migrateBookmark(
          systemCode = systemCode,
          deprecatedBookmarkDao = deprecatedUserInfoDatabase.bookmarkDao(),
          bookmarkDao = appDatabase.bookmarkDao()
        )
        migrateCategoryDisplayOnBookOpen(
          systemCode = systemCode,
          sharedPreference = sharedPreference,
          categoryDisplayOnBookOpenDao = appDatabase.categoryDisplayOnBookOpenDao()
        )
        migrateContentOrder(
          systemCode = systemCode,
          deprecatedContentsDirectoryDao = deprecatedUserInfoDatabase.contentsDirectoryDao(),
          contentOrderDao = appDatabase.contentOrderDao()
        )
        migrateContents(
          systemCode = systemCode,
          deprecatedContentsDao = deprecatedUserInfoDatabase.contentsDao(),
          contentsDao = appDatabase.contentsDao()
        )
        migrateDirectory(
          systemCode = systemCode,
          deprecatedDirectoryDao = deprecatedUserInfoDatabase.directoryDao(),
          folderDao = appDatabase.folderDao(),
          folderOrderDao = appDatabase.folderOrderDao()
        )
        migrateHiddenContent(
          systemCode = systemCode,
          sharedPreference = sharedPreference,
          hiddenContentDao = appDatabase.hiddenContentDao()
        )
        migrateHistory(
          systemCode = systemCode,
          deprecatedHistoryDao = deprecatedUserInfoDatabase.historyDao(),
          historyDao = appDatabase.historyDao()
        )
        migrateImageBlock(
          systemCode = systemCode,
          deprecatedImageBlockDao = deprecatedUserInfoDatabase.imageBlockDao(),
          imageBlockDao = appDatabase.imageBlockDao()
        )
        migrateImageLineNumber(
          systemCode = systemCode,
          deprecatedImageLineNumberDao = deprecatedUserInfoDatabase.imageLineNumberDao(),
          imageLineNumberDao = appDatabase.imageLineNumberDao()
        )
        migrateMarking(
          systemCode = systemCode,
          deprecatedMarkingDao = deprecatedUserInfoDatabase.markingDao(),
          markingDao = appDatabase.markingDao()
        )
        migrateMemo(
          systemCode = systemCode,
          deprecatedMemoDao = deprecatedUserInfoDatabase.memoDao(),
          memoDao = appDatabase.memoDao()
        )
        migrateResponseAnswer(
          systemCode = systemCode,
          deprecatedResponseAnswerDao = deprecatedUserInfoDatabase.responseAnswerDao(),
          responseAnswerDao = appDatabase.responseAnswerDao()
        )
        migrateResponseFilter(
          systemCode = systemCode,
          deprecatedResponseFilterDao = deprecatedUserInfoDatabase.responseFilterDao(),
          responseFilterDao = appDatabase.responseFilterDao()
        )
        migrateSearchExcludeContent(
          systemCode = systemCode,
          sharedPreference = sharedPreference,
          searchExcludeContentDao = appDatabase.searchExcludeContentDao()
        )
        migrateSearchWords(
          systemCode = systemCode,
          deprecatedSearchWordsDao = deprecatedUserInfoDatabase.searchWordsDao(),
          searchWordsDao = appDatabase.searchWordsDao()
        )
        migrateSticky(
          systemCode = systemCode,
          deprecatedStickyDao = deprecatedUserInfoDatabase.stickyDao(),
          stickyDao = appDatabase.stickyDao()
        )
        migrateTextLineNumber(
          systemCode = systemCode,
          deprecatedTextLineNumberDao = deprecatedUserInfoDatabase.textLineNumberDao(),
          textLineNumberDao = appDatabase.textLineNumberDao()
        )
        // No system code is passed here; TrialExpirationEntity rows carry only a product key and
        // an expiry time. This step reads the deprecated contents table a second time,
        // independently of migrateContents above, and applies its own field checks.
        migrateTrialExpiration(
          deprecatedContentsDao = deprecatedUserInfoDatabase.contentsDao(),
          trialExpirationDao = appDatabase.trialExpirationDao()
        )
        // Recorded in the same transaction, so isUserInfoToAppMigrated turns true only with the
        // copied rows and the copy does not run again into the unique indexes.
        appDatabase.userInfoToAppMigratedUserDao().insert(
          com.jalvovan.infra.database.app.entity.UserInfoToAppMigratedUserEntity(systemCode.value)
        )
      }
    }
  }

  /**
   * Keeps only rows with both a receipt processing code and a date, and carries the old rowId over
   * unchanged. For example, three old rows where one has a null date give two inserted rows with
   * their original rowIds.
   */
  internal suspend fun migrateAdoptDrug(
    systemCode: SystemCode,
    deprecatedAdoptDrugDao: DeprecatedAdoptDrugDao,
    adoptDrugDao: AdoptDrugDao,
  ) {
    // getAll loads the whole old table into memory at once; every other migrate function in this
    // class that reads the deprecated database does the same.
    val deprecatedEntities = deprecatedAdoptDrugDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // The !! operators after the null check are needed because the compiler cannot smart-cast
    // these properties. The check just above guarantees each one is non-null at this point. The
    // same pattern repeats in the other migrate functions.
    val entities = deprecatedEntities.mapNotNull { entity ->
      if (
        entity.receiptElectronicProcessingCode == null ||
        entity.date == null
      ) {
        null
      } else {
        AdoptDrugEntity(
          rowId = entity.rowId,
          systemCode = systemCode.value,
          receiptElectronicProcessingCode = entity.receiptElectronicProcessingCode!!,
          date = entity.date!!,
        )
      }
    }
    // Reached when every old row was dropped by the null filter. Returning here means insertAll is
    // never called with an empty list.
    if (entities.isEmpty()) return
    adoptDrugDao.insertAll(entities)
  }

  /**
   * A bookmark is copied only when product key, uid, anchor and title are all present. Its rowId
   * is kept, as in migrateAdoptDrug, migrateContents, migrateMemo and migrateSearchWords.
   */
  internal suspend fun migrateBookmark(
    systemCode: SystemCode,
    deprecatedBookmarkDao: DeprecatedBookmarkDao,
    bookmarkDao: BookmarkDao,
  ) {
    val deprecatedEntities = deprecatedBookmarkDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // A row missing any one of the four fields is silently dropped. It does not stop the migration
    // or the other rows.
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.productKey == null ||
        deprecatedEntity.uid == null ||
        deprecatedEntity.anchor == null ||
        deprecatedEntity.title == null
      ) {
        null
      } else {
        BookmarkEntity(
          rowId = deprecatedEntity.rowId,
          systemCode = systemCode.value,
          productKey = deprecatedEntity.productKey!!,
          uid = deprecatedEntity.uid!!,
          anchor = deprecatedEntity.anchor!!,
          title = deprecatedEntity.title!!,
        )
      }
    }
    if (entities.isEmpty()) return
    bookmarkDao.insertAll(entities)
  }

  internal suspend fun migrateContents(
    systemCode: SystemCode,
    deprecatedContentsDao: DeprecatedContentsDao,
    contentsDao: ContentsDao,
  ) {
    val deprecatedEntities = deprecatedContentsDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // Trial fields are not part of this filter or of ContentsEntity; they are handled only by
    // migrateTrialExpiration.
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.productKey == null ||
        deprecatedEntity.name == null ||
        deprecatedEntity.licenseKey == null ||
        deprecatedEntity.mask == null ||
        deprecatedEntity.version == null ||
        deprecatedEntity.valid == null ||
        deprecatedEntity.copyright == null ||
        deprecatedEntity.lastCheckDate == null
      ) {
        null
      } else {
        ContentsEntity(
          rowId = deprecatedEntity.rowId,
          systemCode = systemCode.value,
          productKey = deprecatedEntity.productKey!!,
          name = deprecatedEntity.name!!,
          licenseKey = deprecatedEntity.licenseKey!!,
          mask = deprecatedEntity.mask!!,
          version = deprecatedEntity.version!!,
          valid = deprecatedEntity.valid!!,
          copyright = deprecatedEntity.copyright!!,
          lastCheckDate = deprecatedEntity.lastCheckDate!!,
        )
      }
    }
    if (entities.isEmpty()) return
    contentsDao.insertAll(entities)
  }

  /**
   * Splits each old directory row into a folder row (id and name) and a folder-order row (id and
   * position). The numeric id becomes a String through toString, the same conversion
   * migrateContentOrder applies to directoryId, so a content's parentFolderId matches its folder's
   * id.
   */
  internal suspend fun migrateDirectory(
    systemCode: SystemCode,
    deprecatedDirectoryDao: DeprecatedDirectoryDao,
    folderDao: FolderDao,
    folderOrderDao: FolderOrderDao,
  ) {
    val deprecatedEntities = deprecatedDirectoryDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // A folder needs both id and title. A directory with an id but no title gets an order row from
    // the next step but no folder row.
    val folders = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.id == null ||
        deprecatedEntity.title == null
      ) {
        null
      } else {
        FolderEntity(
          systemCode = systemCode.value,
          id = deprecatedEntity.id!!.toString(),
          name = deprecatedEntity.title!!,
        )
      }
    }
    // The order is the row's index in the getAll list, counted over all rows, including those
    // skipped. Rows A(id 5), B(id null), C(id 7) therefore give orders 5→0 and 7→2, leaving a gap
    // at 1.
    val folderOrders = deprecatedEntities.mapIndexedNotNull { index, deprecatedEntity ->
      if (deprecatedEntity.id == null) {
        null
      } else {
        FolderOrderEntity(
          systemCode = systemCode.value,
          id = deprecatedEntity.id!!.toString(),
          order = index,
        )
      }
    }
    // Folders and orders are inserted independently. An empty folder list skips only the folder
    // insert, so the order rows are still written.
    if (folders.isNotEmpty()) folderDao.insertAll(folders)
    if (folderOrders.isEmpty()) return
    folderOrderDao.insert(folderOrders)
  }

  /**
   * Only a product key is required here. A missing directory falls back to the root sentinel id,
   * and a missing appOrder becomes 0, so several such contents in one folder can share order 0.
   */
  internal suspend fun migrateContentOrder(
    systemCode: SystemCode,
    deprecatedContentsDirectoryDao: DeprecatedContentsDirectoryDao,
    contentOrderDao: ContentOrderDao,
  ) {
    val deprecatedEntities = deprecatedContentsDirectoryDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // The directory id goes through the same toString as in migrateDirectory, so "12" here refers
    // to the folder with id "12" created there.
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.productKey == null
      ) {
        null
      } else {
        ContentOrderEntity(
          systemCode = systemCode.value,
          productKey = deprecatedEntity.productKey!!,
          // Contents without a directory are placed in the root folder
          parentFolderId = deprecatedEntity.directoryId?.toString() ?: "___ROOT___",
          order = deprecatedEntity.appOrder ?: 0,
        )
      }
    }
    if (entities.isEmpty()) return
    contentOrderDao.insert(entities)
  }

  /**
   * Title, date, page and nombre must be present. appId, uid and pageAnchor are passed through
   * without a check, with appId stored as productKey. No rowId is copied for history rows.
   */
  internal suspend fun migrateHistory(
    systemCode: SystemCode,
    deprecatedHistoryDao: DeprecatedHistoryDao,
    historyDao: HistoryDao,
  ) {
    val deprecatedEntities = deprecatedHistoryDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.title == null ||
        deprecatedEntity.date == null ||
        deprecatedEntity.page == null ||
        deprecatedEntity.nombre == null
      ) {
        null
      } else {
        // The field names change here: the old appId becomes productKey in the new entity.
        HistoryEntity(
          systemCode = systemCode.value,
          productKey = deprecatedEntity.appId,
          uid = deprecatedEntity.uid,
          pageAnchor = deprecatedEntity.pageAnchor,
          title = deprecatedEntity.title!!,
          date = deprecatedEntity.date!!,
          page = deprecatedEntity.page!!,
          nombre = deprecatedEntity.nombre!!,
        )
      }
    }
    if (entities.isEmpty()) return
    historyDao.insertAll(entities)
  }

  /**
   * Copies every old image block one-to-one without checking any field. productKey, uid and
   * fileName are passed straight through.
   */
  internal suspend fun migrateImageBlock(
    systemCode: SystemCode,
    deprecatedImageBlockDao: DeprecatedImageBlockDao,
    imageBlockDao: ImageBlockDao,
  ) {
    val deprecatedEntities = deprecatedImageBlockDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // map keeps the list size, so a non-empty source always produces the same number of entities.
    val entities = deprecatedEntities.map { deprecatedEntity ->
      ImageBlockEntity(
        systemCode = systemCode.value,
        productKey = deprecatedEntity.productKey,
        uid = deprecatedEntity.uid,
        fileName = deprecatedEntity.fileName
      )
    }
    if (entities.isEmpty()) return
    imageBlockDao.insertAll(entities)
  }

  /**
   * Copies every row one-to-one with no field checks, renaming appId to productKey and passing
   * lineNumber, uid and png through unchanged.
   */
  internal suspend fun migrateImageLineNumber(
    systemCode: SystemCode,
    deprecatedImageLineNumberDao: DeprecatedImageLineNumberDao,
    imageLineNumberDao: ImageLineNumberDao,
  ) {
    val deprecatedEntities = deprecatedImageLineNumberDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // Each old row yields exactly one new entity, tagged with the caller's system code.
    val entities = deprecatedEntities.map { deprecatedEntity ->
      ImageLineNumberEntity(
        systemCode = systemCode.value,
        productKey = deprecatedEntity.appId,
        lineNumber = deprecatedEntity.lineNumber,
        uid = deprecatedEntity.uid,
        png = deprecatedEntity.png
      )
    }
    if (entities.isEmpty()) return
    imageLineNumberDao.insertAll(entities)
  }

  /**
   * A marking is copied only when text, color and date are present. appId becomes productKey, and
   * uid and spanId pass through unchecked.
   */
  internal suspend fun migrateMarking(
    systemCode: SystemCode,
    deprecatedMarkingDao: DeprecatedMarkingDao,
    markingDao: MarkingDao,
  ) {
    val deprecatedEntities = deprecatedMarkingDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // Rows without one of the three required fields are dropped individually; the others are still
    // inserted.
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.text == null ||
        deprecatedEntity.color == null ||
        deprecatedEntity.date == null
      ) {
        null
      } else {
        MarkingEntity(
          systemCode = systemCode.value,
          productKey = deprecatedEntity.appId,
          uid = deprecatedEntity.uid,
          spanId = deprecatedEntity.spanId,
          text = deprecatedEntity.text!!,
          color = deprecatedEntity.color!!,
          date = deprecatedEntity.date!!,
        )
      }
    }
    if (entities.isEmpty()) return
    markingDao.insertAll(entities)
  }

  /**
   * Requires product key, uid, title and text, and keeps the old rowId. A memo missing any of
   * these is dropped.
   */
  internal suspend fun migrateMemo(
    systemCode: SystemCode,
    deprecatedMemoDao: DeprecatedMemoDao,
    memoDao: MemoDao,
  ) {
    val deprecatedEntities = deprecatedMemoDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.productKey == null ||
        deprecatedEntity.uid == null ||
        deprecatedEntity.title == null ||
        deprecatedEntity.text == null
      ) {
        null
      } else {
        MemoEntity(
          rowId = deprecatedEntity.rowId,
          systemCode = systemCode.value,
          productKey = deprecatedEntity.productKey!!,
          uid = deprecatedEntity.uid!!,
          title = deprecatedEntity.title!!,
          text = deprecatedEntity.text!!,
        )
      }
    }
    if (entities.isEmpty()) return
    memoDao.insertAll(entities)
  }

  /**
   * Copies every answer row one-to-one with no checks. productKey, groupId, questionId and both
   * flags keep their old values.
   */
  internal suspend fun migrateResponseAnswer(
    systemCode: SystemCode,
    deprecatedResponseAnswerDao: DeprecatedResponseAnswerDao,
    responseAnswerDao: ResponseAnswerDao,
  ) {
    val deprecatedEntities = deprecatedResponseAnswerDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    val entities = deprecatedEntities.map { deprecatedEntity ->
      ResponseAnswerEntity(
        systemCode = systemCode.value,
        productKey = deprecatedEntity.productKey,
        groupId = deprecatedEntity.groupId,
        questionId = deprecatedEntity.questionId,
        isSuccess = deprecatedEntity.isSuccess,
        isReview = deprecatedEntity.isReview,
      )
    }
    if (entities.isEmpty()) return
    responseAnswerDao.insertAll(entities)
  }

  /**
   * Seven fields must be present for a filter row to be copied. questionIds is not part of the
   * check and is passed through as it is.
   */
  internal suspend fun migrateResponseFilter(
    systemCode: SystemCode,
    deprecatedResponseFilterDao: DeprecatedResponseFilterDao,
    responseFilterDao: ResponseFilterDao,
  ) {
    val deprecatedEntities = deprecatedResponseFilterDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    // Seven fields must be present, from productKey through predict; a null in any one of them
    // drops the whole filter row.
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.productKey == null ||
        deprecatedEntity.incomplete == null ||
        deprecatedEntity.correct == null ||
        deprecatedEntity.incorrect == null ||
        deprecatedEntity.review == null ||
        deprecatedEntity.examination == null ||
        deprecatedEntity.predict == null
      ) {
        null
      } else {
        ResponseFilterEntity(
          systemCode = systemCode.value,
          productKey = deprecatedEntity.productKey!!,
          incomplete = deprecatedEntity.incomplete!!,
          correct = deprecatedEntity.correct!!,
          incorrect = deprecatedEntity.incorrect!!,
          review = deprecatedEntity.review!!,
          examination = deprecatedEntity.examination!!,
          predict = deprecatedEntity.predict!!,
          questionIds = deprecatedEntity.questionIds,
        )
      }
    }
    if (entities.isEmpty()) return
    responseFilterDao.insertAll(entities)
  }

  /**
   * Needs appId, word and time. appId is stored as productKey and the rowId is kept, so word rows
   * keep their old identifiers.
   */
  internal suspend fun migrateSearchWords(
    systemCode: SystemCode,
    deprecatedSearchWordsDao: DeprecatedSearchWordsDao,
    searchWordsDao: SearchWordsDao,
  ) {
    val deprecatedEntities = deprecatedSearchWordsDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.appId == null ||
        deprecatedEntity.word == null ||
        deprecatedEntity.time == null
      ) {
        null
      } else {
        SearchWordsEntity(
          rowId = deprecatedEntity.rowId,
          systemCode = systemCode.value,
          productKey = deprecatedEntity.appId!!,
          word = deprecatedEntity.word!!,
          time = deprecatedEntity.time!!,
        )
      }
    }
    if (entities.isEmpty()) return
    searchWordsDao.insertAll(entities)
  }

  /**
   * A sticky note passes only when all thirteen listed fields are non-null. Its old id is reused
   * as the new id.
   */
  internal suspend fun migrateSticky(
    systemCode: SystemCode,
    deprecatedStickyDao: DeprecatedStickyDao,
    stickyDao: StickyDao,
  ) {
    val deprecatedEntities = deprecatedStickyDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.id == null ||
        deprecatedEntity.productKey == null ||
        deprecatedEntity.page == null ||
        deprecatedEntity.nombre == null ||
        deprecatedEntity.name == null ||
        deprecatedEntity.title == null ||
        deprecatedEntity.text == null ||
        deprecatedEntity.color == null ||
        deprecatedEntity.x == null ||
        deprecatedEntity.y == null ||
        deprecatedEntity.cDate == null ||
        deprecatedEntity.uDate == null ||
        deprecatedEntity.stickyOrder == null
      ) {
        null
      } else {
        // The position fields x and y and both timestamps cDate and uDate are copied as they are,
        // with no conversion.
        StickyEntity(
          id = deprecatedEntity.id!!,
          systemCode = systemCode.value,
          productKey = deprecatedEntity.productKey!!,
          page = deprecatedEntity.page!!,
          nombre = deprecatedEntity.nombre!!,
          name = deprecatedEntity.name!!,
          title = deprecatedEntity.title!!,
          text = deprecatedEntity.text!!,
          color = deprecatedEntity.color!!,
          x = deprecatedEntity.x!!,
          y = deprecatedEntity.y!!,
          cDate = deprecatedEntity.cDate!!,
          uDate = deprecatedEntity.uDate!!
        )
      }
    }
    if (entities.isEmpty()) return
    stickyDao.insertAll(entities)
  }

  /**
   * Copies every row one-to-one without checks, renaming appId to productKey and keeping
   * lineNumber and uid.
   */
  internal suspend fun migrateTextLineNumber(
    systemCode: SystemCode,
    deprecatedTextLineNumberDao: DeprecatedTextLineNumberDao,
    textLineNumberDao: TextLineNumberDao,
  ) {
    val deprecatedEntities = deprecatedTextLineNumberDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    val entities = deprecatedEntities.map { deprecatedEntity ->
      TextLineNumberEntity(
        systemCode = systemCode.value,
        productKey = deprecatedEntity.appId,
        lineNumber = deprecatedEntity.lineNumber,
        uid = deprecatedEntity.uid
      )
    }
    if (entities.isEmpty()) return
    textLineNumberDao.insertAll(entities)
  }

  /**
   * Builds one expiry per contents row that has a product key, a registration time and a trial
   * period. A row whose trial period is -99 produces no expiry.
   */
  internal suspend fun migrateTrialExpiration(
    deprecatedContentsDao: DeprecatedContentsDao,
    trialExpirationDao: TrialExpirationDao,
  ) {
    val deprecatedEntities = deprecatedContentsDao.getAll()
    if (deprecatedEntities.isEmpty()) return
    val entities = deprecatedEntities.mapNotNull { deprecatedEntity ->
      if (
        deprecatedEntity.productKey == null ||
        deprecatedEntity.trialRegistered == null ||
        deprecatedEntity.trialPeriod == null
      ) {
        null
      } else {
        // Only this exact value is excluded. Any other period, including 0 or a negative number,
        // goes through the date calculation below.
        if (deprecatedEntity.trialPeriod != -99) {
          val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
          // The registration string must match the pattern yyyy/MM/dd HH:mm:ss exactly, or parse
          // throws and the whole migration transaction rolls back. The expiry keeps the
          // registration's time of day and adds trialPeriod whole days; LocalDateTime handles
          // month and year rollover.
          val trialExpirationAt = LocalDateTime.parse(
            deprecatedEntity.trialRegistered!!,
            formatter
          ).plusDays(deprecatedEntity.trialPeriod!!.toLong())
          TrialExpirationEntity(
            productKey = deprecatedEntity.productKey!!,
            expirationDate = trialExpirationAt
          )
        } else {
          null
        }
      }
    }
    if (entities.isEmpty()) return
    // Rows are inserted one at a time through insert rather than in one batch call. They are still
    // inside the surrounding transaction.
    entities.forEach { entity ->
      trialExpirationDao.insert(entity)
    }
  }

  /**
   * Turns each product in the hidden-apps preference into a hidden-content row for this system
   * code. The preference itself is only read here, not cleared.
   */
  internal suspend fun migrateHiddenContent(
    systemCode: SystemCode,
    sharedPreference: SharedPreference,
    hiddenContentDao: HiddenContentDao,
  ) {
    // An empty preference list ends the step with nothing written.
    val hiddenApps = sharedPreference.getHiddenApps()
    if (hiddenApps.isEmpty()) return
    val entities = hiddenApps.map { app ->
      HiddenContentEntity(
        systemCode = systemCode.value,
        productKey = app.value
      )
    }
    // Inserted one by one. How a product listed twice is handled depends on
    // HiddenContentDao.insert.
    entities.forEach { entity ->
      hiddenContentDao.insert(entity)
    }
  }

  /**
   * Same shape as migrateHiddenContent, but it reads the not-search preference list and writes
   * search-exclusion rows, one insert per product.
   */
  internal suspend fun migrateSearchExcludeContent(
    systemCode: SystemCode,
    sharedPreference: SharedPreference,
    searchExcludeContentDao: SearchExcludeContentDao,
  ) {
    val notSearchApps = sharedPreference.getNotSearchApps()
    if (notSearchApps.isEmpty()) return
    val entities = notSearchApps.map { app ->
      SearchExcludeContentEntity(
        systemCode = systemCode.value,
        productKey = app.value
      )
    }
    entities.forEach { entity ->
      searchExcludeContentDao.insert(entity)
    }
  }

  /**
   * Converts the boot-category preference list into category-display rows keyed by system code and
   * product key. Returns early when the list is empty, and otherwise inserts each row separately
   * inside the surrounding transaction.
   */
  internal suspend fun migrateCategoryDisplayOnBookOpen(
    systemCode: SystemCode,
    sharedPreference: SharedPreference,
    categoryDisplayOnBookOpenDao: CategoryDisplayOnBookOpenDao,
  ) {
    val bootCategoryApps = sharedPreference.getBootCategoryApps()
    if (bootCategoryApps.isEmpty()) return
    val entities = bootCategoryApps.map { app ->
      CategoryDisplayOnBookOpenEntity(
        systemCode = systemCode.value,
        productKey = app.value
      )
    }
    entities.forEach { entity ->
      categoryDisplayOnBookOpenDao.insert(entity)
    }
  }
}
