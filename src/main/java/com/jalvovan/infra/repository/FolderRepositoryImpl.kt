/*
 * Folder storage backed by Room DAOs, with every query scoped to the system code read from shared
 * preferences. Each method first switches to the injected coroutine context, then resolves the
 * system code, and throws SystemCodeNotFound if none is stored. Creating or deleting a folder,
 * replacing a folder's book list and reordering folders each run in one Room transaction. Inside
 * that transaction, the folder row, its display-order row and its content-order rows change
 * together. Reads and renames use the injected DAOs, while transactional blocks take their DAOs
 * from appDatabase.
 */
package com.jalvovan.infra.repository

import androidx.room.withTransaction
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.repository.FolderRepository
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.dao.FolderDao
import com.jalvovan.infra.database.app.dao.FolderJoinFolderOrderDao
import com.jalvovan.infra.database.app.entity.ContentOrderEntity
import com.jalvovan.infra.database.app.entity.FolderOrderEntity
import com.jalvovan.infra.preference.SharedPreference
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class FolderRepositoryImpl @Inject constructor(
    private val coroutineContext: CoroutineContext,
    internal val appDatabase: AppDatabase,
    private val folderDao: FolderDao,
    private val folderJoinFolderOrderDao: FolderJoinFolderOrderDao,
    val sharedPreference: SharedPreference,
) : FolderRepository {

    override suspend fun getFolders(): List<Folder> = withContext(coroutineContext) {
        // The system code is resolved on every call rather than cached, so a code stored or
        // changed later is picked up on the next call.
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        // Every row returned for the system code is mapped to a Folder, with no filtering or
        // sorting here.
        folderJoinFolderOrderDao.getEntities(systemCode)
            .map { it.toModel() }
    }

    override suspend fun getFolder(
        id: FolderId
    ): Folder? = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        // The safe call passes null through, so an id with no row under this system code yields
        // null instead of an error.
        folderDao.getEntityById(systemCode, id.value)
            ?.toModel()
    }

    override suspend fun createFolder(
        name: String,
        bookIds: List<BookId>
    ): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        // Only the empty string is rejected, so a name made only of spaces is accepted.
        if (name.isEmpty()) {
            throw AppException.Folder.EmptyName()
        }
        // Because the duplicate check and all inserts share one transaction, any exception thrown
        // inside, including DuplicateName, rolls back every row written so far. Book links get
        // their order from list position starting at 0, so books [a, b] are stored with orders 0
        // and 1.
        appDatabase.withTransaction {
            val contentOrderDao = appDatabase.contentOrderDao()
            val folderDao = appDatabase.folderDao()
            val folderOrderDao = appDatabase.folderOrderDao()

            // Names must be unique per system code.
            val existingFolder = folderDao.getEntityByName(systemCode, name)
            if (existingFolder != null) {
                throw AppException.Folder.DuplicateName(name)
            }

            // フォルダ作成
            val folderId = UUID.randomUUID().toString()
            // The random UUID string is the key shared by the folder row, its display-order row
            // and every content-order row linked to it.
            folderDao.insert(systemCode, folderId, name)

            // フォルダの表示順での最大値から新しい順に並ぶように設定
            val nextFolderOrder = (folderOrderDao.getMaxDisplayOrder(systemCode) ?: 0) + 1
            // If the current maximum is 3, the new folder gets 4. With no folders, the Elvis
            // fallback gives 0 + 1 = 1.
            folderOrderDao.insert(
                FolderOrderEntity(
                    systemCode = systemCode,
                    id = folderId,
                    order = nextFolderOrder
                )
            )

            // 紐づける
            contentOrderDao.insert(
                bookIds.mapIndexed { index, bookId ->
                    ContentOrderEntity(
                        systemCode = systemCode,
                        productKey = bookId.value,
                        parentFolderId = folderId,
                        order = index,
                    )
                }
            )
        }
    }

    override suspend fun updateFolder(
        id: FolderId,
        name: String
    ): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()

        if (name.isEmpty()) {
            throw AppException.Folder.EmptyName()
        }

        // A name already held by another folder for this system code is rejected.
        val existingFolder = folderDao.getEntityByName(systemCode, name)
        // Skipping the folder's own id lets a rename to its current name succeed. This check and
        // the update below are separate statements, not one transaction.
        if (existingFolder != null && existingFolder.id != id.value) {
            throw AppException.Folder.DuplicateName(name)
        }

        folderDao.updateName(
            systemCode = systemCode,
            id = id.value,
            name = name
        )
    }

    override suspend fun deleteFolder(id: FolderId): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        appDatabase.withTransaction {
            val contentOrderDao = appDatabase.contentOrderDao()
            val folderDao = appDatabase.folderDao()
            val folderOrderDao = appDatabase.folderOrderDao()
            // Links from books to this folder are removed first, then its display-order row, then
            // the folder itself, all committed or rolled back together.
            contentOrderDao.deleteByParentFolderId(
                systemCode = systemCode,
                parentFolderId = id.value
            )
            folderOrderDao.delete(
                systemCode = systemCode,
                id = id.value
            )
            folderDao.deleteFolder(
                systemCode = systemCode,
                id = id.value
            )
        }
    }

    override suspend fun updateBooksInFolder(
        id: FolderId?,
        bookIds: List<BookId>
    ): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        appDatabase.withTransaction {
            val contentOrderDao = appDatabase.contentOrderDao()
            // nullの場合はROOTに対する操作なので___ROOT___と同じ
            val fId = id?.value ?: "___ROOT___"
            // The folder's whole book list is replaced: all existing links under fId are deleted,
            // then the given ids are inserted in order. [x, y, z] becomes orders 0, 1, 2, and an
            // empty list leaves the folder with no books.
            contentOrderDao.deleteByParentFolderId(
                systemCode = systemCode,
                parentFolderId = fId
            )
            contentOrderDao.insert(bookIds.mapIndexed { index, bookId ->
                ContentOrderEntity(
                    systemCode = systemCode,
                    productKey = bookId.value,
                    parentFolderId = fId,
                    order = index,
                )
            })
        }
    }

    override suspend fun updateFolderOrders(
        folderIds: List<FolderId>
    ): Unit = withContext(coroutineContext) {
        val systemCode = sharedPreference.getSystemCode()?.value
            ?: throw AppException.Auth.SystemCodeNotFound()
        appDatabase.withTransaction {
            val folderOrderDao = appDatabase.folderOrderDao()
            // Each listed folder gets its list index as its display order, starting at 0. Folders
            // missing from the list keep their old value.
            folderIds.forEachIndexed { index, folderId ->
                folderOrderDao.updateDisplayOrder(
                    systemCode = systemCode,
                    id = folderId.value,
                    order = index
                )
            }
        }
    }
}
