package com.jalvovan.infra.database.incremental

/** [Incremental.db] の情報。 */
object IncrementalDatabase {

    /** ファイル名。 */
    const val FILE_NAME = "Incremental.db"
}
