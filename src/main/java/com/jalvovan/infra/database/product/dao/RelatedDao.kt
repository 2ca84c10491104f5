/*
 * Holds only the Related table name, shared by the join DAOs' queries and required-table lists.
 */
package com.jalvovan.infra.database.product.dao

/**
 * 商品DB `Related` テーブルアクセス用DAO。
 */
class RelatedDao {
    companion object {
        const val TABLE_NAME = "Related"
    }
}
