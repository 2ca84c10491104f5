package com.jalvovan.feature.product

import android.app.Application
import com.jalvovan.domain.data.ProductId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.product.ebook.about.viewmodel.EbookAboutViewModel
import com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel
import com.jalvovan.feature.product.ebook.about.view.EbookAboutScreen
import com.jalvovan.feature.product.ebook.version.view.EbookVersionScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** E-book About and Version on the stand-in's sample image e-book. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EbookScreensTest {
    private val env = ProductEnv().apply { install(ISBN, "サンプル画像電子書籍") }

    @After
    fun tearDown() = env.close()

    @Test
    fun aboutOpensTheLicencePageOfTheBookAndItsVersion() {
        val viewModel = EbookAboutViewModel(env.todo, "https://content-api.test/", ISBN)
        val destinations = viewModel.destination.record()
        viewModel.onCreate()
        awaitUntil { viewModel.state.value.title != null }
        viewModel.onClickLicense()
        render { EbookAboutScreen(viewModel) }
        viewModel.onClickVersion()
        awaitUntil { destinations.size == 2 }
        val web = destinations[0] as EbookAboutViewModel.Destination.Web
        assertEquals("https://content-api.test/api/v2/license/agreement?pkey=$ISBN", web.url.toString())
        assertEquals("サンプル画像電子書籍", web.title)
        assertEquals(EbookAboutViewModel.Destination.EbookVersion(Isbn(ISBN)), destinations[1])
    }

    @Test
    fun versionShowsTheProductIdAndTheBookVersion() {
        val viewModel = EbookVersionViewModel(env.app, env.todo, ISBN)
        viewModel.onCreate()
        awaitUntil { viewModel.state.value.title != null }
        assertEquals(ProductId("G0123456789"), viewModel.state.value.productId)
        assertEquals("1", viewModel.state.value.version)
        render { EbookVersionScreen(viewModel) }
    }

    private companion object {
        const val ISBN = "9784000000011"
    }
}
