/*
 * Carries one category index record, which is built from a column map and copied field for field
 * into the CategoryIndex domain model, with nulls passed through unchanged.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.CategoryIndex

/**
 * 索引情報エンティティ
 */
data class CategoryIndexEntity(
    val id: Int?,
    val uid: String?,
    val title: String?,
    val categoryA: String?,
    val categoryB: String?,
    val categoryC: String?,
) {
    /** ドメインモデルに変換 */
    fun toModel() = CategoryIndex(
        id = id,
        uid = uid,
        title = title,
        categoryA = categoryA,
        categoryB = categoryB,
        categoryC = categoryC,
    )

    /**
     * Keys are lowercase column names, so categoryA is read from "categorya". An absent key yields
     * null, while a value of another type makes the cast throw ClassCastException.
     */
    companion object {
        /** マップからエンティティを作成 */
        fun from(record: Map<String, Any?>) = CategoryIndexEntity(
            id = record["id"] as Int?,
            uid = record["uid"] as String?,
            title = record["title"] as String?,
            categoryA = record["categorya"] as String?,
            categoryB = record["categoryb"] as String?,
            categoryC = record["categoryc"] as String?,
        )
    }
}
