/*
 * Holds only the FTSKikaku table name for other queries.
 */
package com.jalvovan.infra.database.product.dao

class FtsKikakuDao {
    companion object {
        const val TABLE_NAME = "FTSKikaku"
    }
}
