/*
 * Maps a joined content and directory row into a Content that carries only key, name and validity,
 * leaving the other fields null.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.ProductKey

/**
 * コンテンツ - コンテンツディレクトリ結合エンティティ
 */
data class ContentsJoinContentsDirectoryEntity(
    val productKey: String?,
    val name: String?,
    val valid: String?
) {
    /**
     * Modelに変換
     */
    fun toModel(): Content {
        // Unlike ContentsEntity, validity here requires exactly "YES", so null or "NO" give false.
        return Content(
            productKey = ProductKey(productKey.orEmpty()),
            licenseKey = null,
            name = name.orEmpty(),
            mask = null,
            version = null,
            isValid = valid == "YES",
            copyright = null,
            lastCheckDate = null
        )
    }
}
