/*
 * Opens a book viewer screen from a ContentValues bundle passed in the intent. On a fresh start,
 * onCreate records recent access and fills that bundle with book content and a table-of-contents
 * entry. On the first onStart, it runs the trial and validity checks, then a license check that
 * calls showContent to attach AppFragment. onPause sets isReload, so later starts skip those
 * checks, and back presses go to the attached fragment.
 */
package app

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.jalvovan.R
import com.jalvovan.databinding.BlankBinding
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.eop.logger.AppBookViewerEopLogger
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.TodoRepository
import com.wada811.viewbindingktx.viewBinding
import common.util.LicenseUtil
import common.util.MyToolbarProvider
import common.util.Util
import dagger.hilt.android.AndroidEntryPoint
import app.util.AppUtil
import ext.domain.data.toContentValues
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import main.App

@AndroidEntryPoint
class AppActivity : Hilt_AppActivity(R.layout.blank), MyToolbarProvider {

    @Inject
    lateinit var appBookViewerEopLogger: AppBookViewerEopLogger

    private val binding by viewBinding(BlankBinding::bind)

    /**
     * Read from the App instance each time it is accessed, so it needs applicationContext to be
     * App.
     */
    private val authRepository: AuthRepository
        get() = (applicationContext as App).authRepository

    val todoRepository: TodoRepository
        get() = (applicationContext as App).todoRepository

    @Inject
    lateinit var historyRepository: HistoryRepository

    /**
     * Set to true in onPause and never cleared, so the checks in onStart run only before the first
     * pause.
     */
    private var isReload = false

    /**
     * Assigned on both paths of onCreate, which runs before onStart and onResume read it.
     */
    lateinit var cv: ContentValues

    /**
     * Throws if the intent was not built with createIntent or has no bundle under
     * KEY_CONTENT_VALUES.
     */
    private fun getArgContentValues(): ContentValues = requireNotNull(
        intent.extras?.getParcelable<ContentValues>(KEY_CONTENT_VALUES)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge before the fragment views are
        // created.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Pads the root by the system bar insets so the toolbar and content are not drawn under
        // the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.root.setBackgroundColor(resources.getColor(R.color.white, null))
        setSupportActionBar(binding.toolbar)

        // restore scene
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The fragment manager restored the screen, so cv is taken from the intent and the
            // lookups below are not rebuilt.
            cv = getArgContentValues()
            return
        }

        // not restored

        // bundle: base cv
        cv = getArgContentValues()

        // bundle: pkey
        val pkey = cv.getAsString("pkey")
        // bundle: name
        val name = cv.getAsString("name")
        // bundle: uid
        var uid = cv.getAsString("uid")

        // update recent book
        lifecycleScope.launch {
            // Runs without waiting, while the lookups below block; a missing pkey throws here.
            historyRepository.updateRecentAccessBook(AppBookId(pkey!!))
        }

        // fill cv with book data before showing
        runBlocking {

            // no name in bundle?
            if (TextUtils.isEmpty(name)) {
                // book content found?
                val content = todoRepository.getContent(ProductKey(pkey!!))
                // put to cv
                content?.let { cv.putAll(it.toContentValues()) }
            }

            // uid already given?
            if (TextUtils.isEmpty(uid).not()) {
                // A uid given by the caller wins, so the toc lookup and index are skipped.
                return@runBlocking
            }

            // look up toc name
            val toc = AppUtil.getTocName(pkey!!, todoRepository)

            // no toc name
            if (TextUtils.isEmpty(toc)) {
                // With no toc name, cv keeps no uid unless the caller gave one.
                return@runBlocking
            }

            // handling drug app books
            val isDrug = cv.getAsString("name")?.let { Util.isDrug(it) } ?: false

            // look up display index for toc
            val index = todoRepository.getDisplayIndex(ProductKey(pkey!!), isDrug, toc, null)

            // index found: put its values, else use toc as uid
            if (index != null) {
                // Example: with no uid given, toc "A" and no index found, cv gets uid "A"; with an
                // index, its values are merged instead.
                cv.putAll(index.toContentValues(ProductKey(pkey)))
            } else {
                cv.put("uid", toc)
            }
        }
    }

    fun showContent() {
        // Passed to LicenseUtil as showContentFunc, so the fragment is attached only if the
        // license check calls it. The tag lets onBackPressed find the fragment.
        val appFragment = AppFragment.newInstance(cv)
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout, appFragment, TAG_APPFRAGMENT)
            .commit()
    }

    override fun onStart() {
        super.onStart()

        // in reload situation, don't check reader page until (1) restore scene
        if (isReload) return

        // in trial period ?
        val pkey = cv.getAsString("pkey")
        val uid = cv.getAsString("uid")
        runBlocking {
            // The checks run in order: trial expiry, then trial uid, then validity, then license.
            // Each failing step shows a toast and finishes before the license check.
            if (todoRepository.isTrial(ProductKey(pkey!!))) {

                // trial expired
                if (Util.isTrialExpired(cv)) {
                    Toast.makeText(App.ctx, "体験版の有効期限が切れています。", Toast.LENGTH_SHORT).show()
                    finish()
                    return@runBlocking
                }

                // in trial contents check
                if (TextUtils.isEmpty(uid).not() && todoRepository.isTrialUid(ProductKey(pkey!!), uid!!)) {
                    val message = todoRepository.getTrialText(ProductKey(pkey)) ?: "体験版未収載のデータです。"
                    Toast.makeText(App.ctx, message, Toast.LENGTH_SHORT).show()
                    finish()
                    return@runBlocking
                }
            }

            // invalid book?
            if ("YES" != cv.getAsString("valid")
            ) {
                Toast.makeText(App.ctx, "コンテンツが無効化されています。", Toast.LENGTH_SHORT).show()
                finish()
                return@runBlocking
            }

            LicenseUtil().checkLicenseAndShow(
                acivity = this@AppActivity,
                pkey = pkey!!,
                authRepository = authRepository,
                todoRepository = todoRepository,
                showContentFunc = ::showContent,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, including after a reload, but only when pkey is
        // present.
        cv.getAsString("pkey")?.let {
            appBookViewerEopLogger.pageview(ProductKey(it))
        }
    }

    override fun onPause() {
        super.onPause()
        isReload = true
    }

    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentByTag(TAG_APPFRAGMENT)
        // When the fragment is attached, super is not called, so leaving the screen is up to the
        // fragment's own onBackPressed, run in a coroutine.
        if (f is AppFragment) {
            lifecycleScope.launch {
                f.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun getMyToolbar(): Toolbar = binding.toolbar as Toolbar

    companion object {

        private const val TAG_APPFRAGMENT = "app"
        private const val KEY_CONTENT_VALUES = "content_values"

        /**
         * Produces the only intent shape getArgContentValues accepts: the bundle stored under
         * KEY_CONTENT_VALUES.
         */
        fun createIntent(context: Context, contentValues: ContentValues): Intent {
            val intent = Intent(context, AppActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(KEY_CONTENT_VALUES, contentValues)
            intent.putExtras(bundle)
            return intent
        }
    }
}
