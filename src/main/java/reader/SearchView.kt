/*
 * Shows a search panel for the current book and sends a chosen hit back to the hosting screen.
 * Construction, the Enter key and touching the search image each start a SearchTask. The task
 * hides the keyboard, shows a progress bar and queries index and full-text search off the main
 * thread, then rebuilds the result list. The last query and its results live in companion fields,
 * so a new panel for the same book shows them again without re-querying. On tablets the panel
 * floats, can be dragged, and is sized by setSize.
 */
package reader

import adapter.SearchListArrayAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.infra.utility.StringConverter
import common.Common
import ext.domain.data.toMap
import kotlinx.coroutines.runBlocking
import main.App
import reader.image.EbookImageViewerActivity
import reader.pdf.EbookPdfViewerActivity

class SearchView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), View.OnKeyListener, AdapterView.OnItemClickListener {
    companion object {
        private const val TOP_POSITION = 0
        private const val TOP_POSITION_Y = 0
        // Search state is shared across instances and reset when the book changes
        private var word = ""
        private var isbn = ""
        private var name = ""
        /**
         * Result rows are string maps given to SearchListArrayAdapter; onItemClick later reads
         * their "Page" key and either "matchWord" or "Words".
         */
        private var indexList: List<Map<String, String>> = emptyList()
        private var fullList: List<Map<String, String>> = emptyList()
    }

    /**
     * Taken from the inflating context by a cast, so building this view with a non-Activity
     * context throws in init.
     */
    private var activity: Activity?
    var isTablet = false
    private var gestureDetector: GestureDetector? = null
    // Lets the floating search panel be dragged around on tablets
    private val gestureListener: SimpleOnGestureListener = object : SimpleOnGestureListener() {

        private var prevX = 0
        private var prevY = 0

        override fun onDown(e: MotionEvent): Boolean {
            prevX = 0
            prevY = 0
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val x = Math.round(e2.rawX)
            val y = Math.round(e2.rawY)
            // A zero previous coordinate marks the first scroll after onDown, so the panel does
            // not jump. Later, with prevX 300 and x 280, the difference is 20 and left shrinks by
            // 20, so the panel follows the finger.
            val differenceX = if (prevX == 0) 0 else prevX - x
            val differenceY = if (prevY == 0) 0 else prevY - y
            layout(left - differenceX, top - differenceY, right - differenceX, bottom - differenceY)
            prevX = x
            prevY = y
            return false
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search, this)
        activity = context as Activity
        isTablet = Common.isTablet(activity!!)
        if (isTablet) {
            gestureDetector = GestureDetector(context, gestureListener)
        }

        // Cached state is cleared only when the book changes. runBlocking holds the calling thread
        // until the title lookup ends, and the title is empty if no record is found.
        if (isbn != PDFInfo.isbn) {
            isbn = PDFInfo.isbn
            name = runBlocking {
                App.my.todoRepository.getContentsIncludingDeleted(ProductKey(PDFInfo.isbn)).firstOrNull()?.name ?: ""
            }
            word = ""
            indexList = listOf()
            fullList = listOf()
        }
        findViewById<TextView>(R.id.search_view_title)!!.text = name
        findViewById<EditText>(R.id.search_text)!!.setOnKeyListener(this)
        findViewById<EditText>(R.id.search_text)!!.setText(word)
        findViewById<ListView>(R.id.search_list)!!.onItemClickListener = this
        findViewById<View>(R.id.search_image)!!.setOnTouchListener(SearchButtonListener())

        SearchTask().execute()
    }

    /**
     * Width is half the shorter screen side and height is four fifths of the screen height. For
     * example, on 1200x800 this gives 400 by 640. It acts only on tablets, where it also makes the
     * panel visible.
     */
    fun setSize() {
        val activity = this.activity
        if (activity != null && isTablet) {
            val layoutParams = layoutParams
            val widthPixels: Int = Common.getWidthPixels(activity)
            val heightPixels: Int = Common.getHeightPixels(activity)
            val width: Int = if (heightPixels < widthPixels) {
                Common.getHeightPixels(activity)
            } else {
                widthPixels
            }
            layoutParams.width = width / 2
            layoutParams.height = heightPixels * 4 / 5
            setLayoutParams(layoutParams)
            visibility = View.VISIBLE
        }
    }

    /**
     * Searching on ACTION_UP gives one search per key press. Returning false leaves the key event
     * to the EditText's own handling.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                SearchTask().execute()
            }
        }
        return false
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        val activity = this.activity
        if (activity != null) {
            Common.hideSoftKeyboard(activity)
            val itemAtPosition = findViewById<ListView>(R.id.search_list)!!.getItemAtPosition(position)
            val map = itemAtPosition as Map<*, *>
            val key = map["Page"] as String
            // Prefers "matchWord" over "Words" and ignores the tap if a row has neither.
            val word = map["matchWord"] ?: map["Words"] ?: return
            // On tablets the panel hides itself after handing over the page. Otherwise the host is
            // cast to SearchActivity, so any other host throws here.
            if (isTablet) {
                when (activity) {
                    is EbookPdfViewerActivity -> (activity as EbookPdfViewerActivity).searchFinish(key, word as String)
                    is EbookImageViewerActivity -> (activity as EbookImageViewerActivity).searchFinish(key, word as String)
                }
                visibility = View.GONE
            } else {
                (activity as SearchActivity).searchFinish(key, word as String)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector != null) gestureDetector!!.onTouchEvent(event)
        // Returning true consumes every touch, so touches on the panel do not pass to views
        // beneath it.
        return true
    }

    inner class SearchButtonListener : View.OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            SearchTask().execute()
            return false
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class SearchTask : AsyncTask<Void?, Void?, Void?>() {
        override fun onPreExecute() {
            val activity = this@SearchView.activity
            if (activity == null) {
                return
            }
            Common.hideSoftKeyboard(activity)
            findViewById<View>(R.id.search_view_progress_bar)!!.visibility = View.VISIBLE
        }

        override fun doInBackground(vararg params: Void?): Void? {
            val nextWord = findViewById<EditText>(R.id.search_text)!!.text.toString()
            // An empty or unchanged word skips the repository calls. onPostExecute still rebuilds
            // the list from the cached results.
            if (nextWord != word && nextWord != "") {
                runBlocking {
                    word = nextWord
                    indexList = App.my.todoRepository.indexSearch(ProductKey(isbn), word).map { it.toMap(ProductKey(isbn), name) }
                    // Full-text rows also get the last element of the converted query, or an empty
                    // string when there is none.
                    fullList = App.my.todoRepository.fullTextSearch(ProductKey(isbn), word).map { it.toMap(ProductKey(isbn), name, StringConverter.convertStringToWords(word).lastOrNull() ?: "") }
                }
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            findViewById<View>(R.id.search_view_progress_bar)!!.visibility = View.GONE
            findViewById<ListView>(R.id.search_list)!!.adapter = SearchListArrayAdapter(context, indexList, fullList)
            // Scrolls the freshly built list back to its first row.
            findViewById<ListView>(R.id.search_list)!!.setSelectionFromTop(TOP_POSITION, TOP_POSITION_Y)
        }
    }

}
