/*
 * Robolectric tests that drive the Other tab's screens and the tab host through their view models,
 * then check which activity each action starts and what its intent carries. fromOtherTab signs in,
 * opens TabActivity, switches the bottom navigation to Other, empties the queue of activities
 * started so far and then runs the test's click. The started helpers poll the application shadow's
 * queue of started activities, so each call consumes intents in order and later checks see only
 * later starts. Before any test, Program is pointed at StandInServer; the campaign test reads that
 * server's records endpoint to see the app's log lines.
 */
package com.jalvovan.feature.other

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvovan.feature.aboutthisapplication.view.AboutThisApplicationActivity
import com.jalvovan.feature.aboutthisapplication.viewmodel.AboutThisApplicationViewModel
import com.jalvovan.feature.applicationversion.view.ApplicationVersionActivity
import com.jalvovan.feature.applicationversion.viewmodel.ApplicationVersionViewModel
import com.jalvovan.feature.calculator.R as CalculatorR
import com.jalvovan.feature.calculator.detail.view.CalculatorDetailActivity
import com.jalvovan.feature.calculator.detail.view.CalculatorDetailFragment
import com.jalvovan.feature.calculator.guide.view.CalculatorGuideFragment
import com.jalvovan.feature.calculator.list.view.CalculatorListActivity
import com.jalvovan.feature.calculator.list.viewmodel.CalculatorListViewModel
import com.jalvovan.feature.customizeareamodal.view.CustomizeAreaModalActivity
import com.jalvovan.feature.customizeareamodal.viewmodel.CustomizeAreaModalViewModel
import com.jalvovan.feature.tab.other.viewmodel.OtherTabViewModel
import com.jalvovan.feature.tab.tab.R as TabR
import com.jalvovan.feature.tab.tab.view.TabActivity
import com.jalvovan.feature.web.view.WebActivity
import com.jalvovan.domain.data.TabItem
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import start.Program

/**
 * Jobs of the Other tab and the tab host: About this app and its version screen, the calculators,
 * and the customize-area modal that the stand-in server serves at tab start.
 */
@RunWith(RobolectricTestRunner::class)
class OtherFeaturesTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }

    @Test
    fun aboutThisAppOpensTermsAndPrivacyInTheBrowserAndTheVersionScreen() {
        val about = Program.open(AboutThisApplicationActivity::class.java, fromOtherTab { it.onClickAboutThisApplication() })
        val viewModel = Program.viewModelOf<AboutThisApplicationViewModel>(about)

        viewModel.onClickTermsOfService()
        // started takes intents out of the queue, so the next check sees only what
        // onClickPrivacyPolicy started, not this terms intent again.
        assertEquals("https://help.vendor.example/terms/index.html", started { it.action == Intent.ACTION_VIEW }.dataString)
        viewModel.onClickPrivacyPolicy()
        assertEquals("https://corporate.vendor.example/application_privacy/", started { it.action == Intent.ACTION_VIEW }.dataString)

        viewModel.onClickVersion()
        val version = Program.open(ApplicationVersionActivity::class.java, started(ApplicationVersionActivity::class.java))
        val state = Program.viewModelOf<ApplicationVersionViewModel>(version).state.value
        // The product id must be a G followed by exactly ten digits; the !! fails the test if no
        // id was loaded.
        assertTrue(state.productId!!.value.matches(Regex("G[0-9]{10}")))
        assertEquals(LocalDate.now().year, state.date.year)
        assertEquals("7.5.0", state.versionName)
    }

    @Test
    fun eachCalculatorLoadsItsPageAndGuideShowsItsGuide() {
        val list = Program.open(CalculatorListActivity::class.java, fromOtherTab { it.onClickCalculator() })
        val listViewModel = Program.viewModelOf<CalculatorListViewModel>(list)
        val calculators = listViewModel.state.value.calculators
        // The list must hold exactly ten calculators, and the loop below checks each one in turn.
        assertEquals(10, calculators.size)
        val assets = Program.app.assets
        for (calculator in calculators) {
            listViewModel.onClickCalculator(calculator.id)
            val detail = Program.open(CalculatorDetailActivity::class.java, started(CalculatorDetailActivity::class.java))
            assertEquals(Program.app.getString(calculator.nameResId), detail.supportActionBar!!.title)
            assertEquals(calculator.contentUrl.toString(), loadedUrl(detail.supportFragmentManager.fragments.single()))
            // AssetManager.open takes a path relative to the assets root, so the URL path loses
            // its prefix: a path /android_asset/x/page.html opens x/page.html. Opening and closing
            // the asset fails the test if the file is not packaged.
            assets.open(calculator.contentUrl.path!!.removePrefix("/android_asset/")).close()

            // Selecting the guide item replaces the page fragment; idle lets that transaction run
            // before the fragment list is read.
            shadowOf(detail).clickMenuItem(CalculatorR.id.guide)
            Program.idle()
            // single() needs exactly one fragment, and the cast fails if it is not the guide.
            val guide = detail.supportFragmentManager.fragments.single() as CalculatorGuideFragment
            assertEquals(calculator.guideUrl.toString(), loadedUrl(guide))
            assets.open(calculator.guideUrl.path!!.removePrefix("/android_asset/")).close()

            // the toolbar's up arrow leads from the guide back to the page, then out of it
            up(detail)
            assertTrue(detail.supportFragmentManager.fragments.single() is CalculatorDetailFragment)
            up(detail)
            // The second up press, made from the page, closes the activity instead of changing
            // fragments.
            assertTrue(detail.isFinishing)
        }
    }

    /** Taps the up arrow that the toolbar shows. */
    private fun up(activity: android.app.Activity) {
        // The toolbar's navigation button has no id of its own here, so it is found by its content
        // description.
        val toolbar = activity.findViewById<androidx.appcompat.widget.Toolbar>(CalculatorR.id.toolbar)!!
        val found = ArrayList<android.view.View>()
        // If the toolbar has no navigation description, nothing is searched, found stays empty and
        // single() below fails the test.
        toolbar.navigationContentDescription?.let { toolbar.findViewsWithText(found, it, android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        // Only a shown view counts, and single() requires exactly one, so a hidden view with the
        // same description is skipped.
        found.single { it.isShown }.performClick()
        Program.idle()
    }

    @Test
    fun modalCampaignAtTabStartLogsItsViewAndShowDetailLogsTheClickAndOpensTheWebScreen() {
        Program.signIn()
        // Home was the tab last shown (with none stored, the tab host shows no modal)
        runBlocking { Program.app.appRepository.setLastSelectedTab(TabItem.HOME) }
        Program.open(TabActivity::class.java)
        val modal = Program.open(CustomizeAreaModalActivity::class.java, started(CustomizeAreaModalActivity::class.java))
        // The app posts its customize-area view log to the server without waiting, so the records
        // are polled until the line for group 9 appears.
        Program.until { records().contains("ca view group=9") }

        Program.viewModelOf<CustomizeAreaModalViewModel>(modal).onClickShowDetail()
        val web = started(WebActivity::class.java)
        // The web screen must get the campaign's address on the server, passed as a Uri extra
        // named url.
        assertEquals(Uri.parse(StandInServer.url + "store/campaign/9"), IntentCompat.getParcelableExtra(web, "url", Uri::class.java))
        Program.until { records().contains("ca click group=9") }
        // Tapping show detail both starts the web screen and closes the modal.
        assertTrue(modal.isFinishing)
    }

    /** Signs in, opens the tab host on the Other tab and returns the screen [click] starts. */
    private fun fromOtherTab(click: (OtherTabViewModel) -> Unit): Intent {
        Program.signIn()
        val tab = Program.open(TabActivity::class.java)
        // Setting the selected item runs the same navigation as tapping the Other tab; idle lets
        // the fragment change finish.
        tab.findViewById<BottomNavigationView>(TabR.id.bottom_navigation_view)!!.selectedItemId = TabR.id.navigation_other
        Program.idle()
        // The Other tab's fragment is the primary navigation fragment in the child manager of the
        // container's fragment; each !! fails the test if that chain is missing.
        val other = tab.supportFragmentManager.findFragmentById(TabR.id.container_view)!!.childFragmentManager.primaryNavigationFragment!!
        // nextStartedActivity removes the intent it returns, so this loop empties the queue and
        // the started { true } below returns the click's intent, not one from tab start.
        while (shadowOf(Program.app).nextStartedActivity != null) Unit // what the tab start opened (a campaign)
        // ViewModelProvider scoped to the fragment returns the view model instance that fragment
        // already uses, so the click runs on the live screen.
        click(ViewModelProvider(other)[OtherTabViewModel::class.java])
        return started { true }
    }

    /**
     * Matches on the component's class name, so an intent without an explicit component, such as
     * ACTION_VIEW, never matches here.
     */
    private fun started(cls: Class<*>): Intent = started { it.component?.className == cls.name }

    /** The next activity started that [match]es (others started meanwhile are passed over). */
    private fun started(match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        Program.until {
            // The sequence pops queued intents until one matches or the queue is empty; any
            // non-matching intent popped before the match is thrown away.
            found = generateSequence { shadowOf(Program.app).nextStartedActivity }.firstOrNull(match)
            // While nothing matches, the block returns false and Program.until runs it again.
            found != null
        }
        // Program.until returned only after the block set found, so the !! cannot fail here.
        return found!!
    }

    private fun loadedUrl(fragment: Fragment): String? =
        shadowOf(fragment.requireView().findViewById<WebView>(CalculatorR.id.web_view)).lastLoadedUrl

    /** What the stand-in server recorded from the app (its customize-area log lines among them). */
    private fun records(): String =
        StandInServer.client.newCall(Request.Builder().url(StandInServer.url + "records").build()).execute().body!!.string()
}
