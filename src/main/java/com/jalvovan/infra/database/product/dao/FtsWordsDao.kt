/*
 * Holds only the FTSWords table name as a shared constant.
 */
package com.jalvovan.infra.database.product.dao

class FtsWordsDao {
    companion object {
        const val TABLE_NAME = "FTSWords"
    }
}
