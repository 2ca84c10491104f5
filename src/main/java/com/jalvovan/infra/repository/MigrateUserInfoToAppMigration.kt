/*
 * Copies one user's data, identified by its systemCode, from the deprecated user_info database and
 * from shared preferences into the app database, then records that user as done. The single invoke
 * method first checks the migrated-user table and returns at once if the code is already listed.
 * Otherwise it calls the repository's migrate methods one after another, each given a matching
 * pair of source and target DAOs. Only after every step has returned does it write the marker row,
 * so that marker is the sole state linking separate runs.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.user.SystemCode
import com.jalvovan.infra.database.app.dao.UserInfoToAppMigratedUserDao
import com.jalvovan.infra.database.app.entity.UserInfoToAppMigratedUserEntity

/**
 * UserInfo → App データベース移行タスク。
 * 非推奨 user_info データベースから新 app データベースへのデータを systemCode 単位で移行する。
 *
 * 移行管理には [UserInfoToAppMigratedUserDao] を使用。移行結果を記録することで
 * 同じユーザーが繰り返し移行されることを防いでいる。
 *
 * @property repository 移行データの読み取り/書き込みに使用するリポジトリ実装。
 * @property systemCode 移行対象の systemCode。
 */
internal class MigrateUserInfoToAppMigration(
    private val repository: MigrationRepositoryImpl,
    private val systemCode: SystemCode,
) {
    /**
     * Runs as a suspend function, so each repository step is awaited in turn and the steps never
     * overlap within one call.
     */
    suspend operator fun invoke() {
        // The same DAO serves both the check at the start and the marker insert at the end.
        val migratedUserDao = repository.appDatabase.userInfoToAppMigratedUserDao()
        // A second call for the same systemCode ends here without touching any table, so calling
        // invoke repeatedly after one success is a no-op.
        if (migratedUserDao.exists(systemCode.value)) {
            return
        }
        // Steps run in this fixed sequence, with contents and folders migrated before content
        // order.
        repository.migrateContents(
            systemCode = systemCode,
            deprecatedContentsDao = repository.deprecatedUserInfoDatabase.contentsDao(),
            contentsDao = repository.appDatabase.contentsDao(),
        )
        repository.migrateDirectory(
            systemCode = systemCode,
            deprecatedDirectoryDao = repository.deprecatedUserInfoDatabase.directoryDao(),
            folderDao = repository.appDatabase.folderDao(),
            folderOrderDao = repository.appDatabase.folderOrderDao(),
        )
        repository.migrateContentOrder(
            systemCode = systemCode,
            deprecatedContentsDirectoryDao = repository.deprecatedUserInfoDatabase.contentsDirectoryDao(),
            contentOrderDao = repository.appDatabase.contentOrderDao(),
        )
        // Each table-to-table step below follows one pattern: the systemCode, a DAO from the
        // deprecated database as the source, and a DAO from the app database as the target.
        repository.migrateAdoptDrug(
            systemCode = systemCode,
            deprecatedAdoptDrugDao = repository.deprecatedUserInfoDatabase.adoptDrugDao(),
            adoptDrugDao = repository.appDatabase.adoptDrugDao(),
        )
        // Unlike the neighbouring steps, this call receives no systemCode, so any restriction to
        // the current user can only come from inside the repository method. It reads from the same
        // deprecated contents DAO as the first step.
        repository.migrateTrialExpiration(
            deprecatedContentsDao = repository.deprecatedUserInfoDatabase.contentsDao(),
            trialExpirationDao = repository.appDatabase.trialExpirationDao(),
        )
        repository.migrateResponseAnswer(
            systemCode = systemCode,
            deprecatedResponseAnswerDao = repository.deprecatedUserInfoDatabase.responseAnswerDao(),
            responseAnswerDao = repository.appDatabase.responseAnswerDao(),
        )
        repository.migrateResponseFilter(
            systemCode = systemCode,
            deprecatedResponseFilterDao = repository.deprecatedUserInfoDatabase.responseFilterDao(),
            responseFilterDao = repository.appDatabase.responseFilterDao(),
        )
        repository.migrateBookmark(
            systemCode = systemCode,
            deprecatedBookmarkDao = repository.deprecatedUserInfoDatabase.bookmarkDao(),
            bookmarkDao = repository.appDatabase.bookmarkDao(),
        )
        repository.migrateHistory(
            systemCode = systemCode,
            deprecatedHistoryDao = repository.deprecatedUserInfoDatabase.historyDao(),
            historyDao = repository.appDatabase.historyDao(),
        )
        repository.migrateImageBlock(
            systemCode = systemCode,
            deprecatedImageBlockDao = repository.deprecatedUserInfoDatabase.imageBlockDao(),
            imageBlockDao = repository.appDatabase.imageBlockDao(),
        )
        repository.migrateImageLineNumber(
            systemCode = systemCode,
            deprecatedImageLineNumberDao = repository.deprecatedUserInfoDatabase.imageLineNumberDao(),
            imageLineNumberDao = repository.appDatabase.imageLineNumberDao(),
        )
        repository.migrateMarking(
            systemCode = systemCode,
            deprecatedMarkingDao = repository.deprecatedUserInfoDatabase.markingDao(),
            markingDao = repository.appDatabase.markingDao(),
        )
        repository.migrateMemo(
            systemCode = systemCode,
            deprecatedMemoDao = repository.deprecatedUserInfoDatabase.memoDao(),
            memoDao = repository.appDatabase.memoDao(),
        )
        repository.migrateSearchWords(
            systemCode = systemCode,
            deprecatedSearchWordsDao = repository.deprecatedUserInfoDatabase.searchWordsDao(),
            searchWordsDao = repository.appDatabase.searchWordsDao(),
        )
        repository.migrateSticky(
            systemCode = systemCode,
            deprecatedStickyDao = repository.deprecatedUserInfoDatabase.stickyDao(),
            stickyDao = repository.appDatabase.stickyDao(),
        )
        repository.migrateTextLineNumber(
            systemCode = systemCode,
            deprecatedTextLineNumberDao = repository.deprecatedUserInfoDatabase.textLineNumberDao(),
            textLineNumberDao = repository.appDatabase.textLineNumberDao(),
        )

        // These last three steps take their source from the repository's shared preferences
        // instead of the deprecated database, still keyed by the same systemCode.
        repository.migrateHiddenContent(
            systemCode = systemCode,
            sharedPreference = repository.sharedPreference,
            hiddenContentDao = repository.appDatabase.hiddenContentDao(),
        )
        repository.migrateSearchExcludeContent(
            systemCode = systemCode,
            sharedPreference = repository.sharedPreference,
            searchExcludeContentDao = repository.appDatabase.searchExcludeContentDao(),
        )
        repository.migrateCategoryDisplayOnBookOpen(
            systemCode = systemCode,
            sharedPreference = repository.sharedPreference,
            categoryDisplayOnBookOpenDao = repository.appDatabase.categoryDisplayOnBookOpenDao(),
        )

        // If any earlier step throws, this line is never reached and no marker is stored. A later
        // invoke then repeats every step from the first, including those that already completed.
        val entity = UserInfoToAppMigratedUserEntity(systemCode.value)
        migratedUserDao.insert(entity)
    }
}
