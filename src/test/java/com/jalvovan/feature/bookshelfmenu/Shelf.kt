package com.jalvovan.feature.bookshelfmenu

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvovan.feature.tab.tab.R
import com.jalvovan.feature.tab.bookshelf.bookshelf.view.BookshelfTabFragment
import com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel
import com.jalvovan.feature.tab.bookshelf.menu.view.MenuBottomSheetDialogFragment
import com.jalvovan.feature.tab.bookshelf.menu.viewmodel.MenuViewModel
import com.jalvovan.feature.tab.other.view.OtherTabFragment
import com.jalvovan.feature.tab.other.viewmodel.OtherTabViewModel
import com.jalvovan.feature.tab.tab.view.TabActivity
import com.jalvovan.infra.database.app.AppDatabase
import com.jalvovan.infra.database.app.entity.LicenseEntity
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.LocalDateTime
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.Program

/**
 * What the bookshelf-menu job tests need beside start.Program: the tab host with its bookshelf and its
 * menu, the screens the program starts, its dialogs, and the licence rows a test begins behind.
 */
object Shelf {
    lateinit var host: TabActivity

    /**
     * Signs in and opens the tab host on its bookshelf, which syncs the purchased books from the
     * stand-in (and the licences, which the stand-in refuses); then downloads [pkeys] (a download
     * stores a licence row checked now).
     */
    fun signedInWith(vararg pkeys: String): TabActivity {
        Program.signIn()
        host = Program.open(TabActivity::class.java, TabActivity.createIntent(Program.app))
        host.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.navigation_bookshelf
        Program.idle()
        val bookshelf = ViewModelProvider(fragment<BookshelfTabFragment>(host.supportFragmentManager))[BookshelfTabViewModel::class.java]
        Program.until { bookshelf.state.value.bookItems.isNotEmpty() }
        pkeys.forEach { Program.install(it) }
        return host
    }

    /** Opens the bookshelf's menu and picks an item: the screen it starts is opened. */
    fun <A : Activity> fromMenu(pick: MenuViewModel.() -> Unit): A {
        val bookshelf = fragment<BookshelfTabFragment>(host.supportFragmentManager)
        ViewModelProvider(bookshelf)[BookshelfTabViewModel::class.java].onMenuClick()
        Program.idle()
        ViewModelProvider(fragment<MenuBottomSheetDialogFragment>(bookshelf.childFragmentManager))[MenuViewModel::class.java].pick()
        Program.until { shadowOf(Program.app).peekNextStartedActivity() != null }
        return openStarted()
    }

    /** Opens the tab host's other tab and picks an item there: the screen it starts is opened. */
    fun <A : Activity> fromOther(pick: OtherTabViewModel.() -> Unit): A {
        host.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.navigation_other
        Program.idle()
        ViewModelProvider(fragment<OtherTabFragment>(host.supportFragmentManager))[OtherTabViewModel::class.java].pick()
        Program.until { shadowOf(Program.app).peekNextStartedActivity() != null }
        return openStarted()
    }

    /** The first fragment of class [F] under [manager], at any depth. */
    inline fun <reified F : Fragment> fragment(manager: FragmentManager): F = checkNotNull(find(manager, F::class.java)) { "no ${F::class.simpleName}" }

    fun <F : Fragment> find(manager: FragmentManager, cls: Class<F>): F? = manager.fragments.firstNotNullOfOrNull {
        @Suppress("UNCHECKED_CAST")
        if (cls.isInstance(it)) it as F else find(it.childFragmentManager, cls)
    }

    /** The activity the program started last, opened as Android would open it. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> openStarted(): A {
        val intent = checkNotNull(shadowOf(Program.app).nextStartedActivity) { "nothing started" }
        return Program.open(Class.forName(intent.component!!.className) as Class<A>, intent)
    }

    /** The class name of the activity the program started last, or null when it started none. */
    fun started(): String? = startedIntent()?.component?.className

    /** The intent of the activity the program started last (taken unless [peek]), or null. */
    fun startedIntent(peek: Boolean = false): Intent? =
        shadowOf(Program.app).run { if (peek) peekNextStartedActivity() else nextStartedActivity }

    /** Presses the [which] button of the dialog shown last (a CommonAlertDialogBuilder one). */
    fun answer(which: Int = AlertDialog.BUTTON_POSITIVE): AlertDialog =
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).also {
            it.getButton(which).performClick()
            Program.idle()
        }

    /** Whether the dialog shown last is showing and titled [title]. */
    fun dialogTitled(title: String): Boolean =
        ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).title == title } == true

    /** The App's own AppDatabase (the singleton of its Dagger graph). */
    val db: AppDatabase
        get() {
            val component = (Program.app as GeneratedComponentManagerHolder).componentManager().generatedComponent()
            val field = component.javaClass.getDeclaredField("provideAppDatabaseProvider").apply { isAccessible = true }
            return (field.get(component) as Provider<*>).get() as AppDatabase
        }

    private val systemCode get() = runBlocking { Program.app.sharedPreferences.getSystemCode()!!.value }

    /** A licence row checked now, which the code reads before it opens [pkey]. */
    fun licence(pkey: String) = runBlocking { db.licenseDao().upsert(listOf(LicenseEntity(systemCode, pkey, LocalDateTime.now()))) }

    /** No licence row for [pkey], as when its licence was never checked. */
    fun dropLicence(pkey: String) = runBlocking { db.licenseDao().delete(systemCode, pkey) }
}
