/*
 * Robolectric tests of the Other tab. openOther opens the tab host, selects the Other item and
 * returns the OtherTabViewModel of the shown fragment. Row clicks are checked by turning the next
 * started intent into a short summary. The spread-page test opens the tab twice to show the
 * setting outlasts a new activity, and the cache test drives the confirmation dialog. The survey
 * remote-config default is cleared after each test.
 */
package com.jalvovan.feature.tab.other.view

import android.app.AlertDialog
import android.content.DialogInterface
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalvovan.feature.tab.Tabs
import com.jalvovan.feature.tab.other.viewmodel.OtherTabViewModel
import com.jalvovan.feature.tab.tab.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import start.Program
import start.nextStarted

/** The Other tab: every row opens its screen, the spread-page switch is kept. */
@RunWith(RobolectricTestRunner::class)
class OtherTabFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }

    @After
    fun noSurvey() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enquete" to "")) }

    private fun openOther(): OtherTabViewModel {
        val activity = Tabs.open()
        // Selecting the item first makes Tabs.shown return the Other fragment, whichever tab the
        // last start restored.
        Tabs.select(activity, R.id.navigation_other)
        return Tabs.viewModelOf(Tabs.shown(activity))
    }

    @Test
    fun eachRowOpensItsScreen() {
        // The survey row appears when remote config carries a survey link.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("enquete" to """{"title":"Survey","url":"${Program.pointAtStandIn()}store/enquete"}"""))
        val other = openOther()
        // The survey link arrives asynchronously, so onClickEnquete is only called after
        // enqueteLink is set.
        Program.until { other.state.value.enqueteLink != null }
        val rows = listOf(
            other::onClickUserInformation, other::onClickCheckLicense, other::onClickDownloadBook,
            other::onClickDownloadTrial, other::onClickLicenseSetting, other::onClickBookVisibilitySetting,
            other::onClickAboutThisApplication, other::onClickCalculator, other::onClickHelp, other::onClickEnquete,
        )
        // Each row becomes the short activity class name followed by the first non-null of intent
        // data, the url extra and the book_download_mode extra. For example, the download row
        // gives "BookDownloadActivity Full". The survey intent has no component, so only its URL
        // remains.
        val opened = rows.map { row ->
            row()
            val intent = nextStarted()
            listOfNotNull(
                intent.component?.className?.substringAfterLast('.'),
                @Suppress("DEPRECATION") (intent.data ?: intent.extras?.get("url") ?: intent.extras?.get("book_download_mode")),
            ).joinToString(" ")
        }
        assertEquals(
            listOf(
                "UserInformationActivity", "LicenseActivity", "BookDownloadActivity Full", "BookDownloadActivity Trial",
                "LicenseSettingActivity", "VisibleSettingActivity", "AboutThisApplicationActivity",
                "CalculatorListActivity", "WebActivity file:///android_asset/help.html",
                "${Program.pointAtStandIn()}store/enquete",
            ),
            opened,
        )
    }

    @Test
    fun spreadPageIsOnUntilSwitchedOffAndStaysOff() {
        val other = openOther()
        Program.until { other.state.value.isSpreadPageOn }
        other.onClickSpreadSetting()
        Program.until { !other.state.value.isSpreadPageOn }

        val again = openOther()
        // onResume is called by hand, then a fixed sleep and idle give any reload of the setting
        // time to run before the check that it is still off.
        again.onResume()
        Thread.sleep(200)
        Program.idle()
        assertFalse(again.state.value.isSpreadPageOn)
    }

    @Test
    fun clearingTheThumbnailCacheAsksFirst() {
        val other = openOther()
        other.onClickClearBookThumbnailCache()
        Program.idle()
        // The dialog is showing after the click and is closed once its positive button is pressed.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle()
        assertFalse(dialog.isShowing)
    }
}
