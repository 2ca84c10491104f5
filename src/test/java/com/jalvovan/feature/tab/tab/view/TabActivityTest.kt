/*
 * Robolectric tests of TabActivity, the host of the tabs. They cover selecting a tab and having it
 * restored on the next Tabs.open, the store item that asks once and then links straight to
 * storeTabLink, and the viewer button that opens the last read book. Started intents are read in
 * order through nextStarted, so anything started on open, such as Home's modal campaign, has to be
 * consumed before the click under test.
 */
package com.jalvovan.feature.tab.tab.view

import android.app.AlertDialog
import android.content.Intent
import app.AppActivity
import com.jalvovan.feature.customizeareamodal.view.CustomizeAreaModalActivity
import com.jalvovan.feature.tab.Tabs
import com.jalvovan.feature.tab.bookshelf.bookshelf.view.BookshelfTabFragment
import com.jalvovan.feature.tab.home.view.HomeTabFragment
import com.jalvovan.feature.tab.tab.R
import com.jalvovan.feature.tab.tabcommon.viewmodel.storeTabLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.Program
import start.nextStarted

/** The tab host: tab switching and restore, the store link and the recent-book button. */
@RunWith(RobolectricTestRunner::class)
class TabActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }

    @Test
    fun aTabTapSwitchesTheTabAndTheNextStartRestoresIt() {
        val first = Tabs.open()
        assertTrue(Tabs.shown(first) is HomeTabFragment)
        Tabs.select(first, R.id.navigation_bookshelf)
        assertTrue(Tabs.shown(first) is BookshelfTabFragment)

        val next = Tabs.open()
        // The restore happens asynchronously after open, so the test waits for it rather than
        // asserting at once.
        Program.until { Tabs.shown(next) is BookshelfTabFragment }
    }

    @Test
    fun storeAsksFirstThenOpensTheStorePageAndRemembersTheChoice() {
        val activity = Tabs.open()
        Tabs.select(activity, R.id.navigation_store)
        Program.until { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Item 1 is the choice that also stops the dialog from coming back; the second selection
        // below depends on it.
        shadowOf(dialog).clickOnItem(1) // OK, don't show again
        assertEquals(storeTabLink, nextStarted().data)
        // The Home tab stays shown: the store is a link, not a tab.
        assertTrue(Tabs.shown(activity) is HomeTabFragment)

        // Clearing the recorded dialog lets the null check below prove that the second selection
        // showed none.
        ShadowAlertDialog.reset()
        Tabs.select(activity, R.id.navigation_store)
        assertEquals(storeTabLink, nextStarted().data)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun recentBookButtonOpensTheLastReadBook() {
        Tabs.install("500001")
        // Granting the licence lets the button click go straight to the reader with no licence
        // alert.
        Tabs.grantLicence("500001")
        Tabs.readLately("500001")
        val activity = Tabs.open()
        val button = activity.findViewById<android.view.View>(R.id.viewer_button)!!
        // The button is only shown once the recent book has loaded, so the test waits for it.
        Program.until { button.isShown }
        // Started on Home (the tab left last), the stand-in's modal campaign opens first.
        assertEquals(CustomizeAreaModalActivity::class.java.name, nextStarted().component!!.className)

        // The modal campaign intent has already been taken, so the next started intent is the one
        // from this click.
        button.performClick()
        val intent = nextStarted()
        assertEquals(AppActivity::class.java.name, intent.component!!.className)
    }
}
