/*
 * Holds one nullable content row and converts it into the domain Calculator or Content types; the
 * two conversions read the same fields independently.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.Calculator
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.LicenseKey
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ProductKeyBase

import timber.log.Timber

/**
 * コンテンツエンティティ
 */
data class ContentsEntity(
    val rowId: Int,
    val productKey: String?,
    val name: String?,
    val licenseKey: String?,
    val mask: String?,
    val version: String?,
    val delete: String?,
    val valid: String?,
    val trialPeriod: Int?,
    val trialRegistered: String?,
    val copyright: String?,
    val appOrder: Int?,
    val lastCheckDate: String?
) {
    /**
     * Calculatorに変換
     */
    fun toCalculator(): Calculator? {
        // A Calculator is built only when product key and name are both present; otherwise this
        // returns null and logs nothing.
        return if (productKey != null && name != null) {
            try {
                Calculator(
                    productKey = ProductKeyBase.Calculator(productKey),
                    name = name
                )
            } catch (e: Exception) {
                // Any exception from building the Calculator or its key is logged and yields null
                // instead of propagating.
                Timber.e(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Modelに変換
     */
    fun toModel(): Content {
        // A null key or name becomes an empty string; isValid is false only for exactly "NO", so
        // null or "YES" both give true.
        return Content(
            productKey = ProductKey(productKey.orEmpty()),
            licenseKey = licenseKey?.let { LicenseKey(it) },
            name = name.orEmpty(),
            mask = mask,
            version = version,
            isValid = valid != "NO",
            copyright = copyright,
            lastCheckDate = lastCheckDate
        )
    }
}
