/*
 * Decodes a named group of store categories from JSON and converts it to the domain group.
 */
package com.jalvovan.infra.rest.json.response

import com.jalvovan.domain.data.bookstore.StoreCategoryGroup
import kotlinx.serialization.Serializable

@Serializable
data class StoreCategoryGroupJson(
    val name: String,
    val categories: List<StoreCategoryJson>
) {
    fun toModel(): StoreCategoryGroup {
        return StoreCategoryGroup(
            name,
            categories.map { it.toModel() }
        )
    }
}
