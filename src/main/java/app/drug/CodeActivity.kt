/*
 * Shows company mark images read from the app's SD subfolder as a grid of rows, five marks per
 * row, and searches drug identification codes in the database. LoadTask parses the plist of
 * prefixes into rows for CodeArrayAdapter. Tapping a mark through MarkClick selects its prefix,
 * and tapping it again runs SearchTask. Submitting a query also runs SearchTask, which swaps the
 * list over to normalAdapter and pages results 25 at a time. The shared fields prefix and
 * searchWord feed every search, and onBackPressed clears these states one step at a time.
 */
package app.drug

import adapter.NormalArrayAdapter
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.jalvovan.R
import com.jalvovan.databinding.ActivityListviewBinding
import com.wada811.viewbindingktx.viewBinding
import common.util.FileUtil
import common.util.Util
import common.util.XmlParser
import common.view.MySearchView
import db.AppDB
import java.io.File

class CodeActivity : AppCompatActivity(R.layout.activity_listview), SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {
    private val binding by viewBinding(ActivityListviewBinding::bind)

    /**
     * 識別コードセット一覧のアダプター
     */
    private lateinit var adapter: CodeArrayAdapter

    /**
     * 検索リストのアダプター
     */
    private lateinit var normalAdapter: NormalArrayAdapter

    /**
     * Intentで渡される
     */
    private lateinit var contents: ContentValues

    /**
     * contentsから抽出
     */
    private lateinit var pkey: String

    /**
     * 該当APサブフォルダ
     */
    private lateinit var sdDir: String

    /**
     * 検索アイコン
     */
    private var searchItem: MenuItem? = null

    /**
     * 検索キーワード
     */
    private var searchWord = ""

    /**
     * 識別コードセット
     */
    private var prefix: String? = null

    /**
     * When non-null, holds decoded mark bitmaps keyed by prefix, so getMarkBitmap can skip
     * decoding the file again.
     */
    private var imageCache: MutableMap<String, Bitmap>? = null

    /**
     * One listener is shared by every icon view; it finds the clicked mark through the CodeItem
     * stored in that view's tag.
     */
    private val markClicklistner = MarkClick()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = CodeArrayAdapter(this)
        binding.listviewList.adapter = adapter
        binding.listviewList.onItemClickListener = this
        // Built now but only attached to the list once a search finishes.
        normalAdapter = NormalArrayAdapter(this)

        contents = Util.getCV(intent)
        pkey = contents.getAsString("pkey")
        // Paths are built by plain concatenation with this value, as in "MARK/" and
        // "companyMark.plist", so it is expected to end with a separator.
        sdDir = FileUtil.getAppSDDir(pkey)

        binding.listviewToolbar.setTitleAndSubtitle(this, contents.getAsString("name") ?: "", "識別コード検索")

        // Rows appear only when the background load finishes.
        LoadTask().execute()
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Nothing is searched while typing; a search runs only on submit.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // The selected prefix is kept, so the search combines the chosen mark with the typed word.
        searchWord = query
        SearchTask().execute()
        return false
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = binding.listviewList.getItemAtPosition(position)
        if (item is ContentValues) {
            // Copies the activity's own values into the row, overwriting any keys they share,
            // before opening the screen chosen by Util.getActivity.
            item.putAll(contents)

            Intent(this, Util.getActivity(item)).run {
                putExtras(Util.setCV(item))
                startActivity(this)
            }
        } else if (item is NormalArrayAdapter.Next) {
            // The "next" row is removed first, so the count equals the results shown; for example,
            // after 25 rows the next page starts at offset 25.
            normalAdapter.remove(position)
            SearchTask(normalAdapter.count).execute()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.code, menu)
        searchItem = menu.findItem(R.id.menu_search)
        (searchItem?.actionView as MySearchView).run {
            queryHint = "コードを入力"
            setOnQueryTextListener(this@CodeActivity)
        }
        return true
    }

    override fun onBackPressed() {
        when {
            // Back undoes states in this order: close the search field, return from results to the
            // mark grid (the prefix stays), clear the selected mark, and then leave the activity.
            searchItem.run { this != null && isActionViewExpanded } -> {
                searchItem!!.collapseActionView()
            }

            binding.listviewList.adapter is NormalArrayAdapter -> {
                searchWord = ""
                binding.listviewList.adapter = adapter
                binding.listviewToolbar.subtitle = "識別コード検索"
            }

            prefix != null -> {
                prefix = null
                adapter.notifyDataSetChanged()
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar's up button through the same back-key path, so it unwinds the same
            // states.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }

    private class CodeHolder {
        /**
         * Five slots, to match the five marks per row that LoadTask builds.
         */
        var iconViews = arrayOfNulls<ImageView>(5)
    }

    private inner class CodeArrayAdapter(context: Context) : ArrayAdapter<List<CodeItem>>(context, R.layout.list_code) {
        private val inflater = LayoutInflater.from(context)

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            var view = view
            lateinit var holder: CodeHolder
            if (view == null) {
                view = inflater.inflate(R.layout.list_code, parent, false)
                holder = CodeHolder()
                for (i in holder.iconViews.indices) {
                    // Each icon is found by its tag "icon1" to "icon5" in the row layout.
                    holder.iconViews[i] = view.findViewWithTag("icon" + (i + 1))
                    holder.iconViews[i]?.setOnClickListener(markClicklistner)
                }
                view.tag = holder
            } else {
                holder = view.tag as CodeHolder
            }
            for (i in holder.iconViews.indices) {
                // Every slot is hidden first because a recycled row may have held more marks than
                // this one, such as a short last row.
                holder.iconViews[i]?.visibility = View.GONE
            }
            val items = getItem(position)
            if (items != null) {
                for ((i, item) in items.withIndex()) {
                    val iv = holder.iconViews[i]
                    if (iv != null) {
                        iv.visibility = View.VISIBLE
                        iv.setImageBitmap(getMarkBitmap(item))
                        // The icon's tag now holds the CodeItem, and MarkClick reads it from
                        // there; the holder stays on the row view's tag.
                        iv.tag = item
                        // Only the selected mark gets a border; "nothing" is never highlighted.
                        if (prefix == null || prefix == "nothing" || prefix != item.prefix) {
                            iv.background = null
                        } else {
                            iv.setBackgroundResource(R.drawable.view_border)
                        }
                    }
                }
            }
            return view!!
        }

        override fun isEnabled(position: Int): Boolean {
            // Rows cannot be clicked as a whole; only the individual icons respond.
            return false
        }
    }

    private inner class CodeItem internal constructor(var prefix: String) {
        var file: File

        init {
            // The mark image path is sdDir + "MARK/" + prefix + ".png".
            file = File("${sdDir}MARK/$prefix.png")
        }
    }

    private fun getMarkBitmap(item: CodeItem): Bitmap? {
        val cacheImage = imageCache?.get(item.prefix)
        if (cacheImage != null) {
            return cacheImage
        } else {
            val options = BitmapFactory.Options()
            // RGB_565 uses two bytes per pixel and drops the alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            return if (item.file.exists()) {
                val bitmap = BitmapFactory.decodeFile(item.file.absolutePath, options)
                imageCache?.put(item.prefix, bitmap)
                bitmap
            } else {
                // With no file the icon shows no image, and nothing is cached.
                null
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private inner class LoadTask : AsyncTask<Void?, Void?, List<List<CodeItem>>?>() {
        private var isError = false

        override fun doInBackground(vararg params: Void?): List<List<CodeItem>>? {
            val file = File("${sdDir}companyMark.plist")
            if (!file.exists()) {
                isError = true
                // A missing plist or a parse failure sets isError, and onPostExecute then shows a
                // toast in place of rows.
                return null
            }
            val prefixies: ArrayList<String>
            try {
                prefixies = XmlParser.getBigCategoryPlist(file)
            } catch (e: Exception) {
                isError = true
                return null
            }
            val ret = ArrayList<List<CodeItem>>()
            var rows = ArrayList<CodeItem>()
            for (prefix in prefixies) {
                rows.add(CodeItem(prefix))
                // Groups prefixes into rows of five; for example, 12 prefixes give rows of 5, 5
                // and 2.
                if (rows.size == 5) {
                    ret.add(rows)
                    rows = ArrayList()
                }
            }
            if (rows.isNotEmpty()) {
                ret.add(rows)
            }
            return ret
        }

        override fun onPostExecute(items: List<List<CodeItem>>?) {
            if (!isError) {
                adapter.addAll(items)
            } else {
                Toast.makeText(this@CodeActivity, "読み込みに失敗しました。", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private inner class MarkClick : View.OnClickListener {
        override fun onClick(view: View) {
            val item = view.tag as CodeItem
            // A tap on the already selected mark runs the search with the current word, which may
            // be empty. Any other tap only changes the selection.
            if (prefix != null && prefix == item.prefix) {
                SearchTask().execute()
            } else {
                // The "nothing" mark clears the selection instead of becoming a prefix.
                prefix = if (item.prefix == "nothing") null else item.prefix
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * 非同期の検索タスク。
     */
    @SuppressLint("StaticFieldLeak")
    private inner class SearchTask(
        /**
         * 検索結果の取得開始位置
         */
        private val offset: Int = 0
        ) : AsyncTask<Void?, Void?, List<ContentValues>>() {

        override fun doInBackground(vararg params: Void?): List<ContentValues> {
            val pkey = contents.getAsString("pkey")

            // Asks for 26 rows; the extra row only shows that another page exists and is never
            // displayed.
            return AppDB.drugCodeSearch(pkey, prefix, searchWord, 25 + 1, offset)
        }

        override fun onPostExecute(items: List<ContentValues>) {
            // An offset of 0 means a new search, so the results list replaces the mark grid and
            // old results are cleared; later pages are appended.
            if (offset == 0) {
                binding.listviewList.adapter = normalAdapter
                normalAdapter.clear()
            }
            for (item in items.take(25)) {
                item.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
                item.put("title", item.getAsString("print") + ":" + item.getAsString("kanji"))
                item.put("preview", item.getAsString("parent"))
                normalAdapter.add(item)
            }
            // For example, with 26 rows returned, 25 are shown followed by a "next 25" row; with
            // 25 or fewer, no such row is added.
            if (items.size > 25) {
                val next = normalAdapter.Next("次の25件")
                normalAdapter.add(next)
            }
            searchItem?.run {
                if (isActionViewExpanded) {
                    collapseActionView()
                    // The subtitle changes only for a non-empty word, so a search started from a
                    // mark keeps the previous subtitle.
                    if (!TextUtils.isEmpty(searchWord)) {
                        binding.listviewToolbar.subtitle= searchWord
                    }
                }
            }
        }
    }
}
