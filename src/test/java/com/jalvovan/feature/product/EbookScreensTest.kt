/*
 * Robolectric test of the e-book About screen on an installed image e-book: the licence link,
 * which opens the web screen, and the version page, which closes on its back arrow. The test
 * drives the view models and reads each started intent through ProductJobs.started, comparing the
 * values shown with those held in the app and content repositories.
 */
package com.jalvovan.feature.product

import android.net.Uri
import androidx.core.content.IntentCompat
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModel
import com.jalvovan.feature.product.ebook.version.view.EbookVersionActivity
import com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel
import com.jalvovan.feature.web.view.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reader.EbookAboutActivity
import start.Program

/** E-book About, as the image and PDF viewers open it, on the stand-in's sample image e-book. */
@RunWith(RobolectricTestRunner::class)
class EbookScreensTest {
    @Test
    fun aboutOpensTheLicencePageAndTheVersion() {
        val isbn = Isbn("9784000000011")
        // The e-book must be installed first, or the About has no title and the version page no
        // version.
        ProductJobs.installedEbook(isbn)
        val activity = Program.open(EbookAboutActivity::class.java, EbookAboutActivity.createIntent(Program.app, isbn))
        val about = Program.viewModelOf<EbookAboutViewModel>(activity)
        // The title loads in the background; later checks compare it with other screens.
        Program.until { about.state.value.title != null }

        about.onClickLicense()
        val web = ProductJobs.started(WebActivity::class.java)
        val url = IntentCompat.getParcelableExtra(web, "url", Uri::class.java)!!
        // pointAtStandIn returns the server's base URL, so the licence address is that base plus
        // the agreement path with the ISBN as pkey.
        assertEquals(Program.pointAtStandIn() + "api/v2/license/agreement?pkey=${isbn.value}", url.toString())
        // The web screen takes the e-book's title as its own title.
        assertEquals(about.state.value.title, web.getStringExtra("title"))

        about.onClickVersion()
        val version = Program.open(EbookVersionActivity::class.java, ProductJobs.started(EbookVersionActivity::class.java))
        val shown = Program.viewModelOf<EbookVersionViewModel>(version)
        Program.until { shown.state.value.title != null }
        assertEquals(about.state.value.title, shown.state.value.title)
        assertEquals(runBlocking { Program.app.appRepository.getProductId() }, shown.state.value.productId)
        // The version shown is the one stored for this content, whose key is the ISBN's value.
        assertEquals(runBlocking { Program.app.todoRepository.getContent(ProductKey(isbn.value)) }!!.version, shown.state.value.version)
        // the top bar's back arrow (drawn, with its label) closes the page
        ProductJobs.tap(version, Program.app.getString(com.jalvovan.feature.common.R.string.common_content_description_back))
        Program.until { version.isFinishing }
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
