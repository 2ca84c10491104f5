/*
 * Holds only the AnchorText table name as a compile-time constant.
 */
package com.jalvovan.infra.database.product.dao

class AnchorTextDao {
    companion object {
        const val TABLE_NAME = "AnchorText"
    }
}
