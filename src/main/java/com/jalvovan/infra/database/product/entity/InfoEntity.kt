/*
 * Holds a row's toc, related and left-flag text columns and copies them unchanged into the domain
 * Info.
 */
package com.jalvovan.infra.database.product.entity

import com.jalvovan.domain.data.Info

data class InfoEntity(
    val toc: String?,
    val related: String?,
    val leftFlg: String?,
) {
    /**
     * related is exposed as related in the model.
     */
    fun toModel() = Info(
        toc = toc,
        related = related,
        leftFlg = leftFlg,
    )

    companion object {
        fun from(record: Map<String, Any?>): InfoEntity {
            // The column key is leftflg in lowercase; a missing key yields null rather than an
            // error.
            return InfoEntity(
                toc = record["toc"] as String?,
                related = record["related"] as String?,
                leftFlg = record["leftflg"] as String?,
            )
        }
    }
}
