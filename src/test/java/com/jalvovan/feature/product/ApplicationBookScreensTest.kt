package com.jalvovan.feature.product

import android.app.Application
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.SpanId
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.feature.product.applicationbook.about.viewmodel.ApplicationBookAboutViewModel
import com.jalvovan.feature.product.applicationbook.copyright.viewmodel.ApplicationBookCopyrightViewModel
import com.jalvovan.feature.product.applicationbook.marker.viewmodel.ApplicationBookMarkerViewModel
import com.jalvovan.feature.product.applicationbook.version.viewmodel.ApplicationBookVersionViewModel
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel.SameEffectDrugViewModel
import kotlinx.coroutines.runBlocking
import com.jalvovan.feature.product.applicationbook.about.view.ApplicationBookAboutScreen
import com.jalvovan.feature.product.applicationbook.marker.view.ApplicationBookMarkerScreen
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view.SameEffectDrugScreen
import com.jalvovan.feature.product.applicationbook.version.view.ApplicationBookVersionScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens the application-book viewer opens: the About tree and the marker list of the sample
 * application book (500001), the same-effect drug lists of the sample drug-therapy book (400300).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationBookScreensTest {
    private val env = ProductEnv()

    @After
    fun tearDown() = env.close()

    @Test
    fun aboutTreeTogglesCategoriesOpensAPageAndResetsAnswers() {
        env.install(ProductEnv.APP_BOOK, "サンプル診療マニュアル")
        val viewModel = ApplicationBookAboutViewModel(env.applicationBook, env.todo, ProductEnv.APP_BOOK, null, 1)
        val destinations = viewModel.destination.record()
        viewModel.onCreate()
        awaitUntil { viewModel.state.value.items.isNotEmpty() }
        val items = viewModel.state.value.items
        val category = items.filterIsInstance<ApplicationBookAboutItem.Category>().single()
        val legend = items.filterIsInstance<ApplicationBookAboutItem.Html>().first { it.title == "凡例" }
        assertTrue(items.any { it is ApplicationBookAboutItem.Version })
        render { ApplicationBookAboutScreen(viewModel) }

        viewModel.onClickCategory(category)
        awaitUntil { viewModel.state.value.items.filterIsInstance<ApplicationBookAboutItem.Category>().single() != category }
        assertEquals(!category.shouldShowCategoriesOnLaunch, ProductKey(ProductEnv.APP_BOOK) in runBlocking { env.todo.getBootCategoryApps() })

        viewModel.onClickHtml(legend)
        awaitUntil { destinations.isNotEmpty() }
        val web = destinations.single() as ApplicationBookAboutViewModel.Destination.Web
        assertEquals("hanrei.html", web.url.lastPathSegment)

        viewModel.onClickResetOk()
        awaitUntil { destinations.size == 2 }
        assertEquals(ApplicationBookAboutViewModel.Destination.ResetFinish, destinations.last())
    }

    @Test
    fun versionWithACopyrightFileOpensItInTheCopyrightPage() {
        env.install(ProductEnv.APP_BOOK, "サンプル診療マニュアル")
        val version = ApplicationBookVersionViewModel(env.app, env.todo, ProductEnv.APP_BOOK, "hanrei.html")
        val destinations = version.destination.record()
        version.onCreate()
        awaitUntil { version.state.value.title != null }
        assertTrue(version.state.value.isCopyrightButtonVisible)
        assertEquals(null, version.state.value.copyright)
        render { ApplicationBookVersionScreen(version) }
        version.onClickCopyrightButton()
        awaitUntil { destinations.isNotEmpty() }
        val copyright = destinations.single() as ApplicationBookVersionViewModel.Destination.Copyright

        val page = ApplicationBookCopyrightViewModel(env.todo, copyright.productKey.value, copyright.fileName)
        val urls = page.loadUrl.record()
        page.onCreate()
        awaitUntil { urls.isNotEmpty() }
        assertTrue(java.io.File(urls.single().path!!).readText().contains("凡例"))
    }

    @Test
    fun markerListReturnsAMarkerAndDeletesOne() {
        env.install(ProductEnv.APP_BOOK, "サンプル診療マニュアル")
        val book = ProductKey(ProductEnv.APP_BOOK)
        runBlocking {
            env.todo.updateMarker(book, "A001", SpanId("s1"), "体温と脈拍", "rgb(255, 127, 145)")
            env.todo.updateMarker(book, "A002", SpanId("s2"), "発症の速さ", "rgb(127, 235, 255)")
        }
        val viewModel = ApplicationBookMarkerViewModel(env.applicationBook, env.todo, book.value)
        val destinations = viewModel.destination.record()
        viewModel.onCreate()
        awaitUntil { viewModel.state.value.markerTable.isNotEmpty() }
        val red = viewModel.state.value.markerTable.getValue(ApplicationBookMarker.Color.RED).single()
        assertEquals(listOf("A002"), viewModel.state.value.markerTable.getValue(ApplicationBookMarker.Color.BLUE).map { it.uid })
        render { ApplicationBookMarkerScreen(viewModel) }

        viewModel.onClickMarker(red)
        awaitUntil { destinations.isNotEmpty() }
        assertEquals(ApplicationBookMarkerViewModel.Destination.FinishWithMarker(red), destinations.single())

        viewModel.onClickDeleteOk(red)
        awaitUntil { ApplicationBookMarker.Color.RED !in viewModel.state.value.markerTable }
        assertEquals(listOf("A002"), runBlocking { env.applicationBook.getMarkers(book) }.map { it.uid })
    }

    @Test
    fun sameEffectDrugsTickAdoptWriteAMemoAndOpenTheDrugPage() {
        env.install(ProductEnv.DRUG_BOOK, "今日の治療薬 サンプル")
        val viewModel = SameEffectDrugViewModel(env.applicationBook, env.todo, ProductEnv.DRUG_BOOK, "G001", 1)
        val destinations = viewModel.destination.record()
        viewModel.onCreate()
        viewModel.onResume()
        awaitUntil { viewModel.state.value.items.isNotEmpty() && viewModel.state.value.subtitle != null }
        assertEquals("サンプロフェン", viewModel.state.value.subtitle)
        val brand = viewModel.state.value.items.first { it.name == "サンプロフェン錠100mg" }
        render { SameEffectDrugScreen(viewModel) }

        viewModel.onClickCheckbox(brand.receiptElectronicProcessingCode)
        awaitUntil { viewModel.state.value.items.first { it.name == brand.name }.isAdoptDrug }
        viewModel.onClickMemo(brand.receiptElectronicProcessingCode)
        viewModel.onClickItem(brand.receiptElectronicProcessingCode)
        awaitUntil { destinations.size == 2 }
        assertEquals(SameEffectDrugViewModel.Destination.MemoEdit(ProductKey.adoptDrugMemo, 1, "600000001"), destinations[0])
        val page = destinations[1] as SameEffectDrugViewModel.Destination.ApplicationBook
        assertEquals(ProductKey(ProductEnv.DRUG_BOOK), page.productKey)

    }
}
