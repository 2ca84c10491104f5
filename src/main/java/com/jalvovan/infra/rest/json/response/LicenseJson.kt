/*
 * Serializable license record whose toModel turns its raw strings into a domain License, wrapping
 * the key and optional product ID in value types.
 */
package com.jalvovan.infra.rest.json.response

import com.jalvovan.domain.data.License
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.ProductKey
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LicenseJson(
    val name: String,
    val pkey: String,
    @SerialName("p_id") val pId: String?
) {
    /**
     * A null pId gives a null product ID; arguments go key, product ID, then name.
     */
    fun toModel() = License(
        ProductKey(pkey), pId?.let { ProductId(it) }, name
    )
}
