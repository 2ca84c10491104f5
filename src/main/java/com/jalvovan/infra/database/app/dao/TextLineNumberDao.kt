/*
 * Declares suspending access to line-number rows: batch inserts, lookups by system code, product
 * key and uid, and deletion by system code and product key.
 */
package com.jalvovan.infra.database.app.dao

import com.jalvovan.infra.database.app.entity.TextLineNumberEntity

public interface TextLineNumberDao {
  public suspend fun insert(entities: List<TextLineNumberEntity>)

  public suspend fun delete(systemCode: String, productKey: String)

  public suspend fun insertAll(entities: List<TextLineNumberEntity>)

  public suspend fun getTextLineNumbers(
    systemCode: String,
    productKey: String,
    uppercasedUid: String,
  ): List<TextLineNumberEntity>
}
