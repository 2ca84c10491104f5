package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.feature.login.introduction.view.LoginIntroductionActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import com.jalvovan.feature.tab.tab.view.TabActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program as Android does: Robolectric creates the manifest's application (main.App),
 * then the launcher activity is started and every activity it opens is followed. Each one reached
 * is printed; the last screen is written to target/start/last-screen.png. With nothing stored, the
 * start ends on the login introduction.
 *
 *     mvn -B test -Dtest=StartTest -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartTest {
    @Test
    fun firstStartWithNothingStoredEndsOnTheLoginIntroduction() {
        val reached = ProgramStart.run(File("target/start"))
        assertEquals(LoginIntroductionActivity::class.java.name, reached.last())
        // the splash extracted the bundled Incremental.db
        assertTrue(File(Program.app.applicationInfo.dataDir).walk().any { it.name == "Incremental.db" && it.length() > 0 })
    }

    @Test
    fun signedInStartEndsOnTheTabHostWhereABookDownloads() {
        Program.signIn()
        val reached = ProgramStart.run(File("target/start"))
        assertEquals(TabActivity::class.java.name, reached.last())
        Program.install("500001")
        assertTrue(File(Program.app.getExternalFilesDir(null), "").walk().any { it.name == "500001.db" })
    }

    companion object {
        @BeforeClass @JvmStatic fun standIn() { Program.pointAtStandIn(); start.decodeImagesOnMain() }
    }
}

object ProgramStart {
    /** How long an activity may take to open the next one (its work runs on background threads). */
    private const val WAIT_MS = 10_000L

    /** Returns the class names of the activities reached, in order. */
    fun run(outDir: File, maxScreens: Int = 10): List<String> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        println("start: application ${app.javaClass.name}")
        var intent: Intent? = launcherIntent(app)
        val reached = mutableListOf<String>()
        var last: Activity? = null
        while (intent != null && reached.size < maxScreens) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            last = Robolectric.buildActivity(cls, intent).setup().get()
            reached += cls.name
            println("start: reached ${cls.name}")
            intent = nextStarted(app)
        }
        last?.let { println("start: last screen ${writePng(it, File(outDir, "last-screen.png")).absolutePath}") }
        return reached
    }

    private fun launcherIntent(app: Application): Intent {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        return main.setClassName(info.packageName, info.name)
    }

    /** Runs the main looper until an activity is started or WAIT_MS passes with none. */
    private fun nextStarted(app: Application): Intent? {
        val end = System.currentTimeMillis() + WAIT_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun writePng(activity: Activity, file: File): File {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
