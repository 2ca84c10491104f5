package app.drug

import adapter.NormalArrayAdapter

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import app.AppActivity
import app.util.AppUtil

import com.jalvovan.R
import com.jalvovan.databinding.ActivityListviewBinding
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.wada811.viewbindingktx.viewBinding

import common.util.Util
import common.util.Util.ActivityType

import dagger.hilt.android.AndroidEntryPoint

import ext.domain.data.toContentValues

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class DrugDetailSearchActivity : Hilt_DrugDetailSearchActivity(R.layout.activity_listview),
    AdapterView.OnItemClickListener {

    companion object {
        private const val KEY_CONTENT_VALUES = "content_values"
        private const val KEY_SEARCH_ITEM = "search_item"
        private const val KEY_SEARCH_ITEMS = "search_items"

        /**
         * Single-condition launch; onCreate wraps the item in a one-element list.
         */
        fun createIntent(context: Context, contentValues: ContentValues, searchItem: ContentValues): Intent {
            return Intent(context, DrugDetailSearchActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putParcelable(KEY_CONTENT_VALUES, contentValues)
                        putParcelable(KEY_SEARCH_ITEM, searchItem)
                    }
                )
            }
        }

        /**
         * Multi-condition launch; the list is copied into an ArrayList because the Bundle needs
         * one for parcelable lists.
         */
        fun createIntent(context: Context, contentValues: ContentValues, searchItems: List<ContentValues>): Intent {
            return Intent(context, DrugDetailSearchActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putParcelable(KEY_CONTENT_VALUES, contentValues)
                        putParcelableArrayList(KEY_SEARCH_ITEMS, ArrayList(searchItems))
                    }
                )
            }
        }
    }

    /**
     * Throws if the Intent lacks the base row, since the title and the "pkey" query key both come
     * from it.
     */
    private val argContentValues: ContentValues get() = requireNotNull(intent.extras?.getParcelable(KEY_CONTENT_VALUES))
    private val argSearchItem: ContentValues? get() = intent.extras?.getParcelable(KEY_SEARCH_ITEM)
    private val argSearchItems: List<ContentValues>? get() = intent.extras?.getParcelableArrayList<ContentValues>(KEY_SEARCH_ITEMS)?.toList()

    private val binding: ActivityListviewBinding by viewBinding(ActivityListviewBinding::bind)
    private lateinit var adapter: NormalArrayAdapter
    lateinit var cv: ContentValues

    /**
     * Search conditions; SearchTask reads this list on every page, so it must be filled before the
     * first execute.
     */
    val searchItems = arrayListOf<DrugDetailItem>()

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    @Inject
    lateinit var todoRepository: TodoRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate; the insets listener below pads the root
        // so the toolbar and list stay clear of the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }

        // リストビュー画面の背景色を設定。
        binding.root.setBackgroundColor(resources.getColor(R.color.white, null))

        setSupportActionBar(binding.toolbar)

        adapter = NormalArrayAdapter(this)
        binding.listviewList.adapter = adapter
        binding.listviewList.onItemClickListener = this

        // 渡された値を設定
        cv = argContentValues

        // The title comes from "name" and the subtitle from "actionbarTitle"; either may be null.
        val title: String? = cv.getAsString("name")
        supportActionBar?.title = title
        supportActionBar?.subtitle = cv.getAsString("actionbarTitle")

        (argSearchItem?.let { listOf(it) } ?: argSearchItems ?: listOf()).forEach {
            val cv = it
            val item = DrugDetailItem(cv)
            searchItems += item
        }

        // cv and searchItems must be set before this call because doInBackground reads both.
        SearchTask(this@DrugDetailSearchActivity).execute()
    }

    inner class SearchTask : AsyncTask<Void, Void, List<ContentValues>> {

        private var progressDialog: ProgressDialog? = null
        /**
         * Page size of 25; the query asks for 26 rows.
         */
        val LIMIT = 20 + 5
        var offset = 0

        override fun onPreExecute() {
            progressDialog?.show()
        }

        /**
         * Used for follow-up pages; no progress dialog is created, so onPreExecute and
         * onPostExecute skip it.
         */
        constructor(offset: Int) {
            this.offset = offset
        }

        constructor(context: Context) {
            progressDialog = ProgressDialog(context).apply {
                setMessage("検索中...")
            }
        }

        /**
         * runBlocking holds the background thread until the suspend repository call returns its
         * rows.
         */
        override fun doInBackground(vararg params: Void?) = runBlocking {
            val key = ProductKey(cv.getAsString("pkey"))
            // 次ページの有無を判定するため1件多く取得する
            todoRepository.searchForDrugDetailSearch(
                key,
                searchItems.map { it.toModel() },
                LIMIT + 1,
                offset,
            ).map {
                it.toContentValues(key)
            }
        }

        override fun onPostExecute(result: List<ContentValues>?) {
            progressDialog?.dismiss()

            // A null result stops here, leaving the list unchanged.
            result ?: return

            // Only the first page resets the adapter; later pages append after rows already shown.
            if (offset == 0) {
                binding.listviewList.adapter = adapter
                adapter.clear()
            }

            val list = result.take(LIMIT).map {
                AppUtil.parseIndexData(true, it)
            }
            list.forEach {
                adapter.add(it)
            }
            // A 26th row only signals that more exist. It is never shown: 26 rows give 25 entries
            // plus a "next 25" entry.
            if (result.size > LIMIT) {
                adapter.add(adapter.Next("次の" + LIMIT + "件"))
            }
        }
    }

    /**
     * Rows are ContentValues entries or the adapter's Next marker; other items are ignored.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = binding.listviewList.getItemAtPosition(position)
        if (item is ContentValues) {
            val cv = item
            cv.putAll(cv)
            when (Util.getActivity(cv)) {
                ActivityType.CALC -> {
                }
                // APP opens AppActivity with the tapped row, and GENERICCO navigates by the row's
                // "uid".
                ActivityType.APP -> {
                    startActivity(AppActivity.createIntent(this, cv))
                }
                ActivityType.VERSION -> {
                }
                ActivityType.GENERICCO -> {
                    val uid = cv.getAsString("uid")
                    genericcoNavigator.navigate(this, uid)
                }
            }
        } else if (item is NormalArrayAdapter.Next) {
            // The Next marker is removed first, so the count equals the rows loaded. After one
            // full page it is 25, which becomes the next offset.
            adapter.remove(position)
            val offset = adapter.count
            SearchTask(offset).execute()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // 戻るボタン(左上の矢印)を設定。
            android.R.id.home -> {
                // A down and up pair is sent so the back key handling runs as for a real key
                // press. The super result is still returned.
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
