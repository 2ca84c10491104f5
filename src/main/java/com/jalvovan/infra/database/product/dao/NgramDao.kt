/*
 * Holds only the Ngram table name and runs no queries itself.
 */
package com.jalvovan.infra.database.product.dao

class NgramDao {
    companion object {
        const val TABLE_NAME = "Ngram"
    }
}
