/*
 * Manages sticky notes: each has its place (page, nombre, name, x/y as strings), its text and
 * colour, and a stickyOrder value. The order queries mirror the note table's: they renumber
 * stickyOrder across all products with no product filter. getLatestSticky reads whichever sticky
 * holds order 0.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.StickyEntity

@Dao
interface StickyDao {
    @Query("SELECT * FROM sticky WHERE product = :productKey")
    suspend fun getStickiesByProductKey(productKey: String): List<StickyEntity>

    /**
     * Returns null when no sticky has this id.
     */
    @Query("SELECT * FROM sticky WHERE id = :id")
    suspend fun getSticky(id: Int): StickyEntity?

    @Query("SELECT * FROM sticky ORDER BY stickyOrder DESC")
    suspend fun getStickies(): List<StickyEntity>

    @Query(
        "INSERT INTO sticky " +
                "( product, page, nombre, name, title, comment, color, positionX, positionY, stickyOrder ) VALUES " +
                "( :productKey, :page, :nombre, :name, :title, :text, :color, :x, :y, :stickyOrder )"
    )
    suspend fun insert(
        productKey: String,
        page: String,
        nombre: String,
        name: String,
        title: String,
        text: String,
        color: String,
        x: String,
        y: String,
        stickyOrder: Int
    )

    @Query("SELECT * FROM sticky WHERE comment LIKE '%' ||:word|| '%' ORDER BY stickyOrder DESC")
    suspend fun getStickiesByWord(word: String): List<StickyEntity>

    /**
     * Adds one to every sticky's order, so getLatestSticky finds nothing until a row is given
     * order 0.
     */
    @Query("UPDATE sticky SET stickyOrder = (stickyOrder + 1)")
    suspend fun incrementOrder()

    @Query("UPDATE sticky SET stickyOrder = stickyOrder + 1 WHERE stickyOrder >= :order")
    suspend fun incrementOrderOrMore(order: Int)

    @Query("UPDATE sticky SET stickyOrder = :to WHERE stickyOrder = :from")
    suspend fun updateOrder(from: Int, to: Int)

    @Query("UPDATE sticky SET positionX = :x, positionY = :y WHERE id = :id")
    suspend fun updatePoint(id: Int, x: String, y: String)

    /**
     * The return type is a single row, so if several stickies hold order 0, Room returns only one
     * of them.
     */
    @Query("SELECT * FROM sticky WHERE stickyOrder = 0")
    suspend fun getLatestSticky(): StickyEntity?

    @Query("UPDATE sticky SET comment = :text, color = :color WHERE id = :id")
    suspend fun updateSticky(id: Int, text: String, color: String)

    /**
     * With order 2, stickies at 3 and 4 become 2 and 3; those at 2 or below keep their order.
     */
    @Query("UPDATE sticky SET stickyOrder = stickyOrder - 1 WHERE stickyOrder > :order")
    suspend fun decrementOrderMoreThan(order: Int)

    @Query("DELETE FROM sticky WHERE id = :id")
    suspend fun deleteSticky(id: Int)

    /**
     * Compares the nombre column, not name, despite the parameter's name.
     */
    @Query("SELECT * FROM sticky WHERE nombre = :name ORDER BY stickyOrder DESC")
    suspend fun getStickiesByName(name: String): List<StickyEntity>
}
