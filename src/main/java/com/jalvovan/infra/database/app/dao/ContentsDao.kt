/*
 * Declares the Room queries over the Contents table for listing, searching, counting, inserting
 * and updating content records keyed by product key. Each query is scoped to one system code. Room
 * generates the statements from the annotations and binds each :name placeholder to the parameter
 * of the same name. Most reads keep only rows whose valid column equals 1, while getAllContents,
 * getContents by key, getContentsIncludingDeleted and getContent return rows whatever their valid
 * value.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.ContentsEntity

@Dao
interface ContentsDao {
    /**
     * ORDER BY rowid gives a stable order based on the table's row id.
     */
    @Query("SELECT * FROM Contents WHERE SystemCode = :systemCode ORDER BY rowid")
    suspend fun getAllContents(systemCode: String): List<ContentsEntity>

    @Query("SELECT * FROM Contents WHERE SystemCode = :systemCode AND pkey = :productKey ORDER BY rowid")
    suspend fun getContents(systemCode: String, productKey: String): List<ContentsEntity>

    /**
     * Unlike getContents, this query has no ORDER BY, so rows come back in whatever order SQLite
     * yields them.
     */
    @Query("SELECT * FROM Contents WHERE SystemCode = :systemCode AND pkey = :productKey ")
    suspend fun getContentsIncludingDeleted(systemCode: String, productKey: String): List<ContentsEntity>

    /**
     * Keeps the ten valid rows with the latest calendar day of LastCheckDate, and rows on the same
     * day have no defined order. A LastCheckDate that DATE() cannot parse yields NULL, which sorts
     * last in descending order.
     */
    @Query("SELECT * FROM Contents WHERE SystemCode = :systemCode AND valid = '1' ORDER BY DATE(LastCheckDate) DESC LIMIT 10")
    suspend fun getContents(systemCode: String): List<ContentsEntity>

    @Insert
    suspend fun insertAll(entities: List<ContentsEntity>)

    @Query("SELECT * FROM CONTENTS WHERE SystemCode = :systemCode AND pkey = :productKey AND valid = '1'")
    suspend fun getContentsWithProductKey(systemCode: String, productKey: String): List<ContentsEntity>

    /**
     * COLLATE NOCASE makes the name match ignore ASCII letter case, so "Atlas" matches "ATLAS".
     * The row with excludeProductKey itself is left out.
     */
    @Query("SELECT * FROM CONTENTS WHERE SystemCode = :systemCode AND pkey != :excludeProductKey " +
            "AND (name COLLATE NOCASE = :name) AND valid = 1")
    suspend fun getContentsForImport(systemCode: String, name: String, excludeProductKey: String): List<ContentsEntity>

    @Query("INSERT INTO Contents (SystemCode, pkey, name, lkey, mask, ver, valid, copyright, LastCheckDate) " +
            "VALUES (:systemCode, :productKey, :name, :licenseKey, :mask, :version, :valid, :copyright, :lastCheckDate)")
    suspend fun insert(
        systemCode: String,
        productKey: String,
        name: String,
        licenseKey: String,
        mask: String,
        version: String,
        valid: String,
        copyright: String?,
        lastCheckDate: String
    )

    /**
     * The name is wrapped in % wildcards for a substring match, so any % or _ inside name also
     * acts as a wildcard. SQLite's LIKE ignores ASCII case by default.
     */
    @Query("SELECT * FROM CONTENTS WHERE SystemCode = :systemCode AND valid = 1 AND (Name like '%' || :name || '%') ORDER BY rowid")
    suspend fun getContentsForSearchInfo(systemCode: String, name: String): List<ContentsEntity>

    @Query("SELECT * FROM CONTENTS WHERE SystemCode = :systemCode AND valid = 1 ORDER BY rowid")
    suspend fun getContentsForSearchInfo(systemCode: String): List<ContentsEntity>

    @Query("SELECT * FROM CONTENTS WHERE SystemCode = :systemCode AND name = :name AND valid = 1 ORDER BY rowid")
    suspend fun getLatestContents(systemCode: String, name: String) : List<ContentsEntity>

    /**
     * Counts only valid rows and returns 0 when none match.
     */
    @Query("SELECT Count(*) FROM CONTENTS WHERE SystemCode = :systemCode AND valid = 1")
    suspend fun getCount(systemCode: String): Int

    /**
     * Room returns the first matching row, or null when none match.
     */
    @Query("SELECT * FROM CONTENTS WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun getContent(systemCode: String, productKey: String): ContentsEntity?

    @Query("UPDATE CONTENTS SET valid = :valid WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updateValid(systemCode: String, productKey: String, valid: String)

    @Query("UPDATE CONTENTS SET LastCheckDate = :lastCheckDate WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun updateLastCheckDate(systemCode: String, productKey: String, lastCheckDate: String)

    /**
     * Overwrites every non-key column of the matching row at once, so callers must pass the
     * current values for fields they do not mean to change. Nothing happens when no row matches.
     */
    @Query("UPDATE CONTENTS SET name = :name, lkey = :licenseKey, mask = :mask, ver = :version, valid = :valid, copyright = :copyright, LastCheckDate = :lastCheckDate WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun update(
        systemCode: String,
        productKey: String,
        name: String,
        licenseKey: String,
        mask: String,
        version: String,
        valid: String,
        copyright: String?,
        lastCheckDate: String
    )
}
