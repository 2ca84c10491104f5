package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.book.Book
import com.jalvovan.infra.ext.domain.data.book.of

import java.time.LocalDateTime

data class ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationEntity(
    val productKey: String,
    val name: String,
    val copyright: String,
    val isVisible: Boolean,
    val isAvailable: Boolean,
    val isPurchased: Boolean,
    val licenseLastCheckedDate: LocalDateTime?,
    val trialExpirationDate: LocalDateTime?,
) {
    /**
     * The row has no install state, so the caller passes isInstalled, which goes to Book.of last.
     */
    fun toModel(isInstalled: Boolean): Book {
        return Book.of(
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
}
