/*
 * Drives two navigators from a signed-in TabActivity and follows each Intent they start into the
 * target screen. The Help test selects the Other tab and clicks the Help label, then opens
 * WebActivity from the captured intent. It feeds the WebView's client page-start and page-finish
 * callbacks to watch the progress bar, and asks whether to override an https link and a mailto
 * link. The genericco test installs a product, calls genericcoNavigator directly, and waits for
 * the screen's view model to load its drug. Animations are switched off before each test.
 */
package navigator

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvovan.feature.product.genericco.view.GenericcoActivity
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel
import com.jalvovan.feature.tab.tab.R
import com.jalvovan.feature.tab.tab.view.TabActivity
import com.jalvovan.feature.web.view.WebActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Program
import start.animationsOff
import start.Screen
import start.nextStarted

/**
 * The navigators as the started program binds them: Help on the Other tab opens the web screen on
 * the bundled page, and a genericco entry opens the genericco screen on its uid.
 */
@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    private val app = Program.app

    @Before
    fun noAnimations() = animationsOff()

    private fun tabHost(): TabActivity {
        Program.signIn()
        return Program.open(TabActivity::class.java)
    }

    /**
     * A hand-built main-frame GET request with a gesture, since shouldOverrideUrlLoading takes a
     * WebResourceRequest. Only its URL differs between the two checks.
     */
    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun helpOpensTheWebScreenOnTheBundledPageWhichHandsOtherLinksToAnotherApp() {
        val tab = tabHost()
        tab.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.navigation_other
        val help = app.getString(com.jalvovan.feature.tab.other.R.string.other_help)
        // The click finds the view by the Help string's text, so the lookup follows whatever
        // string resource the app resolves.
        Screen(tab).click(help)

        // nextStarted yields the Intent the click started; the target activity is then opened from
        // that intent separately.
        val intent = nextStarted()
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Program.open(WebActivity::class.java, intent)
        val webView = web.findViewById<WebView>(com.jalvovan.feature.web.R.id.web_view)
        assertEquals("file:///android_asset/help.html", shadowOf(webView).lastLoadedUrl)
        assertEquals(help, web.supportActionBar!!.title)

        // the page's load as WebView reports it: the bar shows until the page has finished
        val client = shadowOf(webView).webViewClient
        val progress = web.findViewById<View>(com.jalvovan.feature.web.R.id.progress_bar)!!
        client.onPageStarted(webView, "file:///android_asset/help.html", null)
        Program.idle()
        assertEquals(View.VISIBLE, progress.visibility)
        client.onPageFinished(webView, "file:///android_asset/help.html")
        // Moving the looper 300 ms forward lets anything the page-finished callback posted with a
        // delay of up to that long run before the visibility check.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, progress.visibility)

        // False keeps the https link inside the WebView. True means the client handled the mailto
        // link itself, by starting the ACTION_VIEW intent checked next.
        assertFalse(client.shouldOverrideUrlLoading(webView, link("https://example.invalid/faq")))
        assertTrue(client.shouldOverrideUrlLoading(webView, link("mailto:help@example.invalid")))
        val external = nextStarted()
        assertEquals(Intent.ACTION_VIEW, external.action)
        assertEquals("mailto:help@example.invalid", external.dataString)
    }

    @Test
    fun aGenericcoEntryOpensTheGenericcoScreenOnItsUid() {
        Program.signIn()
        // The product is installed before the tab screen opens, so it is present when the
        // navigator is called.
        Program.install("400106")
        val tab = Program.open(TabActivity::class.java)
        app.genericcoNavigator.navigate(tab, "G001")

        val intent = nextStarted()
        assertEquals(GenericcoActivity::class.java.name, intent.component!!.className)
        val screen = Program.open(GenericcoActivity::class.java, intent)
        val viewModel = Program.viewModelOf<GenericcoViewModel>(screen)
        // Loading runs asynchronously, so Program.until polls the view model's state until the
        // drug is set before its name is checked.
        Program.until { viewModel.state.value.drug != null }
        assertEquals("サンプロフェン", viewModel.state.value.drug!!.name)
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
