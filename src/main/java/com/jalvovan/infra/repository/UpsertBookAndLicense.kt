/*
 * Stores the contents and then the license of an ISBN book through the DAOs of the repository's
 * app database, using the same timestamp for both writes.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.infra.database.app.entity.LicenseEntity

import java.time.LocalDateTime

/**
 * Stores the contents and the license of a book identified by its ISBN.
 */
internal suspend fun BookRepositoryImpl.upsertBookAndLicense(
    systemCode: String,
    id: BookId,
    name: String,
    headerLicenseKey: String,
    headerMaskCode: String,
    headerActivation: String,
    copyright: String,
    now: LocalDateTime,
) {
    with(appDatabase) {
        val contentsDao = contentsDao()
        val licenseDao = licenseDao()

        contentsDao.upsert(
            systemCode,
            id,
            name,
            headerLicenseKey,
            headerMaskCode,
            versionCode,
            headerActivation,
            copyright,
            now,
        )
        // The cast requires an Isbn; any other BookId throws ClassCastException, but only after
        // the contents upsert has already run.
        licenseDao.upsert(
            listOf(
                LicenseEntity(
                    systemCode = systemCode,
                    productKey = (id as Isbn).value,
                    lastCheckedDate = now,
                )
            )
        )
    }
}
