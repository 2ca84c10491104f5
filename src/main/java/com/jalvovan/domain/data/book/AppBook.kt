/*
 * Concrete Book that adds an optional trial expiration date to the shared book fields.
 */
package com.jalvovan.domain.data.book

import java.time.LocalDateTime

data class AppBook(
    override val id: AppBookId,
    override val name: String,
    override val copyright: String,
    override val licenseLastCheckedDate: LocalDateTime?,
    override val isVisible: Boolean,
    override val isAvailable: Boolean,
    override val isInstalled: Boolean,
    val trialExpirationDate: LocalDateTime?,
) : Book {
    /**
     * Trial status depends only on the date being present, and it lets checkOpenAvailability skip
     * the license check.
     */
    val isTrial: Boolean get() = trialExpirationDate != null
}
