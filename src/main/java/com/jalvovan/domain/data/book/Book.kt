/*
 * Defines the fields every book exposes and the rule for whether a book may be opened.
 * checkOpenAvailability reads those fields in a fixed order: the availability setting first, then
 * the trial date for trial AppBooks, then the age of the last license check. It throws an
 * AppException at the first failing step and returns normally when the book may open.
 */
package com.jalvovan.domain.data.book

import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.utility.LICENSE_CHECK_DURATION
import java.time.Duration
import java.time.LocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

sealed interface Book {
    /**
     * 書籍 ID を取得する
     * @return 書籍 ID
     */
    val id: BookId

    /**
     * 書籍名を取得する
     * @return 書籍名
     */
    val name: String

    /**
     * コピーライトを取得する
     * @return コピーライト
     */
    val copyright: String

    /**
     * ライセンスの確認日時を取得する
     * ライセンス検証した日時を保持し、一定時間ごとにライセンス検証をする。
     * @return ライセンスの確認日時
     */
    val licenseLastCheckedDate: LocalDateTime?

    val isVisible: Boolean

    val isAvailable: Boolean

    val isInstalled: Boolean

    /**
     * アプリで書籍を利用可能かをチェックする
     *
     * @throws [AppException]
     */
    @Throws(
        AppException.License.Expired::class,
        AppException.License.NotFound::class,
        AppException.Setting.Disable::class,
        AppException.Trial.Expired::class,
    )
    /**
     * The availability check runs first, so a disabled book fails even during a valid trial.
     */
    fun checkOpenAvailability(now: LocalDateTime) {
        if (!isAvailable) {
            throw AppException.Setting.Disable()
        }

        if (this is AppBook && this.isTrial) {
            this.trialExpirationDate?.let {
                // A trial ending exactly at now still counts as valid, because only a strictly
                // earlier date throws; an unexpired trial returns with no license check.
                if (it < now) {
                    throw AppException.Trial.Expired()
                } else {
                    return
                }
            }
        }

        // A book whose license was never checked cannot open.
        val lastCheckDateTime = licenseLastCheckedDate ?: throw AppException.License.NotFound()
        val duration = Duration.between(lastCheckDateTime, now)
        // For a last check at 10:00:00.5 and now at 10:00:02, seconds is 1 and nano is 500000000,
        // so the elapsed time is 1.5 s.
        val durationFromLastCheck =
            duration.seconds.toDuration(DurationUnit.SECONDS) + duration.nano.toDuration(DurationUnit.NANOSECONDS)
        // Elapsed time equal to the limit passes, and so does a last check later than now, since
        // that gives a negative duration.
        if (LICENSE_CHECK_DURATION < durationFromLastCheck) {
            throw AppException.License.Expired(durationFromLastCheck)
        }
    }

    companion object
}
