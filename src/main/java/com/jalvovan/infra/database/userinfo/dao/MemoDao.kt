/*
 * Room DAO over the note table, where rows are keyed by a product string and a uid and positioned
 * by a noteOrder column. Reads return MemoEntity lists in several orders. Inserts take an explicit
 * memoOrder, and the shift queries move existing rows to open or close a slot. Most shift queries
 * have no product filter, so they renumber notes across every product at once.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.MemoEntity

@Dao
interface MemoDao {
    @Query("SELECT * FROM note WHERE uid = :uid AND product = :productKey")
    suspend fun getMemos(productKey: String, uid: String): List<MemoEntity>

    @Query("SELECT * FROM note WHERE product = :productKey ORDER BY noteOrder")
    suspend fun getMemos(productKey: String): List<MemoEntity>

    @Query("SELECT * FROM note WHERE product = :productKey")
    suspend fun getMemosByProductKey(productKey: String): List<MemoEntity>

    @Query("SELECT * FROM note ORDER BY product, noteOrder DESC")
    suspend fun getMemos(): List<MemoEntity>

    @Query("SELECT * FROM note WHERE product = :productKey ORDER BY noteOrder DESC")
    suspend fun getMemosByProductKeyDesc(productKey: String): List<MemoEntity>

    /**
     * Matches a substring of the title or the note HTML. The word is placed between % wildcards,
     * so a % or _ inside it also acts as a wildcard.
     */
    @Query("SELECT * FROM note WHERE (title LIKE '%' ||:word|| '%' OR noteHtml LIKE '%' ||:word|| '%') ORDER BY noteOrder DESC")
    suspend fun getMemosByWord(word: String): List<MemoEntity>

    @Query("SELECT COUNT(*) FROM note")
    suspend fun getCount(): Int

    @Query(
        "INSERT INTO note ( product, uid, title, noteHtml, noteOrder ) VALUES ( :productKey, :uid, :title, :text, :memoOrder )"
    )
    suspend fun insert(productKey: String, uid: String, title: String, text: String, memoOrder: Int)

    /**
     * Adds one to every note's order in all products, which leaves order 0 unused.
     */
    @Query("UPDATE note SET noteOrder = (noteOrder + 1)")
    suspend fun incrementOrder()

    @Query("UPDATE note SET noteOrder = noteOrder + 1 WHERE noteOrder >= :order")
    suspend fun incrementOrderOrMore(order: Int)

    /**
     * Every row whose order equals from is set to to; rows already at to are not changed.
     */
    @Query("UPDATE note SET noteOrder = :to WHERE noteOrder = :from")
    suspend fun updateOrder(from: Int, to: Int)

    /**
     * Closes a gap: with order 3, rows at 4 and 5 become 3 and 4, and rows at 3 or below keep
     * their order.
     */
    @Query("UPDATE note SET noteOrder = noteOrder - 1 WHERE noteOrder > :order")
    suspend fun decrementOrderMoreThan(order: Int)

    /**
     * Unlike the overload above, this one lowers the order of every row with this product and uid,
     * whatever its current position.
     */
    @Query("UPDATE note SET noteOrder = noteOrder - 1 WHERE product = :productKey AND uid = :uid")
    suspend fun decrementOrderMoreThan(productKey: String, uid: String)

    @Query("DELETE FROM note WHERE product = :productKey AND uid = :uid")
    suspend fun deleteMemos(productKey: String, uid: String)
}
