/*
 * Holds a book row built from purchase, visibility, license and trial-expiration data, and turns
 * it into a domain Book with an install flag given by the caller.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.book.Book
import com.jalvovan.infra.ext.domain.data.book.of

import java.time.LocalDateTime

data class PurchasedContentJoinContentsJoinHiddenContentJoinLicenseJoinTrialExpirationEntity(
    val productKey: String,
    val name: String,
    val copyright: String,
    val isVisible: Boolean,
    val isAvailable: Boolean,
    val isPurchased: Boolean,
    val licenseLastCheckedDate: LocalDateTime?,
    val trialExpirationDate: LocalDateTime?,
    val displayOrder: Int
) {
    /**
     * This row has no install state, so the caller supplies isInstalled; every other field except
     * displayOrder goes to Book.of in declared order.
     */
    fun toModel(isInstalled: Boolean) = Book.of(
        productKey,
        name,
        copyright,
        isVisible,
        isAvailable,
        isPurchased,
        licenseLastCheckedDate,
        trialExpirationDate,
        isInstalled
    )
}
