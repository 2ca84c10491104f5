/*
 * Returns bookmarks paired with the name from the Contents row that shares their system code and
 * product key, either for one product or for a whole system.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.BookmarkJoinContentsEntity

@Dao
interface BookmarkJoinContentsDao {
    /**
     * The inner join drops bookmarks that have no Contents row and repeats a bookmark once for
     * each matching Contents row; systemCode is bound to both SystemCode filters.
     */
    @Query(
        """
            SELECT
                B.*,
                C.name
            FROM Bookmark AS B
            INNER JOIN Contents AS C
            ON
                B.SystemCode = C.SystemCode AND
                B.pkey = C.pkey
            WHERE
                B.SystemCode = :systemCode AND
                C.SystemCode = :systemCode AND
                B.pkey = :productKey
        """
    )
    suspend fun getBookmarkJoinContents(systemCode: String, productKey: String): List<BookmarkJoinContentsEntity>

    /**
     * Same join as above but without the pkey filter, so every product of the system is returned.
     */
    @Query(
        """
            SELECT
                B.*,
                C.name
            FROM Bookmark AS B
            INNER JOIN Contents AS C
            ON
                B.SystemCode = C.SystemCode AND
                B.pkey = C.pkey
            WHERE
                B.SystemCode = :systemCode AND
                C.SystemCode = :systemCode
        """
    )
    suspend fun getBookmarkJoinContents(systemCode: String): List<BookmarkJoinContentsEntity>
}
