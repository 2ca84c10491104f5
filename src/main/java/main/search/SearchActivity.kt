package main.search

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope

import com.beardedhen.androidbootstrap.BootstrapButton
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.jalvovan.R
import com.jalvovan.databinding.ActivitySearchBinding
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.wada811.viewbindingktx.viewBinding

import common.util.Analytics
import common.util.Def
import common.util.StringUtil
import common.util.Util
import common.view.MySearchView

import dagger.hilt.android.AndroidEntryPoint

import ext.domain.data.toContentValues

import javax.inject.Inject

import kotlinx.coroutines.launch

import reader.SearchInfo

import timber.log.Timber

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(R.layout.activity_search) {

    companion object {
        private const val KEY_CONTENT_VALUES_LIST = "content_values_list"

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
         * ArrayList.
         */
        fun createIntent(context: Context, contentValuesList: List<ContentValues>): Intent =
            Intent(context, SearchActivity::class.java).apply {
                putParcelableArrayListExtra(KEY_CONTENT_VALUES_LIST, ArrayList(contentValuesList))
            }
    }

    private val binding by viewBinding(ActivitySearchBinding::bind)

    /**
     * Re-reads the intent on every access and throws IllegalArgumentException if the extra is
     * absent, so the activity must be started with createIntent.
     */
    private val argContentValuesList: List<ContentValues>
        get() = requireNotNull(intent.getParcelableArrayListExtra<ContentValues>(KEY_CONTENT_VALUES_LIST))

    @Inject
    lateinit var authRepository: AuthRepository
    @Inject
    lateinit var todoRepository: TodoRepository
    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    private var searchItem: MenuItem? = null
    private var searchView: MySearchView? = null
    private lateinit var adView: AdView
    private lateinit var adImage: ImageView
    private lateinit var closeBtn: BootstrapButton
    /**
     * Working copy of the searchable contents; goResult filters it per search and onActivityResult
     * refills it in place.
     */
    private lateinit var contents: ArrayList<ContentValues>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setSettingTitle(this, this.getString(R.string.search))
        // SearchInfo.searchType is shared global state; setting ACROSS here makes the query
        // listener take its cross-content branches.
        SearchInfo.searchType = Def.SearchType.ACROSS
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_layout, SearchHistoryFragment.newInstance())
            .commit()

        adView = binding.adView
        adImage = binding.adImage
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Only the first load reveals the banner; once adLayout is visible, later loads
                // change nothing.
                if (binding.adLayout.visibility == View.GONE) {
                    adView.visibility = View.VISIBLE
                    binding.adLayout.visibility = View.VISIBLE
                }
            }
        }
        closeBtn = binding.adClose
        // The same dialog is also reached from the menu_search_info item, which calls performClick
        // on this button.
        closeBtn.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("広告表示について")
                .setMessage("プライム会員へのご登録で広告が非表示となります。")
                .setPositiveButton("詳細") { _, _ ->
                    val url = "https://www.app.example/prime/"
                    startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(url)), 200)
                    Analytics.event(Analytics.CATEGORY_PRIME, "詳細", null)
                }
                .setNegativeButton("キャンセル") { _, _ ->
                    Analytics.event(Analytics.CATEGORY_PRIME, "キャンセル", null)
                }
                .setOnCancelListener {
                    Analytics.event(Analytics.CATEGORY_PRIME, "キャンセル", null)
                }
                .show()
        }
        // A new ArrayList, so clearing contents later leaves the list read from the intent
        // unchanged.
        contents = ArrayList(argContentValuesList)
        try {
            // isPrime only rebuilds the options menu; any exception is logged and onCreate
            // continues.
            isPrime()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Back from the search settings: reload the searchable contents
            100 -> lifecycleScope.launch {
                try {
                    val list = todoRepository.getContents().map {
                        it.toContentValues()
                    }
                    // Clearing happens only after getContents and the mapping succeed, so a failed
                    // fetch keeps the previous contents.
                    contents.clear()
                    contents.addAll(list)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Shows a chosen word in the search view and searches it; the listener is detached during
     * setQuery so the programmatic text change does not swap in the assist fragment.
     */
    fun selectWord(trim: String) {
        searchItem?.expandActionView()
        searchView?.setOnQueryTextListener(null)
        searchView?.setQuery(trim, false)
        searchView?.setOnQueryTextListener(queryTextListener)
        lifecycleScope.launch { goResult(trim) }
    }

    /**
     * Filters contents by pkey, dropping calc apps, entries Util hides, and apps the repository
     * lists as not searchable; with pkeys A, B, C and B excluded, results use A and C. Every entry
     * needs a pkey, or the !! throws. If nothing remains, a toast is shown and the word is not
     * saved; otherwise results are shown and the word is stored under ProductKey("across").
     */
    suspend fun goResult(trim: String) {
        val notSearches = todoRepository.getNotSearchApps().map { it.value }.toSet()
        val contents = contents.filter { contentValues ->
            val pkey = contentValues.getAsString("pkey")!!
            !Util.isCalcApp(pkey)
                    && Util.isShowContents(pkey)
                    && !notSearches.contains(contentValues.getAsString("pkey"))
        }

        if (contents.isEmpty()) {
            Toast.makeText(this, "検索対象コンテンツがありません", Toast.LENGTH_SHORT).show()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_layout,
                SearchResultFragment.newInstance(trim, contents)
            )
            .commit()
        todoRepository.updateSearchWords(ProductKey("across"), trim)
    }

    /**
     * The focus listener is removed while clearing focus so the view loses focus without
     * collapsing, then the collapsing listener is put back.
     */
    fun closeKeyboard() {
        searchView?.setOnQueryTextFocusChangeListener(null)
        searchView?.clearFocus()
        searchView?.setOnQueryTextFocusChangeListener(OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                searchItem?.collapseActionView()
            }
        })
    }

    private fun isPrime() {
        invalidateOptionsMenu()
    }

    /**
     * The search item is expanded right away; the cast throws if the menu's action view is not a
     * MySearchView.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.search, menu)
        searchItem = menu.findItem(R.id.menu_search)
        searchItem?.expandActionView()
        searchView = searchItem?.actionView as MySearchView
        searchView?.setOnQueryTextListener(queryTextListener)
        // Losing focus collapses the search item; closeKeyboard briefly suspends this.
        searchView?.setOnQueryTextFocusChangeListener(OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                searchItem?.collapseActionView()
            }
        })
        return true
    }

    private val queryTextListener: SearchView.OnQueryTextListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            val word = StringUtil.trim(query)

            when (SearchInfo.searchType) {
                Def.SearchType.ACROSS -> {
                    // Results are shown first; a failure there is logged and the word is still
                    // posted.
                    lifecycleScope.launch {
                        try {
                            goResult(word)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }

                        try {
                            // Only logged-in users have the word posted. On Unauthorized the user
                            // is logged out, with a logout failure only logged, sent to the login
                            // introduction and this activity is finished.
                            val isLoggedIn = authRepository.isLoggedIn()
                            if (isLoggedIn) {
                                todoRepository.postSearchWord(word)
                            }
                        } catch (e: AppException.Api.Unauthorized) {
                            try {
                                authRepository.logout()
                            } catch (logoutError: Exception) {
                                Timber.e(logoutError)
                            }
                            loginIntroductionNavigator.navigate(this@SearchActivity)
                            finish()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    // Runs synchronously, so analytics is sent before the launched coroutine
                    // finishes.
                    Util.sendAnalytics(word)
                }
                else -> {}
            }
            // Returning true marks the submit as handled by this listener.
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            when (SearchInfo.searchType) {
                Def.SearchType.ACROSS -> {
                    val word = StringUtil.trim(newText)
                    val ft = supportFragmentManager.beginTransaction()
                    // An empty trimmed query, including whitespace only, returns to history;
                    // anything else shows suggestions for the trimmed word.
                    if (word.isEmpty()) {
                        ft.replace(R.id.fragment_layout, SearchHistoryFragment.newInstance())
                    } else {
                        ft.replace(R.id.fragment_layout, SearchAssistFragment.newInstance(word))
                    }
                    ft.commit()
                }
                // The book search type passes the untrimmed text to SearchInfo's adapter instead
                // of swapping fragments.
                Def.SearchType.BOOK -> lifecycleScope.launch {
                    SearchInfo.setAdaptor(todoRepository, newText)
                }
            }
            // Returning false leaves the SearchView's default text-change handling in place.
            return false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.menu_search_info) {
            closeBtn.performClick()
        } else if (item.itemId == R.id.menu_search_setting) {
            // Request code 100 makes onActivityResult reload contents when the settings screen
            // returns.
            startActivityForResult(
                SearchSettingActivity.createIntent(this),
                100
            )
        }
        // super is called for every item, including after finish.
        return super.onOptionsItemSelected(item)
    }
}
