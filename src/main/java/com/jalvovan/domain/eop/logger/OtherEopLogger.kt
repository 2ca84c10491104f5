/*
 * Logs the page view and taps on the other menu, tagged with the OTHER page. Every method sends a
 * fixed target and passes no extras, so each event gets the default extras from EopLogger.send,
 * which the override inherits. send itself forwards unchanged to the interface's default.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * その他
 */
class OtherEopLogger@Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext
) : EopLogger {

    override val page: EopPage = EopPage.OTHER

    override fun send(action: EopAction, target: String, extras: Map<String, String>?) {
        super.send(action, target, extras)
    }

    fun pageview() {
        send(EopAction.PAGEVIEW, "other")
    }

    fun tapUserInformation() {
        send(EopAction.TAP, "user_information")
    }

    fun tapCheckLicense() {
        // "check_license" and "license_validation" are separate targets, so these two taps are
        // recorded as different events.
        send(EopAction.TAP, "check_license")
    }

    fun tapCalculator() {
        send(EopAction.TAP, "calculator")
    }

    fun tapDownloadContent() {
        send(EopAction.TAP, "download_content")
    }

    fun tapLicenseValidation() {
        send(EopAction.TAP, "license_validation")
    }

    fun tapDownloadTrialContent() {
        send(EopAction.TAP, "download_trial_content")
    }

    fun tapVisibleSetting() {
        send(EopAction.TAP, "visible_setting")
    }

    fun tapClearBookThumbnailCache() {
        send(EopAction.TAP, "clear_book_thumbnail_cache")
    }

    fun tapAboutThisApplication() {
        // The target here does not follow the method name: this method records
        // "application_information".
        send(EopAction.TAP, "application_information")
    }

    fun tapHelp() {
        send(EopAction.TAP, "help")
    }

    fun tapEnquete() {
        send(EopAction.TAP, "enquete")
    }
}
