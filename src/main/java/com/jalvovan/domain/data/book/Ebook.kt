/*
 * Immutable Book record identified by an Isbn, with a nullable license-check timestamp and three
 * status flags.
 */
package com.jalvovan.domain.data.book

import java.time.LocalDateTime

data class Ebook(
    override val id: Isbn,
    override val name: String,
    override val copyright: String,
    override val licenseLastCheckedDate: LocalDateTime?,
    override val isVisible: Boolean,
    override val isAvailable: Boolean,
    override val isInstalled: Boolean
) : Book
