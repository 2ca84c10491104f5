package com.jalvovan.feature.product

import android.app.Application
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel.TodayDrugTherapyBookmarkViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view.ItemType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view.TodayDrugTherapyDrugPriceFrom2010Screen
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view.TodayDrugTherapyDrugPriceFrom2013Screen
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel.TodayDrugTherapyDrugPriceFrom2010ViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.AdoptDrugType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.GenericType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.ListType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.ProductGroupType
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel.IdentificationCodeSearchViewModel
import com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel.TodayDrugTherapyMemoViewModel
import kotlinx.coroutines.runBlocking
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.view.TodayDrugTherapyBookmarkScreen
import com.jalvovan.feature.product.todaydrugtherapy.memo.view.TodayDrugTherapyMemoScreen
import com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view.IdentificationCodeSearchScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The drug-therapy screens of the sample drug-therapy book (400300), page G001 (line 1): its two
 * products, brand and generic, of product group K001.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TodayDrugTherapyScreensTest {
    private val env = ProductEnv().apply { install(ProductEnv.DRUG_BOOK, BOOK_NAME) }

    @After
    fun tearDown() = env.close()

    private fun prices2013() = TodayDrugTherapyDrugPriceFrom2013ViewModel(env.todayDrugTherapy, env.todo, ProductEnv.DRUG_BOOK, 1, "G001", "K001")

    private fun TodayDrugTherapyDrugPriceFrom2013ViewModel.names() = state.value.sections.flatMap { it.items }.map { it.name }

    @Test
    fun pricesFrom2013PreselectTheGroupFilterAndKeepTheAdoptTick() {
        val viewModel = prices2013()
        val destinations = viewModel.destination.record()
        viewModel.onCreate()
        viewModel.onResume()
        awaitUntil { viewModel.state.value.sections.isNotEmpty() && viewModel.state.value.title != null }
        assertEquals(BOOK_NAME, viewModel.state.value.title)
        assertEquals("サンプロフェン", viewModel.state.value.subtitle)
        assertEquals("K001", (viewModel.state.value.productGroupType as ProductGroupType.ProductGroup).productGroup.kUid)
        assertEquals(listOf("サンプロフェン錠100mg", "サンプロフェン錠100mg「見本」"), viewModel.names())
        // The rows' keys are strings a Bundle can hold, so the list composes.
        render { TodayDrugTherapyDrugPriceFrom2013Screen(viewModel) }

        viewModel.onClickRefresh()
        assertEquals(ListType.PERCENTAGE, viewModel.state.value.listType)

        viewModel.onClickGenericType(GenericType.GENERIC)
        awaitUntil { viewModel.names() == listOf("サンプロフェン錠100mg「見本」") }
        viewModel.onClickGenericType(GenericType.ALL)
        awaitUntil { viewModel.names().size == 2 }

        // The tick is stored: a new screen filtered to adopted drugs lists only that product.
        val brand = viewModel.state.value.sections.single().items.first()
        viewModel.onClickCheckbox(brand)
        awaitUntil {
            runBlocking {
                env.todayDrugTherapy.get2013DrugPriceSections(ProductKey(ProductEnv.DRUG_BOOK), "G001", com.jalvovan.domain.data.AdoptDrugType.PLUS, null, null, null)
            }.isNotEmpty()
        }
        val reopened = prices2013()
        reopened.onResume()
        awaitUntil { reopened.state.value.productGroupType != null }
        reopened.onClickAdoptDrugType(AdoptDrugType.PLUS)
        awaitUntil { reopened.names() == listOf("サンプロフェン錠100mg") }

        viewModel.onClickMemo(brand)
        awaitUntil { destinations.isNotEmpty() }
        assertEquals(
            TodayDrugTherapyDrugPriceFrom2013ViewModel.Destination.MemoEdit(ProductKey.adoptDrugMemo, "600000001", 1),
            destinations.single(),
        )
    }

    @Test
    fun pricesFrom2010ListThePagePricesWithDistinctRowKeys() {
        val viewModel = TodayDrugTherapyDrugPriceFrom2010ViewModel(env.todayDrugTherapy, env.todo, ProductEnv.DRUG_BOOK, 1, "G001")
        viewModel.onCreate()
        awaitUntil { viewModel.state.value.items.isNotEmpty() }
        val items = viewModel.state.value.items
        assertEquals("サンプロフェン", viewModel.state.value.subtitle)
        assertEquals(listOf(10.1f, 5.9f), items.map { it.drugPrice!! }.sortedDescending())
        // Both rows are named by the same standard "100mg1錠"; the list still keys them apart.
        assertEquals(listOf("100mg1錠", "100mg1錠"), items.map { it.name })
        assertEquals(2, items.mapIndexed { index, item -> ItemType.Item(index, item).key }.toSet().size)
        render { TodayDrugTherapyDrugPriceFrom2010Screen(viewModel) }
    }

    @Test
    fun bookmarkListTogglesAndMemoListOpensTheMemo() {
        val bookmarks = TodayDrugTherapyBookmarkViewModel(env.bookmark, env.todayDrugTherapy, ProductEnv.DRUG_BOOK, 1, "G001")
        bookmarks.onCreate()
        awaitUntil { bookmarks.state.value.item != null }
        val first = bookmarks.state.value.item!!.listItems.first()
        render { TodayDrugTherapyBookmarkScreen(bookmarks) }
        bookmarks.onClickBookmark(first.uid)
        awaitUntil { bookmarks.state.value.item!!.listItems.first().hasBookmark != first.hasBookmark }
        // Stored: a screen opened afresh shows the same flag.
        val again = TodayDrugTherapyBookmarkViewModel(env.bookmark, env.todayDrugTherapy, ProductEnv.DRUG_BOOK, 1, "G001")
        again.onCreate()
        awaitUntil { again.state.value.item != null }
        assertEquals(!first.hasBookmark, again.state.value.item!!.listItems.first().hasBookmark)

        val memos = TodayDrugTherapyMemoViewModel(env.todayDrugTherapy, ProductEnv.DRUG_BOOK, 1, "G001")
        val destinations = memos.destination.record()
        memos.onResume()
        awaitUntil { memos.state.value.item != null }
        val uid = memos.state.value.item!!.listItems.first().uid
        render { TodayDrugTherapyMemoScreen(memos) }
        memos.onClickMemo(uid)
        awaitUntil { destinations.isNotEmpty() }
        assertEquals(TodayDrugTherapyMemoViewModel.Destination.MemoEdit(ProductKey(ProductEnv.DRUG_BOOK), uid!!, 1), destinations.single())
    }

    @Test
    fun identificationCodeSearchByMarkAndTextOpensTheDrugPage() {
        val viewModel = IdentificationCodeSearchViewModel(env.todayDrugTherapy, env.todo, ProductEnv.DRUG_BOOK)
        val destinations = viewModel.destination.record()
        viewModel.onCreate()
        awaitUntil { viewModel.state.value.companyMarks.isNotEmpty() }
        val markA = viewModel.state.value.companyMarks.first { it.markText == "mark-a" }
        render { IdentificationCodeSearchScreen(viewModel) }

        viewModel.onClickCompanyMark(markA)
        awaitUntil { viewModel.state.value.selectedMark == markA }
        viewModel.onSearchTextSubmit("SP")
        awaitUntil { viewModel.state.value.searchResults.isNotEmpty() }
        assertEquals(IdentificationCodeSearchViewModel.ContentType.SEARCH_RESULT, viewModel.state.value.contentType)
        // Only the product imprinted "SP 100" under mark-a matches.
        val result = viewModel.state.value.searchResults.single()
        assertEquals("サンプロフェン錠100mg", listOf(result.category, result.identificationCode, result.productName).first { it?.startsWith("サン") == true })

        viewModel.onClickSearchResult(result.lineNumber)
        awaitUntil { destinations.isNotEmpty() }
        val destination = destinations.single() as IdentificationCodeSearchViewModel.Destination.ApplicationBook
        assertEquals(ProductKey(ProductEnv.DRUG_BOOK), destination.productKey)

        // Back undoes one level at a time: results, then the selected mark, then the screen.
        viewModel.onBackPressed()
        awaitUntil { viewModel.state.value.contentType == IdentificationCodeSearchViewModel.ContentType.COMPANY_MARK }
        viewModel.onBackPressed()
        awaitUntil { viewModel.state.value.selectedMark == null }
        viewModel.onBackPressed()
        awaitUntil { destinations.size == 2 }
        assertTrue(destinations.last() is IdentificationCodeSearchViewModel.Destination.Finish)
    }

    private companion object {
        const val BOOK_NAME = "今日の治療薬 サンプル"
    }
}
