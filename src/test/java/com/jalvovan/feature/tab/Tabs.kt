package com.jalvovan.feature.tab

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.book.BookDownloadStatus
import com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel
import com.jalvovan.feature.tab.tab.R
import com.jalvovan.feature.tab.tab.view.TabActivity
import com.jalvovan.infra.database.app.entity.ContentAccessLogEntity
import com.jalvovan.infra.database.app.entity.LicenseEntity
import com.jalvovan.infra.di.DataSourceModule
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import start.Program

/**
 * The tab host as the program reaches it: signed in, the suggestion database extracted as the
 * splash does, TabActivity started by the program's TabNavigator.
 */
object Tabs {
    val app get() = Program.app

    fun open(loginId: String = Program.LOGIN_ID, password: String = Program.PASSWORD): TabActivity {
        Program.signIn(loginId, password)
        runBlocking { app.appRepository.extractIncrementalDatabase() }
        drainStarted()
        app.tabNavigator.navigate(app)
        return Program.open(TabActivity::class.java, started()!!)
    }

    /**
     * Downloads sample books through the program's download screen and waits until the bookshelf
     * shows each of them downloaded and its own licence sync has landed: the stand-in refuses every
     * licence, so the sync clears the rows written here, and a licence a test writes afterwards stays.
     */
    fun install(vararg pkeys: String) {
        Program.signIn()
        pkeys.forEach { Program.install(it) }
        pkeys.forEach { grantLicence(it) }
        val activity = open()
        select(activity, R.id.navigation_bookshelf)
        val shelf = viewModelOf<BookshelfTabViewModel>(shown(activity))
        Program.until {
            pkeys.all { pkey ->
                shelf.state.value.bookItems.any {
                    it.book.id.value == pkey && it.downloadStatus == BookDownloadStatus.Downloaded && it.book.licenseLastCheckedDate == null
                }
            }
        }
        // Back to Home, so the next start opens on it again.
        select(activity, R.id.navigation_home)
        drainStarted()
    }

    fun select(activity: TabActivity, itemId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = itemId
        Program.idle()
    }

    /** The tab fragment the bottom navigation shows. */
    fun shown(activity: TabActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.container_view) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    inline fun <reified V : ViewModel> viewModelOf(fragment: Fragment): V = ViewModelProvider(fragment)[V::class.java]

    /** The next activity the program started, if any. */
    fun started(): Intent? {
        Program.idle()
        return shadowOf(app).nextStartedActivity
    }

    fun drainStarted() {
        while (started() != null) Unit
    }

    /** Begins behind the licence check: the row a licence sync writes, checked just now. */
    fun grantLicence(pkey: String) = withDatabase { db, systemCode ->
        db.licenseDao().upsert(listOf(LicenseEntity(systemCode, pkey, LocalDateTime.now())))
    }

    /** The access log row the viewer writes when a book is read. */
    fun readLately(pkey: String) = withDatabase { db, systemCode ->
        db.contentAccessLogDao().upsert(ContentAccessLogEntity(systemCode = systemCode, productKey = pkey, lastAccessDate = LocalDateTime.now()))
    }

    private fun withDatabase(write: suspend (com.jalvovan.infra.database.app.AppDatabase, String) -> Unit) = runBlocking {
        val systemCode = app.sharedPreferences.getSystemCode()!!.value
        val db = DataSourceModule().provideAppDatabase(app)
        try { write(db, systemCode) } finally { db.close() }
    }
}
