package com.jalvovan.feature.product

import android.app.Application
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel
import com.jalvovan.infra.di.UtilityModule
import com.jalvovan.infra.repository.HistoryRepositoryImpl
import com.jalvovan.infra.utility.PathProvider
import ext.domain.data.toContentValues
import feature.applicationbook.ApplicationBookDataViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import com.jalvovan.feature.product.genericco.view.GenericcoScreen
import feature.applicationbook.ApplicationBookDataScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Genericco on the sample generic-comparison data (400106) with the sample drug-therapy book
 * installed, and the book-data screen (bookmarks, memos, history) of the sample application book.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericcoAndBookDataTest {
    private val env = ProductEnv()

    @After
    fun tearDown() = env.close()

    private fun GenericcoViewModel.names() = state.value.sections.flatMap { it.products }.map { it.name }

    @Test
    fun genericcoListsTheGroupFiltersBookmarksAndOpensTheDrugBook() {
        env.install(ProductKey.VALUE_GENERICCO, "ジェネリック比較 サンプル")
        env.install(ProductEnv.DRUG_BOOK, "今日の治療薬 サンプル")
        val viewModel = GenericcoViewModel(env.genericco, env.memo, env.todo, "G001")
        val destinations = viewModel.destination.record()
        viewModel.onCreate()
        viewModel.onResume()
        awaitUntil { viewModel.state.value.drug != null && viewModel.state.value.sections.isNotEmpty() }
        assertEquals("サンプロフェン", viewModel.state.value.drug!!.name)
        assertEquals(listOf("サンプロフェン錠100mg", "サンプロフェン錠100mg「見本」"), viewModel.names())
        render { GenericcoScreen(viewModel) }

        viewModel.onClickGenericType(GenericcoViewModel.GenericType.GENERIC)
        awaitUntil { viewModel.names() == listOf("サンプロフェン錠100mg「見本」") }

        // The edit dialog reports the bookmark once it is set.
        viewModel.onClickEdit()
        awaitUntil { destinations.size == 1 }
        viewModel.onClickBookmark()
        awaitUntil { runBlocking { env.todo.getBookmarks(ProductKey.genericco, "G001") }.isNotEmpty() }
        viewModel.onClickEdit()
        awaitUntil { destinations.size == 2 }
        assertEquals(
            listOf(GenericcoViewModel.Destination.SelectEdit(false, false), GenericcoViewModel.Destination.SelectEdit(true, false)),
            destinations,
        )

        // A product opens the latest drug-therapy book at its page.
        viewModel.onClickListItem(viewModel.state.value.sections.single().products.single())
        awaitUntil { destinations.size == 3 }
        val app = destinations.last() as GenericcoViewModel.Destination.App
        assertEquals(ProductKey(ProductEnv.DRUG_BOOK), app.productKey)
        assertEquals("G001", app.displayIndex.uid)
    }

    @Test
    fun bookDataListsDeletesAndReturnsAHistoryRow() {
        env.install(ProductEnv.APP_BOOK, "サンプル診療マニュアル")
        val book = ProductKey(ProductEnv.APP_BOOK)
        runBlocking {
            env.bookmark.updateBookmark(AppBookId(book.value), "A003", null, "発熱")
            env.db.memoDao().insert(ProductEnv.SYSTEM_CODE, book.value, "A002", "頭痛の診かた", "memo")
            env.todo.updateHistory(book, "A002", null, "頭痛の診かた")
        }
        val history = HistoryRepositoryImpl(
            EmptyCoroutineContext, env.db, env.db.contentAccessLogDao(),
            env.db.contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao(),
            env.db.historyDao(), env.db.historyJoinContentsDao(), env.db.searchHistoryDao(), env.preference,
            PathProvider(env.context, env.preference), UtilityModule().provideWatch(),
        )
        val viewModel = ApplicationBookDataViewModel(env.bookmark, history, env.memo, env.todo, book.value)
        val destinations = viewModel.destination.record()
        viewModel.onCreate()
        awaitUntil { viewModel.state.value.title != null }
        val state = viewModel.state.value
        assertEquals(listOf("A003"), state.bookmarks.map { it.uid })
        assertEquals(listOf("A002"), state.memos.map { it.uid })
        assertEquals(listOf("A002"), state.histories.map { it.uid })
        render { ApplicationBookDataScreen(viewModel) }

        viewModel.onLongClickBookmark("A003")
        viewModel.onClickBookmarkDeleteOk("A003")
        awaitUntil { viewModel.state.value.bookmarks.isEmpty() }
        assertEquals(ApplicationBookDataViewModel.Destination.DeleteConfirmBookmark("A003", "発熱"), destinations.first())
        assertTrue(runBlocking { env.bookmark.getBookmarks(AppBookId(book.value)) }.isEmpty())

        viewModel.onClickMemo("A002")
        viewModel.onClickHistory("A002")
        awaitUntil { destinations.size == 3 }
        assertEquals(ApplicationBookDataViewModel.Destination.MemoEdit(book, "A002"), destinations[1])
        // The viewer reads the returned row by these keys to open the page.
        val values = (destinations[2] as ApplicationBookDataViewModel.Destination.FinishWithHistory).history.toContentValues()
        assertEquals(listOf(book.value, "A002"), listOf(values.getAsString("pkey"), values.getAsString("uid")))
    }
}
