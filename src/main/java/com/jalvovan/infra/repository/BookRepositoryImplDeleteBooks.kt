package com.jalvovan.infra.repository

/**
 * Removes the stored rows for the given product keys.
 *
 * - **[licenseClearedProductKeys]**: Deletes the license row, the image blocks, the line numbers and nothing else.
 * - **[trialProductKeys]**: Deletes the image blocks, the line numbers and the content order rows.
 */
internal suspend fun BookRepositoryImpl.deleteBooksFromDao(
    licenseClearedProductKeys: List<String>,
    trialProductKeys: List<String>,
    systemCode: String,
) {
    // Every delete is scoped by systemCode, so the same product key under another system code
    // keeps its rows; empty lists delete nothing.
    val licenseDao = appDatabase.licenseDao()
    val imageBlockDao = appDatabase.imageBlockDao()
    val imageLineNumberDao = appDatabase.imageLineNumberDao()
    val textLineNumberDao = appDatabase.textLineNumberDao()
    val contentOrderDao = appDatabase.contentOrderDao()

    // License deletion (license-cleared keys only)
    licenseClearedProductKeys.forEach { productKey ->
        licenseDao.delete(systemCode, productKey)
    }
    // Content data deletion (license-cleared and trial keys)
    (licenseClearedProductKeys + trialProductKeys).forEach { productKey ->
        imageBlockDao.delete(systemCode, productKey)
        // A key in both lists passes through here twice and also loses both its license and
        // content order rows.
        imageLineNumberDao.delete(systemCode, productKey)
        textLineNumberDao.delete(systemCode, productKey)
    }
    // Order table deletion (trial keys only)
    trialProductKeys.forEach { productKey ->
        contentOrderDao.deleteByProductKey(systemCode, productKey)
    }
}
