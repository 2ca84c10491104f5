package start

import android.app.Activity
import com.jalvovan.feature.login.R
import com.jalvovan.feature.login.introduction.view.LoginIntroductionActivity
import com.jalvovan.feature.login.login.view.LoginActivity
import com.jalvovan.feature.splash.view.SplashActivity
import com.jalvovan.feature.tab.tab.view.TabActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Signing in from the login introduction, on the login screen's own fields and button, against the
 * stand-in's accounts; and the authorize screen of an account the service has not authorized yet.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app = Program.app
    /**
     * The placeholder texts act as the fields' labels, since Screen finds a text field by the
     * label it shows; reading them from resources keeps the lookups in the app's own language.
     */
    private val loginId = app.getString(R.string.login_login_placeholder_login_id)
    private val password = app.getString(R.string.login_login_placeholder_password)
    private val login = app.getString(R.string.login_login_login)

    @Before
    fun noAnimations() = animationsOff()

    /** The introduction's login button opens the login screen. */
    private fun openLogin(): Pair<LoginActivity, Screen> {
        val introduction = Program.open(LoginIntroductionActivity::class.java)
        Screen(introduction).click(app.getString(R.string.login_introduction_login))
        val intent = nextStarted()
        // The class name is checked before the activity is opened, so a changed route fails here
        // and not in a later node lookup.
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val activity = Program.open(LoginActivity::class.java, intent)
        return activity to Screen(activity)
    }

    @Test
    fun theRightPasswordReachesTheTabHost() {
        val (activity, screen) = openLogin()
        screen.type(loginId, Program.LOGIN_ID)
        screen.type(password, Program.PASSWORD)
        screen.click(login)

        assertEquals(TabActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(runBlocking { app.authRepository.isLoggedIn() })
    }

    @Test
    fun anEmptyFieldLeavesLoginOffAndAWrongPasswordShowsTheInlineError() {
        val (activity, screen) = openLogin()
        screen.type(loginId, Program.LOGIN_ID)
        // With the password still empty, the button carries the Disabled semantics property, which
        // isEnabled tests for.
        assertFalse(screen.isEnabled(login))

        screen.type(password, "wrong-password")
        assertTrue(screen.isEnabled(login))
        screen.click(login)
        val error = app.getString(R.string.login_login_error_unauthenticated)
        // The refusal comes back from the server on a background thread, so the looper is run
        // until the error text appears, for at most 60 s.
        Program.until { error in screen.texts() }
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(runBlocking { app.authRepository.isAuthenticated() })
    }

    @Test
    fun anAccountNotYetAuthorizedStaysOnTheAuthorizeScreenAndLogsOutToTheIntroduction() {
        // signed in, but the service refuses the authorization (terms and device not registered yet)
        runBlocking { app.authRepository.login("third@example.invalid", "sample-pass-3") }
        Program.open(SplashActivity::class.java)
        val intent = nextStarted()
        // The authorize activity is loaded by the name in the splash's intent, since the test
        // checks it only by its simple name below.
        @Suppress("UNCHECKED_CAST")
        val authorize = Program.open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        assertEquals("LoginAuthorizeActivity", authorize.javaClass.simpleName)

        val screen = Screen(authorize)
        val logout = app.getString(R.string.login_authorize_logout)
        // the check on resume has ended, refused: the buttons come on and the tab host is not opened
        Program.until { screen.isEnabled(logout) }
        assertNull(shadowOf(app).nextStartedActivity)

        screen.click(logout)
        assertEquals(LoginIntroductionActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(authorize.isFinishing)
        assertFalse(runBlocking { app.authRepository.isAuthenticated() })
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn() }
    }
}
