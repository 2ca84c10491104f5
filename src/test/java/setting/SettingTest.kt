package setting

import android.app.AlertDialog
import android.widget.ListView
import android.widget.TextView
import com.jalvovan.R
import com.jalvovan.feature.login.introduction.view.LoginIntroductionActivity
import kotlinx.coroutines.runBlocking
import navigator.CheckLicenseNavigatorImpl
import navigator.LicenseSettingNavigatorImpl
import navigator.UserInformationNavigatorImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import reader.Books
import start.Program

/**
 * The setting screens that the Other tab opens through its navigators, signed in to the stand-in,
 * whose licence server refuses every licence.
 */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun signIn() {
        // signed in and past the authorize screen, as LoginAuthorizeActivity leaves it
        Program.signIn()
        // The repository call suspends, so runBlocking waits for the authorized state to be stored
        // before the test body opens any screen.
        runBlocking { Program.app.authRepository.confirmAuthorized() }
    }

    @Test
    fun checkLicenceListsWhatTheLicenceListReturns() {
        // Books.started captures the intent that the navigator starts, and Program.open launches
        // LicenseActivity with it, the same way in all three tests.
        val screen = Program.open(LicenseActivity::class.java, Books.started { CheckLicenseNavigatorImpl().navigate(it) })
        // the progress dialog runs the check and closes on the (empty) answer
        Program.until { ShadowDialog.getLatestDialog()?.isShowing == false }
        // Zero rows is the expected result because the server's licence list is empty, so the
        // adapter has nothing to show.
        assertEquals(0, screen.findViewById<ListView>(R.id.listview_list)!!.adapter.count)
    }

    @Test
    fun licenceSettingAsksToActivateABookAndShowsTheRefusal() {
        Program.install("500001")
        val screen = Program.open(LicenseSettingActivity::class.java, Books.started { LicenseSettingNavigatorImpl().navigate(it) })
        val auth = screen.supportFragmentManager.fragments.filterIsInstance<AuthFragment>().single()
        // The list loads asynchronously, so the menu is clicked only after it holds exactly the
        // one installed book.
        Program.until { auth.listAdapter?.count == 1 }
        shadowOf(screen).clickMenuItem(R.id.menu_auth_action)
        val choice = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Chooses the first entry of the choice dialog, which starts the activation request.
        shadowOf(choice).clickOnItem(0)
        // The choice dialog stays the latest dialog until the refusal arrives, so the test polls
        // for a message with the refusal's prefix instead of reading it once.
        Program.until { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.startsWith("有効化出来") == true }
        assertEquals("有効化出来ません。\n他の端末で対象コンテンツを無効化後にご利用下さい。",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The refusal must leave the content row invalid; the !! also requires that the installed
        // row exists.
        assertFalse(runBlocking { Program.app.todoRepository.getContent(com.jalvovan.domain.data.ProductKey("500001"))!!.isValid })
    }

    @Test
    fun userInformationShowsTheAccountAndLogsOutToTheIntroduction() {
        val screen = Program.open(UserInformationActivity::class.java, Books.started { UserInformationNavigatorImpl().navigate(it) })
        val account = screen.findViewById<TextView>(R.id.account_text)!!
        // The account text is filled in asynchronously, so logout is clicked only after it is
        // non-blank.
        Program.until { account.text.isNotBlank() }
        screen.findViewById<android.view.View>(R.id.logout_btn)!!.performClick()
        Program.until { screen.isFinishing }
        // Logout must start the introduction activity as the screen's next started activity.
        assertEquals(LoginIntroductionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(runBlocking { Program.app.authRepository.isLoggedIn() })
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
