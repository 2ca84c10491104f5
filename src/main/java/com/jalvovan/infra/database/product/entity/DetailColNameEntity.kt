/*
 * Builds a single-field entity from a row map, reading the "name" key as a nullable string.
 */
package com.jalvovan.infra.database.product.entity

/**
 * 詳細カラム名エンティティ
 */
data class DetailColNameEntity(
    val name: String?
) {
    companion object {
        fun from(record: Map<String, Any?>): DetailColNameEntity {
            return DetailColNameEntity(
                name = record["name"] as String?
            )
        }
    }
}
