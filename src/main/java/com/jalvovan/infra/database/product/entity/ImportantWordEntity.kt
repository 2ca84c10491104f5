/*
 * Maps an important-word row, read from a column-name map, into the domain ImportantWord.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.ImportantWord

data class ImportantWordEntity(
    val uid: String?,
    val title: String?,
    val description: String?,
) {
    /**
     * uid is read by from but not passed on, so the model holds only title and description.
     */
    fun toModel() = ImportantWord(
        title = title,
        description = description,
    )

    companion object {
        fun from(record: Map<String, Any?>): ImportantWordEntity {
            return ImportantWordEntity(
                uid = record["uid"] as String?,
                title = record["title"] as String?,
                description = record["description"] as String?,
            )
        }
    }
}
