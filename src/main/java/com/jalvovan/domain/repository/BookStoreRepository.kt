/*
 * Fetches the store's category groups and bestseller books. Both are suspend calls that return
 * lists.
 */
package com.jalvovan.domain.repository

import com.jalvovan.domain.data.bookstore.BestsellerBook
import com.jalvovan.domain.data.bookstore.StoreCategoryGroup

interface BookStoreRepository {

    /**
     * ストアカテゴリーグループを取得する
     */
    suspend fun getStoreCategoryGroups(): List<StoreCategoryGroup>

    /**
     * ベストセラーを取得する
     */
    suspend fun getBestsellerBooks(): List<BestsellerBook>
}
