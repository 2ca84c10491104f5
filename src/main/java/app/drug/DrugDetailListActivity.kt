/*
 * Lets the user build a list of detail search conditions for one product, then starts a search
 * with them. onCreate reads the ContentValues passed in through createIntent, puts its "name" in
 * the toolbar title and adds one empty DrugDetailItem. Each row has three TextViews: one opens a
 * category chooser, one opens a text-entry dialog and one flips the include flag. Each of these
 * writes into the row's item and redraws the list. The search menu action collects the CV of every
 * item with non-empty text and passes them, with the product values, to DrugDetailSearchActivity.
 */
package app.drug

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.jalvovan.R
import com.jalvovan.databinding.ActivityListviewBinding
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.repository.TodoRepository
import com.wada811.viewbindingktx.viewBinding
import kotlinx.coroutines.launch
import main.App

/**
 * 詳細検索に関わるActivity。
 */
class DrugDetailListActivity : AppCompatActivity(R.layout.activity_listview) {

    private val binding: ActivityListviewBinding by viewBinding(ActivityListviewBinding::bind)

    private lateinit var adapter: DetailArrayAdapter
    /**
     * This is looked up through the application object on every access, so the application must be
     * App.
     */
    private val todoRepository: TodoRepository get() = (applicationContext as App).todoRepository
    private lateinit var contents: ContentValues
    /**
     * When this is null, categoryDialog loads the categories from the repository.
     */
    private var categories: List<String>? = null

    /** アダプタークラス。 */
    inner class DetailArrayAdapter(context: Context) : ArrayAdapter<DrugDetailItem>(context, R.layout.list_drug_detail) {

        private val inflater = LayoutInflater.from(context)

        /**
         * Returning false for every position makes whole rows non-clickable. Clicks are handled
         * only by the listeners getView sets on the three child views.
         */
        override fun isEnabled(position: Int): Boolean = false
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: DetailHolder
            // A new row is inflated, its three views are found by their string tags once, and a
            // DetailHolder is stored as the row's tag. Recycled rows reuse that holder.
            val view = if (convertView == null) {
                inflater.inflate(R.layout.list_drug_detail, parent, false).apply {
                    val categoryView = findViewWithTag<TextView>("category")
                    val includeView = findViewWithTag<TextView>("include")
                    val editView = findViewWithTag<TextView>("input")
                    holder = DetailHolder(categoryView, includeView, editView)
                    tag = holder
                }
            } else {
                holder = convertView.tag as DetailHolder
                convertView
            }

            val item = getItem(position)
            // When there is no item, the view is returned without being bound.
            item ?: return view

            with(holder.categoryView) {
                text = item.category
                // The string tags are only used for lookup during inflation, so replacing them
                // with the item does not affect the holder.
                tag = item
                setOnClickListener {
                    // categoryDialog is a suspend function because it may query the repository, so
                    // it is launched in the activity's lifecycle scope.
                    lifecycleScope.launch {
                        categoryDialog(item)
                    }
                }
            }

            with(holder.editView) {
                text = item.text
                tag = item
                setOnClickListener { v ->
                    editTextDialog(v as TextView, item)
                }
            }

            with(holder.includeView) {
                text = if (item.isInclude) "含む" else "含まない"
                tag = item
                setOnClickListener {
                    item.isInclude = !item.isInclude
                    // Redrawing the list updates this label between "含む" and "含まない".
                    adapter.notifyDataSetChanged()
                }
            }
            return view
        }

        /**
         * An index out of range is ignored. For example, index -1 on an empty adapter removes
         * nothing.
         */
        fun remove(index: Int) {
            if (0 <= index && index < count) {
                remove(getItem(index))
            }
        }

    }

    /** ViewHolder。 */
    private class DetailHolder(val categoryView: TextView, val includeView: TextView, val editView: TextView)

    override fun onCreate(savedInstanceState: Bundle?) {

        /**
         * Content draws behind the system bars, and the insets listener below pads the root view
         * by their sizes so the content is not covered.
         */
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }

        adapter = DetailArrayAdapter(this)
        binding.listviewList.adapter = adapter

        /**
         * Throws if the activity was started without the extra, because argContentValues uses
         * requireNotNull.
         */
        contents = argContentValues!!   // 検索を行う品目。

        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = contents.getAsString("name")
        binding.toolbar.subtitle = "詳細検索"

        /**
         * The list starts with one empty condition.
         */
        adapter.add(DrugDetailItem())
    }

    /** オプションメニュー。 */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.drug_detail, menu)
        return true
    }

    /** アクションボタンを操作する。 */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with(item) {
            when (itemId) {
                android.R.id.home -> {
                    // The home button acts like a back press by sending a matching down and up key
                    // event.
                    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                }
                R.id.menu_plus -> {
                    adapter.add(DrugDetailItem())
                }
                R.id.menu_trash -> {
                    // Removes the last row. When that was the only row (p is 0), a fresh empty
                    // item is added, so one row stays. With three rows, p is 2 and the third row
                    // is removed.
                    val p = adapter.count - 1
                    adapter.remove(p)
                    if (p == 0) {
                        adapter.add(DrugDetailItem())
                    }
                }
                R.id.menu_search -> {
                    val list = ArrayList<ContentValues>()
                    for (pos in 0 until (adapter.count)) {
                        // Only rows with non-empty text become search conditions. If every row is
                        // empty, the list stays empty and no search is started.
                        val dd = adapter.getItem(pos) as DrugDetailItem
                        if (!TextUtils.isEmpty(dd.text)) {
                            list += dd.CV
                        }
                    }
                    if (list.size > 0) {
                        // This key is written into the contents object this activity keeps, so it
                        // stays set after the search screen opens.
                        contents.put("actionbarTitle", "詳細検索")
                        startActivity(DrugDetailSearchActivity.createIntent(this@DrugDetailListActivity, contents, list))
                    }
                }
            }
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * 分類を取得して分類を選択するダイアログを表示する。
     */
    private suspend fun categoryDialog(item: DrugDetailItem) {
        // The "pkey" value from the passed contents selects which product's categories are loaded.
        val actual = categories ?: todoRepository.getDetailCategories(ProductKey(contents.getAsString("pkey")))
        AlertDialog.Builder(this)
                .setTitle("分類切り替え")
                .setItems(actual.toTypedArray()) { dialog: DialogInterface, which: Int ->
                    item.category = actual[which]
                    // The position in the shown list is stored along with the category name.
                    item.categoryIdx = which
                    adapter.notifyDataSetChanged()
                }
                .show()
    }

    /**
     * 詳細なテキストを入力する。
     */
    private fun editTextDialog(textView: TextView, item: DrugDetailItem) {

        @Suppress("deprecation")
        val editText: EditText = EditText(this).apply {
            inputType = android.text.InputType.TYPE_CLASS_TEXT // input mode -- TEXT
            setText(item.text)
            // Each edit is written into the item and the row's TextView at once, so the OK button
            // needs no listener of its own.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    (s?.toString() ?: "").let {
                        item.text = it
                        textView.text = it
                    }
                }
            })
        }

        val dialog = AlertDialog.Builder(this)
                .setTitle("${item.category}を入力")
                .setView(editText)
                .setPositiveButton(R.string.STRING_OK, null)
                .create()

        // The keyboard is requested only after the dialog is shown, once the EditText is attached
        // to a window.
        dialog.setOnShowListener {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }
        dialog.show()

    }

    private val argContentValues: ContentValues
        get() {
            val extras = intent.extras
            // A missing extras bundle or a missing value both end in requireNotNull's exception.
            return requireNotNull<ContentValues>(extras?.getParcelable(KEY_CONTENT_VALUES))
        }

    companion object {
        private const val KEY_CONTENT_VALUES = "content_values"

        /**
         * Stores the values under the same key that argContentValues reads.
         */
        fun createIntent(context: Context, contentValues: ContentValues): Intent {
            return Intent(context, DrugDetailListActivity::class.java).apply {
                val extras = Bundle()
                extras.putParcelable(KEY_CONTENT_VALUES, contentValues)
                putExtras(extras)
            }
        }
    }

}
