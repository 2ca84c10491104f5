/*
 * Manages bookmark rows identified by product key and uid, each with a display_order position.
 * Order stays consistent only when callers shift the other rows around each insert, delete or
 * move. For example, call incrementOrder before inserting at order 1, and call
 * decrementOrderMoreThan(productKey, uid) before deleteBookmarks, because its subquery needs the
 * row to still exist.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.BookmarkEntity

@Dao
interface BookmarkDao {
    @Transaction
    @Query("SELECT * FROM bookmark b WHERE b.product_key = :productKey AND b.uid = :uid")
    suspend fun getBookmarks(productKey: String, uid: String): List<BookmarkEntity>

    @Query("INSERT INTO bookmark (product_key, uid, page_anchor, page_title, display_order) VALUES (:productKey, :uid, :anchor, :title, :bookOrder)")
    suspend fun insert(productKey: String, uid: String, anchor: String, title: String, bookOrder: Int)

    /**
     * Shifts every row at order 1 or above down by one to free order 1. Rows at 0 or below stay
     * put.
     */
    @Query("UPDATE bookmark SET display_order = display_order + 1 WHERE display_order >= 1")
    suspend fun incrementOrder()

    /**
     * Closes the gap at :order. With orders 1 to 4 and order 2 removed, rows 3 and 4 become 2 and
     * 3.
     */
    @Query("UPDATE bookmark SET display_order = display_order - 1 WHERE display_order > :order")
    suspend fun decrementOrderMoreThan(order: Int)

    /**
     * If the bookmark does not exist, the subquery is NULL, the comparison is never true, and
     * nothing changes.
     */
    @Query(
        "UPDATE bookmark SET display_order = display_order - 1 WHERE display_order >" +
            " (SELECT display_order FROM bookmark WHERE product_key = :productKey AND uid = :uid)"
    )
    suspend fun decrementOrderMoreThan(productKey: String, uid: String)

    @Query("DELETE FROM bookmark WHERE product_key = :productKey AND uid = :uid")
    suspend fun deleteBookmarks(productKey: String, uid: String)

    @Transaction
    @Query("DELETE FROM bookmark")
    suspend fun deleteAll()

    @Transaction
    @Query("SELECT * FROM bookmark b WHERE b.product_key = :productKey")
    suspend fun getBookmarks(productKey: String): List<BookmarkEntity>

    /**
     * Opens a slot at :order. With orders 1 to 4 and order 3, the rows become 1, 2, 4, 5.
     */
    @Query("UPDATE bookmark SET display_order = display_order + 1 WHERE display_order >= :order")
    suspend fun incrementOrderOrMore(order: Int)

    /**
     * Moves every row at :from to :to without touching the others. Without the matching shifts,
     * two rows can end up sharing one order.
     */
    @Query("UPDATE bookmark SET display_order = :to WHERE display_order = :from")
    suspend fun updateOrder(from: Int, to: Int)
}
