package reader

import android.app.Activity
import android.content.Intent
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.feature.bookdownload.view.BookDownloadActivity
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel
import com.jalvovan.feature.common.data.BookDownloadMode
import com.jalvovan.infra.database.app.entity.TrialExpirationEntity
import com.jalvovan.infra.di.DataSourceModule
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import start.Program

/** The reading tests' own steps on top of [Program]: e-books and trials downloaded, screens opened by their navigators. */
object Books {
    /** Downloads [id] (an Isbn, or a trial's AppBookId) from the stand-in through the bookshelf's download screen. */
    fun install(id: BookId, mode: BookDownloadMode = BookDownloadMode.Full) {
        val activity = Program.open(BookDownloadActivity::class.java, BookDownloadActivity.createIntent(Program.app, mode))
        val viewModel = Program.viewModelOf<BookDownloadViewModel>(activity)
        Program.until { !viewModel.state.value.isLoading && viewModel.state.value.downloadableItems.any { it.id == id } }
        // a trial is downloaded once its licence agreement is accepted
        if (mode == BookDownloadMode.Trial) viewModel.onClickTrialLicenseAgreementOk(id) else viewModel.onClickItem(id)
        Program.until { viewModel.state.value.downloadableItems.none { it.id == id } }
    }

    /** Dates the expiry that the trial download stored for [id] back to yesterday. */
    fun expireTrial(id: AppBookId) = runBlocking {
        val db = DataSourceModule().provideAppDatabase(Program.app)
        try {
            db.openHelper.writableDatabase.delete("TrialExpiration", "pkey = ?", arrayOf(id.value))
            db.trialExpirationDao().insert(TrialExpirationEntity(id.value, LocalDateTime.now().minusDays(1)))
        } finally { db.close() }
    }

    /** The intent that [navigate] starts from an activity (navigators start activities from one). */
    fun started(navigate: (Activity) -> Unit): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        navigate(host)
        return shadowOf(host).nextStartedActivity
    }

    /** The activity that [activity] starts for result [code] (earlier starts are passed over). */
    fun requested(activity: Activity, code: Int): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        Program.until {
            found = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode == code }
            found != null
        }
        return found!!
    }

    /** Plays the system giving [view] a surface of [width] x [height]; returns what it paints there. */
    fun surface(view: android.view.SurfaceView, width: Int, height: Int): PaintedSurfaceView.Holder =
        Shadow.extract<PaintedSurfaceView>(view).painted.also { it.show(width, height) }
}
