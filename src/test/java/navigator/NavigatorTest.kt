package navigator

import android.app.Activity
import android.net.Uri
import androidx.core.content.IntentCompat
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalvovan.feature.product.genericco.view.GenericcoActivity
import com.jalvovan.feature.web.view.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Other tab's help and a genericco entry, from their navigators to the screens they open: the
 * web screen gets the url and title it shows, the genericco screen the uid it loads.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NavigatorTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun helpOpensTheWebScreenOnTheBundledPage() {
        WebNavigatorImpl().navigate(activity, Uri.parse("file:///android_asset/help.html"), "ヘルプ")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("file:///android_asset/help.html", IntentCompat.getParcelableExtra(intent, "url", Uri::class.java).toString())
        assertEquals("ヘルプ", intent.getStringExtra("title"))
    }

    @Test
    fun aGenericcoEntryOpensTheGenericcoScreenWithItsUid() {
        GenericcoNavigatorImpl().navigate(activity, "G-0001")

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GenericcoActivity::class.java.name, intent.component!!.className)
        assertEquals("G-0001", intent.getStringExtra("uid"))
    }
}
