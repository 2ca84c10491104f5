/*
 * Writes the records of one app book in sequence through the DAOs of the repository's app
 * database. Each of the three child tables is cleared for the system code and product key before
 * any new rows go in, so a repeated call leaves only the latest lists instead of adding to them.
 * Contents and license are then upserted, and a trial expiration row is added last.
 */
package com.jalvovan.infra.repository

import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.database.app.entity.ImageBlockEntity
import com.jalvovan.infra.database.app.entity.ImageLineNumberEntity
import com.jalvovan.infra.database.app.entity.LicenseEntity
import com.jalvovan.infra.database.app.entity.TextLineNumberEntity
import com.jalvovan.infra.database.app.entity.TrialExpirationEntity

import java.time.LocalDateTime

/**
 * Replaces the stored line numbers and image blocks of an app book, then stores its
 * contents and license, and the trial expiration when it is a trial.
 */
internal suspend fun BookRepositoryImpl.replaceBookRecords(
    systemCode: String,
    id: BookId,
    textLineNumbers: List<Pair<String, String>>,
    imageLineNumbers: List<Pair<String, String>>,
    imageBlocks: List<Pair<String, String>>,
    name: String,
    headerLicenseKey: String,
    headerMaskCode: String,
    headerActivation: String,
    copyright: String,
    now: LocalDateTime,
    isTrial: Boolean,
    trialPeriod: Int?,
) {
    with(appDatabase) {
        val contentsDao = contentsDao()
        val licenseDao = licenseDao()
        val trialExpirationDao = trialExpirationDao()
        val textLineNumberDao = textLineNumberDao()
        val imageLineNumberDao = imageLineNumberDao()
        val imageBlockDao = imageBlockDao()

        // The cast requires an AppBookId, and any other BookId throws ClassCastException here
        // before anything is deleted; the smart cast lets the following lines read id.value
        // directly.
        textLineNumberDao.delete(systemCode, (id as AppBookId).value)

        // Each pair maps a line number (first) to a uid (second); an empty list skips the insert
        // and leaves the table without rows for this book.
        if (textLineNumbers.isNotEmpty()) {
            textLineNumberDao.insert(textLineNumbers.map { (from, to) ->
                TextLineNumberEntity(
                    systemCode = systemCode,
                    productKey = id.value,
                    lineNumber = from,
                    uid = to,
                )
            })
        }

        imageLineNumberDao.delete(systemCode, id.value)

        if (imageLineNumbers.isNotEmpty()) {
            imageLineNumberDao.insert(imageLineNumbers.map { (from, to) ->
                ImageLineNumberEntity(
                    systemCode = systemCode,
                    productKey = id.value,
                    lineNumber = from,
                    uid = to,
                    png = ""
                )
            })
        }

        imageBlockDao.delete(systemCode, id.value)

        if (imageBlocks.isNotEmpty()) {
            // Here the pair is read as a uid first and a file name second, unlike the two
            // line-number lists.
            imageBlockDao.insert(imageBlocks.map { (from, to) ->
                ImageBlockEntity(
                    systemCode = systemCode,
                    productKey = id.value,
                    uid = from,
                    fileName = to,
                )
            })
        }

        // versionCode comes from the repository rather than from the parameters.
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

        licenseDao.upsert(
            listOf(
                LicenseEntity(
                    systemCode = systemCode,
                    productKey = (id as AppBookId).value,
                    lastCheckedDate = now,
                )
            )
        )

        // A trial with a null period gets no expiration row; e.g. a trialPeriod of 14 sets the
        // expiration 14 days after now, at the same time of day.
        if (isTrial && trialPeriod != null) {
            trialExpirationDao.insert(
                TrialExpirationEntity(
                    productKey = (id as AppBookId).value,
                    expirationDate = now.plusDays(trialPeriod.toLong())
                )
            )
        }
    }
}
