/*
 * Reads and writes contents rows keyed by product_key, holding name, license and trial fields, a
 * valid flag, a soft-delete flag and an app_order position. The flags are stored as text: valid is
 * compared with 'true' and delete is set to '1'. Several reads are limited to products that appear
 * in directory_union_contents. Order upkeep follows the same shift pattern as bookmarks.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.ContentsEntity

@Dao
interface ContentsDao {
    /**
     * delete and valid are bound as strings and stored as given. delete is backquoted because it
     * is an SQL keyword.
     */
    @Query("insert into contents(product_key, name, license_key, mask, version, `delete`, valid, trial_period, trial_registered, copyright, app_order, last_check_date) " +
            "values (:productKey, :name, :licenseKey, :mask, :version, :delete, :valid, :trialPeriod, :trialRegistered, :copyright, :appOrder, :lastCheckDate)")
    suspend fun insert(
        productKey: String,
        name: String,
        licenseKey: String,
        mask: String,
        version: String,
        delete: String,
        valid: String,
        trialPeriod: Int,
        trialRegistered: String,
        copyright: String,
        appOrder: Int,
        lastCheckDate: String
    )

    /**
     * Returns rows not soft-deleted whose product appears in directory_union_contents, in no
     * stated order.
     */
    @Transaction
    @Query("SELECT * FROM contents c WHERE c.`delete` = 0 AND c.product_key IN (SELECT product_key FROM directory_union_contents)")
    suspend fun getContents(): List<ContentsEntity>

    /**
     * Includes soft-deleted rows.
     */
    @Transaction
    @Query("SELECT * FROM contents c ORDER BY c.product_key")
    suspend fun getAllContents(): List<ContentsEntity>

    /**
     * Soft delete: the row stays but drops out of getContents. deleteContents removes the row
     * outright.
     */
    @Query("update contents set `delete` = '1' where product_key = :productKey")
    suspend fun updateDelete(productKey: String)

    @Query("delete from contents where product_key = :productKey")
    suspend fun deleteContents(productKey: String)

    /**
     * Applies no delete filter, so a soft-deleted row is returned too. The filter matches
     * getContentsWithProductKey.
     */
    @Transaction
    @Query("SELECT * FROM contents c WHERE c.product_key = :productKey ")
    suspend fun getContentsIncludingDeleted(productKey: String): List<ContentsEntity>

    @Query("update contents set app_order = :order where product_key = :productKey")
    suspend fun updateOrder(productKey: String, order: Int)

    /**
     * Picks the valid row with this name that has the latest last_check_date. The date is compared
     * as text, so its format must sort in time order. The result is at most one row, or an empty
     * list.
     */
    @Transaction
    @Query("SELECT * FROM contents c WHERE c.name = :name AND c.valid = 'true' ORDER BY c.last_check_date DESC LIMIT 1 ")
    suspend fun getLatestContents(name: String): List<ContentsEntity>

    @Transaction
    @Query("SELECT * FROM contents c WHERE c.product_key = :productKey ORDER BY c.app_order ")
    suspend fun getContents(productKey: String): List<ContentsEntity>

    /**
     * Frees order 1 by shifting every product at order 1 or above down by one.
     */
    @Query("update contents set app_order = app_order + 1 where app_order >= 1")
    suspend fun incrementOrder()

    /**
     * Closes the gap after the product at :order is removed.
     */
    @Query("update contents set app_order = app_order - 1 where app_order > :order")
    suspend fun decrementOrderMoreThan(order: Int)

    @Query("update contents set valid = :valid where product_key = :productKey")
    suspend fun updateValid(productKey: String, valid: String)

    /**
     * Finds entries with the same name that appear in directory_union_contents. A null
     * excludeProductKey turns the exclusion off. The INNER JOIN returns a product once per
     * matching directory_union_contents row, so a product listed twice appears twice.
     */
    @Transaction
    @Query(
        "SELECT * FROM contents c " +
            "INNER JOIN directory_union_contents d ON c.product_key = d.product_key " +
            "WHERE c.name = :name AND (:excludeProductKey IS NULL OR c.product_key <> :excludeProductKey)"
    )
    suspend fun getContentsForImport(name: String, excludeProductKey: String?): List<ContentsEntity>

    /**
     * Returns every name match in directory_union_contents, whatever its valid or delete flag.
     */
    @Transaction
    @Query(
        "SELECT * FROM contents c" +
            " INNER JOIN directory_union_contents d ON c.product_key = d.product_key" +
            " WHERE c.name = :name"
    )
    suspend fun getContentsForSearchInfo(name: String): List<ContentsEntity>

    /**
     * Returns valid products in directory_union_contents, sorted by app_order. A product listed
     * more than once repeats.
     */
    @Transaction
    @Query(
        "SELECT * FROM contents c" +
            " INNER JOIN directory_union_contents d ON c.product_key = d.product_key" +
            " WHERE c.valid = 'true' ORDER BY c.app_order"
    )
    suspend fun getContentsForSearchInfo(): List<ContentsEntity>

    @Query("update contents set last_check_date = :lastCheckDate where product_key = :productKey")
    suspend fun updateLastCheckDate(productKey: String, lastCheckDate: String)

    @Query("update contents set license_key = :licenseKey where product_key = :productKey")
    suspend fun updateLicenseKey(productKey: String, licenseKey: String)

    @Transaction
    @Query("SELECT * FROM contents c WHERE c.product_key = :productKey")
    suspend fun getContentsWithProductKey(productKey: String): List<ContentsEntity>

    /**
     * Counts every row, soft-deleted ones included.
     */
    @Query("select count(*) from contents")
    suspend fun getCount(): Int
}
