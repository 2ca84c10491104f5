/*
 * Declares a read that pairs each line number with the file name of the ImageBlock it belongs to,
 * for one block uid.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.ImageLineNumberJoinImageBlockEntity

@Dao
interface ImageLineNumberJoinImageBlockDao {
  /**
   * The WHERE clause tests columns of B, so lines with no matching block drop out, and only lines
   * whose UID equals a block fileName under the same SystemCode and pkey are returned.
   */
  @Query("""
            SELECT
                L.LineNumber,
                B.fileName
            FROM ImageLineNumber AS L
            LEFT JOIN ImageBlock AS B
            ON
                L.SystemCode = B.SystemCode AND
                L.UID = B.fileName AND
                L.pkey = B.pkey
            WHERE
                L.SystemCode = :systemCode AND
                B.SystemCode = :systemCode AND
                B.pkey = :productKey AND
                B.uid = :uid
            ORDER BY L.rowid
        """)
  suspend fun getImageLineNumberJoinImageBlock(
    systemCode: String,
    productKey: String,
    uid: String
  ): List<ImageLineNumberJoinImageBlockEntity>
}
