/*
 * Checks both halves of handling the home link. The merged manifest resolves a VIEW intent for it
 * to DeepLinkActivity, and UrlSchemeParser maps it to DeepLink.Home. The parser returns null for
 * an unknown host on the same scheme and for the same host under https.
 */
package deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.jalvovan.domain.data.deeplink.DeepLink
import com.jalvovan.domain.utility.UrlSchemeParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A link m3bookviewer://home reaches DeepLinkActivity, which keeps only what UrlSchemeParser
 * understands.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkTest {

    @Test
    fun homeLinkIsRoutedToDeepLinkActivityAndParsed() {
        val home = Uri.parse("m3bookviewer://home")
        val app = RuntimeEnvironment.getApplication()
        // With flags 0, resolution goes only through the intent filters Robolectric loaded from
        // the manifest.
        val resolved = app.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, home), 0)
        assertEquals(DeepLinkActivity::class.java.name, resolved?.activityInfo?.name)

        assertEquals(DeepLink.Home, UrlSchemeParser.parse(home))
        assertNull(UrlSchemeParser.parse(Uri.parse("m3bookviewer://store")))
        assertNull(UrlSchemeParser.parse(Uri.parse("https://home")))
    }
}
