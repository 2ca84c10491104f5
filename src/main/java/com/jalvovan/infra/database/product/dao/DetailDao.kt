/*
 * Holds only the Detail table name as a compile-time constant.
 */
package com.jalvovan.infra.database.product.dao

class DetailDao {
    companion object {
        const val TABLE_NAME = "Detail"
    }
}
