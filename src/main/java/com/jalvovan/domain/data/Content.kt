/*
 * Holds a content item's keys, name, version, validity flag and last check date.
 */
package com.jalvovan.domain.data

data class Content(
    val productKey: ProductKey,
    val licenseKey: LicenseKey?,
    val name: String,
    val mask: String?,
    val version: String?,
    val isValid: Boolean,
    val copyright: String?,
    val lastCheckDate: String?,
) {
    /**
     * True when the name contains the fixed title anywhere, as a substring.
     */
    fun isTodayDrugTherapy(): Boolean {
        return name.contains("今日の治療薬")
    }
}
