/*
 * Decodes one named store category from JSON and converts it to the domain category.
 */
package com.jalvovan.infra.rest.json.response

import android.net.Uri
import com.jalvovan.domain.data.bookstore.StoreCategory
import com.jalvovan.infra.utility.serializer.UriSerializer
import kotlinx.serialization.Serializable

@Serializable
data class StoreCategoryJson(
    val name: String,
    @Serializable(with = UriSerializer::class)
    val url: Uri
) {
    fun toModel(): StoreCategory {
        return StoreCategory(
            name,
            url
        )
    }
}
