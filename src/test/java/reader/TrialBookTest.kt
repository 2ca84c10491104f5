package reader

import android.view.View
import android.widget.TextView
import app.AppActivity
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.feature.common.data.BookDownloadMode
import com.jalvovan.feature.tab.Tabs
import com.jalvovan.feature.tab.bookshelf.bookshelf.view.BookshelfTabFragment
import com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel
import com.jalvovan.feature.tab.tab.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Program
import start.nextStarted

/**
 * The trial book 500010, downloaded from the stand-in's trial list (its agreement accepted), opened from the
 * bookshelf: the download stores its expiry (now + the trial period) and the bookshelf's open check
 * (Book.checkOpenAvailability) opens it in AppActivity while the period runs and refuses it once the stored date
 * has passed. AppActivity's own trial check (Util.isTrialExpired, the same rule) passes the fresh trial here.
 */
@RunWith(RobolectricTestRunner::class)
class TrialBookTest {
    private val trial = AppBookId("500010")

    private fun openShelf(): Pair<BookshelfTabViewModel, android.app.Activity> {
        val activity = Tabs.open()
        Tabs.select(activity, R.id.navigation_bookshelf)
        val shelf = Tabs.viewModelOf<BookshelfTabViewModel>(Tabs.shown(activity) as BookshelfTabFragment)
        Program.until { shelf.state.value.bookItems.any { it.book.id == trial } }
        Tabs.drainStarted()
        return shelf to activity
    }

    @Test
    fun aTrialOpensWithinItsPeriodAndIsRefusedAfterIt() {
        Program.signIn()
        Books.install(trial, BookDownloadMode.Trial)
        // behind the activation check (the stand-in sends "not activated"): the contents row marked valid
        runBlocking { Program.app.todoRepository.updateContentsValid(ProductKey(trial.value), true) }

        val (shelf, _) = openShelf()
        shelf.onClickDownloadedBook(trial)
        val viewer = Program.open(AppActivity::class.java, nextStarted())
        assertEquals(false, viewer.isFinishing)
        assertNotNull(viewer.supportFragmentManager.findFragmentByTag("app"))

        // the stored expiry passed yesterday (the row the trial download writes, dated back)
        Books.expireTrial(trial)
        val (again, activity) = openShelf()
        again.onClickDownloadedBook(trial)
        var shown: TextView? = null
        Program.until {
            shown = activity.window.decorView.findViewById(com.google.android.material.R.id.snackbar_text)
            shown?.visibility == View.VISIBLE
        }
        assertEquals("試用期間が終了しました。", shown!!.text.toString())
        Program.idle()
        assertNull(shadowOf(Program.app).nextStartedActivity)
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
