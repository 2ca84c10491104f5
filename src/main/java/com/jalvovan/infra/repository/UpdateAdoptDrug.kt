/*
 * Sets a code's adopted state by deleting any existing row, then reinserting one only when isCheck
 * is true.
 */
package com.jalvovan.infra.repository

/**
 * 採用薬の編集
 */
internal suspend fun TodoRepositoryImpl.updateAdoptDrugTransaction(
    systemCode: String,
    code: String,
    isCheck: Boolean
) {
    val dao = appDatabase.adoptDrugDao()

    // 既にデータがある場合一旦削除
    dao.delete(systemCode, code)

    // フラグONの場合は挿入
    if (isCheck) {
        dao.insert(systemCode, code)
    }
}
