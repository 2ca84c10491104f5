/*
 * Records search words per product, along with a local-time stamp of when each was last used,
 * stored in selectTime.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.SearchWordsEntity

@Dao
interface SearchWordsDao {
    @Query("SELECT * FROM search_words WHERE product = :productKey")
    suspend fun getSearchWords(productKey: String): List<SearchWordsEntity>

    /**
     * Substring match within one product; a % or _ in word also acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM search_words WHERE product = :productKey AND search LIKE '%' ||:word|| '%'")
    suspend fun getSearchWords(productKey: String, word: String): List<SearchWordsEntity>

    @Query("INSERT INTO search_words( product, search, selectTime ) VALUES ( :productKey, :word, datetime('now', 'localtime'))")
    suspend fun insert(productKey: String, word: String)

    /**
     * Refreshes the stamp with SQLite's datetime('now', 'localtime') on every row of the product
     * whose search equals word exactly.
     */
    @Query("UPDATE search_words SET selectTime = datetime('now', 'localtime') WHERE product = :productKey AND search = :word")
    suspend fun updateTime(productKey: String, word: String)

    @Query("DELETE FROM search_words WHERE product = :productKey")
    suspend fun deleteSearchWords(productKey: String)
}
