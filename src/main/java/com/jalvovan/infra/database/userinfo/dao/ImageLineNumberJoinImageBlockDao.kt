/*
 * Fetches the line-number rows for one product and anchor, together with the matching image_block
 * data.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.ImageLineNumberJoinImageBlockEntity

@Dao
interface ImageLineNumberJoinImageBlockDao {
    /**
     * A match needs the same product key, the anchor equal to image_block.uid, and the same image
     * name. Line-number rows with no matching block keep null block columns.
     */
    @Transaction
    @Query(
        "SELECT * FROM image_block_line_number LEFT JOIN image_block ON image_block_line_number.product_key = image_block.product_key" +
            " AND image_block_line_number.anchor = image_block.uid AND image_block_line_number.image_name = image_block.image_name" +
            " WHERE image_block_line_number.product_key = :productKey AND image_block_line_number.anchor = :uid"
    )
    suspend fun getImageLineNumberJoinImageBlock(
        productKey: String,
        uid: String
    ): List<ImageLineNumberJoinImageBlockEntity>
}
