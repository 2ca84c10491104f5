/*
 * Stores one content row and converts it into the domain Content by wrapping its keys in value
 * types.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.LicenseKey
import com.jalvovan.domain.data.ProductKey

data class ContentsEntity(
    val rowId: Int,
    val systemCode: String,
    val productKey: String,
    val name: String,
    val licenseKey: String,
    val mask: String,
    val version: String,
    val valid: String,
    val copyright: String,
    val lastCheckDate: String
)  {
    /**
     * The valid flag becomes true for any string other than exactly "NO", so "no", "" or "YES" all
     * map to true. The other fields pass through unchanged in their order, and rowId and
     * systemCode are dropped.
     */
    fun toModel() = Content(
        ProductKey(productKey),
        LicenseKey(licenseKey),
        name,
        mask,
        version,
        valid != "NO",
        copyright,
        lastCheckDate
    )
}
