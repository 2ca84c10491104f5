/*
 * Runs Robolectric tests of the Home tab against the server that Program.pointAtStandIn selects.
 * Each test opens the tab host through Tabs.open, takes the HomeTabViewModel of the shown
 * fragment, and waits until points have loaded before it checks state or calls click handlers.
 * Taps are checked by reading the next started intent with nextStarted, one call per tap, in
 * order. The announcement remote-config default is set inside a test and cleared after every test,
 * so a later test does not see it.
 */
package com.jalvovan.feature.tab.home.view

import android.app.AlertDialog
import android.content.DialogInterface
import app.AppActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalvovan.domain.data.Announcement
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.utility.ExternalApp
import com.jalvovan.feature.customizeareamodal.view.CustomizeAreaModalActivity
import com.jalvovan.feature.tab.Tabs
import com.jalvovan.feature.tab.home.viewmodel.HomeTabViewModel
import com.jalvovan.feature.tab.tab.view.TabActivity
import com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import start.Program
import start.nextStarted

/** Home: what it shows from the stand-in, and where each tap goes. */
@RunWith(RobolectricTestRunner::class)
class HomeTabFragmentTest {
    companion object {
        /**
         * Runs once before any test, so every Tabs.open in this class uses the same base URL;
         * eachTapOpensItsStorePage calls it again to read that URL back.
         */
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }

    @After
    fun noAnnouncement() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("announcement" to "")) }

    /**
     * Set by openHome; the first test reads the host's TabViewModel from it.
     */
    private lateinit var activity: TabActivity

    /**
     * Waits for isLoading to be false and points to be non-null together, so callers can
     * dereference points with !! without racing the load.
     */
    private fun openHome(loginId: String = Program.LOGIN_ID, password: String = Program.PASSWORD): HomeTabViewModel {
        activity = Tabs.open(loginId, password)
        val home = Tabs.viewModelOf<HomeTabViewModel>(Tabs.shown(activity))
        Program.until { !home.state.value.isLoading && home.state.value.points != null }
        return home
    }

    @Test
    fun homeShowsPointsRankingsCampaignsCategoriesAndTheAnnouncement() {
        // Set before openHome so the announcement JSON is in place when the tab reads it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("announcement" to """{"title":"Notice","message":"Maintenance tonight"}"""))
        val state = openHome().state.value

        assertEquals(1200, state.points!!.totalPoint.value)
        assertEquals(200, state.points!!.limitedPoint!!.point.value)
        assertEquals(5, state.bestsellerBooks.size)
        assertEquals("サンプル内科ハンドブック（サンプルデータ）", state.bestsellerBooks.first().name)
        assertEquals(1, state.customizeAreaCampaigns.size)
        assertEquals(listOf("内科", "外科", "薬理学", "看護"), state.storeCategoryGroups.single().categories.map { it.name })

        // The announcement is held by the host activity's TabViewModel, not by Home's view model,
        // so it is fetched and awaited on its own.
        val tab = Program.viewModelOf<TabViewModel>(activity)
        Program.until { tab.state.value.announcement != null }
        assertEquals(Announcement("Notice", "Maintenance tonight"), tab.state.value.announcement)
        tab.onClickAnnouncementClose()
        assertNull(tab.state.value.announcement)
    }

    @Test
    fun anotherAccountShowsItsOwnPoints() {
        // Logging in with the second account must show that account's points: a total of 350 and
        // no limited points.
        val points = openHome("second@example.invalid", "sample-pass-2").state.value.points!!
        assertEquals(350, points.totalPoint.value)
        assertNull(points.limitedPoint)
    }

    @Test
    fun eachTapOpensItsStorePage() {
        val home = openHome()
        val state = home.state.value
        // Store links in the expected list are built from this base URL, while the points banner
        // is expected to go to a fixed external address.
        val base = Program.pointAtStandIn()
        val campaign = state.customizeAreaCampaigns.single()
        val taps = listOf(
            { home.onClickBestsellerBook(state.bestsellerBooks[1].storeBookId) },
            { home.onClickCategory("サンプルカテゴリ（サンプルデータ）", "外科") },
            { home.onClickCampaign(campaign.groupId, campaign.categoryId) },
            { home.onClickCustomizeAreaBanner() },
            { home.onClickPointsBanner() },
        )
        // Each tap is run and then followed by exactly one nextStarted call, so the opened list
        // lines up one to one with the taps; the category name shows up percent-encoded in its
        // path.
        val opened = taps.map { tap -> tap(); nextStarted().data.toString() }
        assertEquals(
            listOf(
                "${base}store/book/102?utm_source=app&utm_medium=ebooks_app&utm_campaign=bestseller_area",
                "${base}store/category/%E5%A4%96%E7%A7%91?utm_source=app&utm_medium=ebooks_app&utm_campaign=category_area",
                "${base}store/campaign/1",
                "${base}store/campaign/1",
                "https://ebook.store.example/point",
            ),
            opened,
        )
    }

    @Test
    fun aRecentBookOpensOnlyBehindTheLicenceCheck() {
        // Book 500001 is installed and marked recently read but given no licence, so the first
        // click goes through the licence check.
        Tabs.install("500001")
        Tabs.readLately("500001")
        val home = openHome()
        Program.until { home.state.value.recentAccessBooks.isNotEmpty() }
        // Started on Home (the tab left last), the stand-in's modal campaign opens first.
        assertEquals(CustomizeAreaModalActivity::class.java, Class.forName(nextStarted().component!!.className))

        // No licence row: an alert names the book and offers the licence page.
        ShadowAlertDialog.reset()
        home.onClickRecentAccessBook(AppBookId("500001"))
        // The alert appears asynchronously, so the test polls for it; the reset just before the
        // click keeps an earlier dialog from ending this wait.
        Program.until { ShadowAlertDialog.getLatestAlertDialog() != null }
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(ExternalApp.LicencePage.url, nextStarted().data)

        // After the licence is granted, Home is opened again so the recent books reload; the wait
        // needs a licence check date before the click.
        Tabs.grantLicence("500001")
        val again = openHome()
        Program.until { again.state.value.recentAccessBooks.any { it.licenseLastCheckedDate != null } }
        nextStarted() // the modal campaign again
        again.onClickRecentAccessBook(AppBookId("500001"))
        // With a licence present, the click starts AppActivity straight away and shows no alert.
        assertEquals(AppActivity::class.java.name, nextStarted().component!!.className)
    }
}
