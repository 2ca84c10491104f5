package com.jalvovan.feature.product

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.memo.edit.view.MemoEditActivity
import com.jalvovan.feature.memo.edit.viewmodel.MemoEditViewModel
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import start.Program
import start.nextStarted

/** What the product screens' tests share on top of start.Program. */
object ProductJobs {
    /** Signs in and installs the stand-in's sample books [pkeys], then forgets the screens that opened. */
    fun installed(vararg pkeys: String) {
        Program.signIn()
        pkeys.forEach { Program.install(it) }
        while (shadowOf(Program.app).nextStartedActivity != null) Unit
    }

    /** Downloads the sample e-book [isbn] through the bookshelf's download screen. */
    fun installedEbook(isbn: Isbn) {
        installed()
        Program.install(isbn.value)
    }

    /**
     * What a screen shows once turned (as the device turns) after its list has loaded: the turned
     * activity lays the loaded rows out anew.
     */
    fun textsAfterTurn(controller: ActivityController<out Activity>): List<String> =
        start.Screen(controller.recreate().get().also { Program.idle() }).texts()

    /** An activity to call navigators from, as the viewer and the search screens call them with themselves. */
    fun caller(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The next activity started, which must be [cls]. */
    fun started(cls: Class<*>): Intent = nextStarted().also { assertEquals(cls.name, it.component!!.className) }

    /** The ViewModel a fragment made for itself (by viewModels()). */
    inline fun <reified V : ViewModel> viewModelOf(fragment: Fragment): V = ViewModelProvider(fragment)[V::class.java]

    /** Runs [action] and returns the dialog it shows. */
    fun dialogOf(action: () -> Unit): Dialog {
        val before = ShadowDialog.getLatestDialog()
        action()
        var dialog: Dialog? = null
        Program.until { ShadowDialog.getLatestDialog().let { dialog = it; it != null && it !== before && it.isShowing } }
        return dialog!!
    }

    private fun listView(dialog: Dialog): ListView = when (dialog) {
        is android.app.AlertDialog -> dialog.listView
        is androidx.appcompat.app.AlertDialog -> dialog.listView!!
        else -> error("not a list dialog: $dialog")
    }

    /** Runs [action], then taps row [index] of the list dialog it shows. */
    fun choose(index: Int, action: () -> Unit) {
        listView(dialogOf(action)).performItemClick(null, index, index.toLong())
        Program.idle()
    }

    /** Runs [action] and returns the rows of the list dialog it shows, which stays open. */
    fun rows(action: () -> Unit): List<String> =
        listView(dialogOf(action)).adapter.let { adapter -> (0 until adapter.count).map { adapter.getItem(it).toString() } }

    /** Runs [action], then presses OK in the dialog it shows. */
    fun confirm(action: () -> Unit) {
        val ok: Button = when (val dialog = dialogOf(action)) {
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            else -> error("not an alert: $dialog")
        }
        ok.performClick()
        Program.idle()
    }

    /** Opens the memo editor [intent] asks for, types [text] and leaves it, which saves the memo. */
    fun writeMemo(intent: Intent, text: String) {
        assertEquals(MemoEditActivity::class.java.name, intent.component!!.className)
        val editor = Program.open(MemoEditActivity::class.java, intent)
        val viewModel = Program.viewModelOf<MemoEditViewModel>(editor)
        viewModel.onInputText(text)
        viewModel.onBackPressed()
        Program.until { editor.isFinishing }
    }

    /** Taps the control of [activity]'s Compose screen that reads [description] (its icon's content description). */
    fun tap(activity: Activity, description: String) {
        val screen = start.Screen(activity)
        Program.until { screen.clickDescribed(description) }
        Program.idle()
    }

    /** The product key the memo editor [intent] was opened for. */
    fun memoKey(intent: Intent) = ProductKey(intent.getStringExtra("product_key")!!)
}
