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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class DrugSearchActivity : Hilt_DrugSearchActivity(R.layout.activity_listview), AdapterView.OnItemClickListener {
    private val binding by viewBinding(ActivityListviewBinding::bind)

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    @Inject
    lateinit var todoRepository: TodoRepository

    private lateinit var adapter: NormalArrayAdapter
    /**
     * Search term read from the launch arguments and passed to every search page.
     */
    var word: String = ""

    /**
     * Stays null if the repository finds no content for the argument's drug key, and a search then
     * yields an empty list.
     */
    private var drug: ContentValues? = null
    private lateinit var now: ContentValues

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        with(binding) {
            // With edge-to-edge on, the root view is padded by the system bar insets so the
            // toolbar and list are not drawn under them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(
                    left = systemBars.left,
                    top = systemBars.top,
                    right = systemBars.right,
                    bottom = systemBars.bottom
                )
                insets
            }
        }

        adapter = NormalArrayAdapter(this)
        binding.listviewList.apply {
            adapter = this@DrugSearchActivity.adapter
        }
        binding.listviewList.onItemClickListener = this

        // The arguments and drug lookup must finish before the first search starts, because
        // doInBackground reads word and drug; a missing "drug" argument throws here.
        lifecycleScope.launch {
            now = getArgContentValues()
            word = now.getAsString("word")
            drug = todoRepository.getContent(ProductKey(now.getAsString("drug")!!))?.toContentValues()
            val drugName = now.getAsString("name")
            binding.toolbar.title = drugName
            binding.toolbar.subtitle = word

            // The Context constructor gives a progress dialog and offset 0, so this first page
            // replaces the list's contents.
            SearchTask(this@DrugSearchActivity).execute()
        }
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        val selected = binding.listviewList.getItemAtPosition(position)
        if (selected is ContentValues) {
            val data = selected
            data.putAll(data)
            // Results route by activity type; CALC and VERSION rows do nothing when tapped.
            when (Util.getActivity(data)) {
                ActivityType.APP -> {
                    startActivity(AppActivity.createIntent(this, data))
                }

                ActivityType.GENERICCO -> {
                    val uid = data.getAsString("uid")
                    genericcoNavigator.navigate(this, uid)
                }

                ActivityType.CALC,
                ActivityType.VERSION,
                    -> {}
            }
        } else if (selected is NormalArrayAdapter.Next) {
            // The offset is the row count once the Next row is removed: after one full page of 25
            // results plus Next, 25 rows remain, so the next search starts at offset 25.
            adapter.remove(position)
            val offset = adapter.count
            SearchTask(offset).execute()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            // Sending a down and up back key makes the home button act like the back button.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    inner class SearchTask : AsyncTask<Void?, Void?, List<ContentValues?>?> {
        /**
         * Row offset into the search results; 0 marks the first page.
         */
        var offset: Int = 0

        // Only the initial search shows a progress dialog
        private var progressDialog: ProgressDialog? = null

        constructor(context: Context) : super() {
            progressDialog = ProgressDialog(context)
            progressDialog?.setMessage("検索中...")
        }

        constructor(offset: Int) : super() {
            this.offset = offset
        }

        override fun onPreExecute() {
            progressDialog?.show()
        }

        override fun doInBackground(vararg args: Void?): List<ContentValues?>? {
            // LIMIT + 1 rows are requested so onPostExecute can tell whether another page exists
            // without a separate count query; runBlocking is used because this already runs off
            // the main thread.
            val productKey = drug?.getAsString("pkey") ?: return emptyList()
            return runBlocking {
                todoRepository.searchForDrug(
                    ProductKey(productKey),
                    word,
                    LIMIT + 1,
                    offset
                )
                    .map { it.toContentValues(ProductKey(productKey)) }
            }
        }

        /**
         * With a null list nothing changes except that the dialog is dismissed.
         */
        override fun onPostExecute(list: List<ContentValues?>?) {
            progressDialog?.dismiss()
            if (list == null) return
            if (offset == 0) {
                binding.listviewList.apply {
                    adapter = this@DrugSearchActivity.adapter
                    this@DrugSearchActivity.adapter.clear()
                }
            }
            // Only LIMIT rows are shown; the extra row fetched is a probe. If 26 come back, 25 are
            // added plus a Next row; if 20 come back, 20 are added and no Next row.
            for (i in list.take(LIMIT)) {
                adapter.add(AppUtil.parseIndexData(true, i!!))
            }
            if (list.size > LIMIT) {
                val title = "次の" + LIMIT + "件"
                val next = adapter.Next(title)
                adapter.add(next)
            }
        }

        /**
         * Page size, shared by the query size, the shown rows and the Next row's title.
         */
        val LIMIT: Int = 25
    }

    companion object {
        private const val KEY_CONTENT_VALUES = "content_values"

        /**
         * Wraps the arguments under KEY_CONTENT_VALUES, the key getArgContentValues reads back.
         */
        fun createIntent(context: Context, contentValues: ContentValues): Intent {
            return Intent(context, DrugSearchActivity::class.java)
                .apply {
                    this.putExtras(
                        Bundle().apply {
                            putParcelable(KEY_CONTENT_VALUES, contentValues)
                        }
                    )
                }
        }
    }

    private fun getArgContentValues(): ContentValues {
        // Throws IllegalArgumentException if the activity was started without the arguments bundle
        // from createIntent.
        return requireNotNull(intent.extras?.getParcelable(KEY_CONTENT_VALUES))
    }
}
