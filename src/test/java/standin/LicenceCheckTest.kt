package standin

import android.content.DialogInterface
import app.AppActivity
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.tab.tab.view.TabActivity
import kotlinx.coroutines.runBlocking
import navigator.ApplicationBookNavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import start.Program
import start.animationsOff
import start.nextStarted

/**
 * The licence checks of a book opened from the program against the stand-in, whose licence
 * endpoints all refuse: the download is not activated, and the periodic licence check (LicenseUtil)
 * is refused, so the app blocks the book and asks for it to be downloaded again.
 */
@RunWith(RobolectricTestRunner::class)
class LicenceCheckTest {

    @Before
    fun noAnimations() = animationsOff()
    @Test
    fun aBookTheLicenceServerRefusesIsNotShown() {
        Program.signIn()
        // authorized, as the authorize screen leaves it: LicenseUtil asks the server only then
        runBlocking { Program.app.authRepository.confirmAuthorized() }
        Program.install("500001")
        val todo = Program.app.todoRepository
        val pkey = ProductKey("500001")
        val tab = Program.open(TabActivity::class.java)
        fun open(): AppActivity {
            ApplicationBookNavigatorImpl().navigate(tab, runBlocking { todo.getContent(pkey) }!!)
            return Program.open(AppActivity::class.java, nextStarted())
        }

        // the download was not activated for this device, so the book is marked invalid
        assertTrue(open().isFinishing)
        assertEquals("コンテンツが無効化されています。", ShadowToast.getTextOfLatestToast())

        // behind that: an activated book whose last check lies beyond the two weeks LicenseUtil
        // allows asks the licence server, which refuses it
        runBlocking {
            todo.updateContentsValid(pkey, true)
            todo.updateContentsLastCheckDate(pkey, "2000/01/01 00:00:00")
        }
        val book = open()
        val refusal = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("有効なライセンスが見つかりません。一旦コンテンツを削除の上、再度ダウンロードして下さい。", shadowOf(refusal).message)
        assertTrue(runBlocking { todo.isBadLicense(pkey) })
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Program.idle()
        assertTrue(book.isFinishing)
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
