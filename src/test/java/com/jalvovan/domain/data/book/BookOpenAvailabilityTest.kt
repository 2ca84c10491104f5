/*
 * Checks AppBook.checkOpenAvailability against a fixed now, so every day count is exact. Each case
 * builds a book with the helper, varies only the licence-check date, the trial expiry or
 * availability, and expects either a normal return or one particular AppException.
 */
package com.jalvovan.domain.data.book

import com.jalvovan.domain.data.AppException
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.days
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Book.checkOpenAvailability: the trial and licence-age gate every book screen opens through.
 */
class BookOpenAvailabilityTest {

    private val now = LocalDateTime.of(2026, 12, 15, 12, 0)

    /**
     * Defaults to no trial; the book is always visible, available and installed, so only the field
     * a test varies decides the result.
     */
    private fun book(licenseChecked: LocalDateTime?, trialExpires: LocalDateTime? = null) = AppBook(
        id = AppBookId.Genericco,
        name = "book",
        copyright = "",
        licenseLastCheckedDate = licenseChecked,
        isVisible = true,
        isAvailable = true,
        isInstalled = true,
        trialExpirationDate = trialExpires,
    )

    @Test
    fun trialOpensUntilItExpires() {
        // A trial that expires tomorrow opens even with no licence check on record.
        book(licenseChecked = null, trialExpires = now.plusDays(1)).checkOpenAvailability(now)
        assertThrows(AppException.Trial.Expired::class.java) {
            // Once the trial has expired the book throws Trial.Expired, even though its licence
            // was checked just now.
            book(licenseChecked = now, trialExpires = now.minusDays(1)).checkOpenAvailability(now)
        }
    }

    @Test
    fun licenceMustHaveBeenCheckedWithinThirtyDays() {
        book(licenseChecked = now.minusDays(29)).checkOpenAvailability(now)
        // A book whose licence was never checked is refused as NotFound.
        assertThrows(AppException.License.NotFound::class.java) {
            book(licenseChecked = null).checkOpenAvailability(now)
        }
        val expired = assertThrows(AppException.License.Expired::class.java) {
            book(licenseChecked = now.minusDays(31)).checkOpenAvailability(now)
        }
        // At 31 days the Expired exception reports an age of exactly 31 days.
        assertEquals(31.days, expired.duration)
    }

    @Test
    fun disabledBookNeverOpens() {
        assertThrows(AppException.Setting.Disable::class.java) {
            book(licenseChecked = now).copy(isAvailable = false).checkOpenAvailability(now)
        }
    }
}
