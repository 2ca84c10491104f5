package start

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.bookdownload.view.BookDownloadActivity
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel
import com.jalvovan.feature.common.data.BookDownloadMode
import kotlinx.coroutines.runBlocking
import java.io.File
import main.App
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The program as Android starts it: main.App with its Dagger graph (Robolectric creates it from the
 * manifest for each test), pointed at the stand-in server. Tests that use the server call
 * [pointAtStandIn] from a @BeforeClass, since the server address is read when App is created.
 */
object Program {
    const val LOGIN_ID = "sample@example.invalid"
    const val PASSWORD = "sample-pass-1"

    fun pointAtStandIn(): String = StandInServer.url

    val app: App get() = ApplicationProvider.getApplicationContext()

    /** Signs in as the stand-in's sample account (or another of its accounts) through App's own AuthRepository. */
    fun signIn(loginId: String = LOGIN_ID, password: String = PASSWORD) = runBlocking { app.authRepository.login(loginId, password) }

    /** Creates, starts and resumes [cls] as Android would, with the main looper run. */
    fun <A : Activity> open(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** The database file [name] of a downloaded book, opened for writing: a test changes a sample's rows through it. */
    fun bookDatabase(name: String): SQLiteDatabase = SQLiteDatabase.openDatabase(
        File(app.getExternalFilesDir(null), "").walk().first { it.name == name }.path, null, SQLiteDatabase.OPEN_READWRITE)

    /** The ViewModel that [activity] made for itself (Hilt's factory, by viewModels()). */
    inline fun <reified V : androidx.lifecycle.ViewModel> viewModelOf(activity: ComponentActivity): V =
        ViewModelProvider(activity)[V::class.java]

    /** Downloads sample book [pkey] from the stand-in through the bookshelf's download screen. */
    fun install(pkey: String, mode: BookDownloadMode = BookDownloadMode.Full) {
        val activity = open(BookDownloadActivity::class.java, BookDownloadActivity.createIntent(app, mode))
        val viewModel = viewModelOf<BookDownloadViewModel>(activity)
        until { !viewModel.state.value.isLoading && viewModel.state.value.downloadableItems.isNotEmpty() }
        // the list gives each book its own id type (an e-book is listed under its ISBN)
        val id = viewModel.state.value.downloadableItems.firstOrNull { it.id.value == pkey }?.id ?: AppBookId(pkey)
        viewModel.onClickItem(id)
        until { viewModel.state.value.downloadableItems.none { it.id == id } }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (background work runs on its own threads), 60 s at most. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }
}
