/*
 * Shows an image-based ebook in a ViewPager, with a seek bar, search, in-book links, sticky notes
 * and a back history. onCreate checks that the product exists and is installed, then passes
 * showContent to the license check as its callback; showContent builds the views and the pager.
 * Most state lives in the shared PDFInfo object: the current isbn, page counts, spread mode,
 * highlight, stickies and local history. The activity keeps only nowPage, the page number on
 * screen, which onPageSelected updates from each pager position. Every switch to another book
 * calls PDFInfo.setInfo first, then resets the seek bar max and the adapter, and only then sets
 * the position, so the pager reads the new book.
 */
package reader.image

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.eop.logger.EbookViewerEopLogger
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.feature.common.data.StickyEditMode
import com.jalvovan.feature.sticky.edit.view.StickyEditActivity
import common.Common
import common.util.Def
import common.util.LicenseUtil
import dagger.hilt.android.AndroidEntryPoint
import ext.domain.data.toContentValues
import java.util.EventObject
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import reader.EbookAboutActivity
import reader.MyAudioPlayer
import reader.MyVideoView
import reader.PDFInfo
import reader.SearchView
import reader.StickyView
import reader.StickyViewListener
import reader.pdf.EbookPdfViewerActivity
import timber.log.Timber

/**
 * Receives its own seek bar and page-change callbacks, and sticky drag and double-tap callbacks as
 * a StickyViewListener.
 */
@AndroidEntryPoint
class EbookImageViewerActivity : Hilt_EbookImageViewerActivity(), StickyViewListener, SeekBar.OnSeekBarChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Created in showContent and null before it, so link and key handling reach it only through
     * safe calls.
     */
    private var myAudioPlayer: MyAudioPlayer? = null
    /**
     * A page number, not a pager position; convert it with PDFInfo.pageToFragmentIdx before
     * calling setCurrentItem.
     */
    private var nowPage = 0
    /**
     * When false, the next onPageSelected skips pushing nowPage into the local history and then
     * sets this back to true. It is cleared before jumps whose previous page is already recorded.
     */
    private var isSaveLocalHistory: Boolean = false
    var stickyFrame: FrameLayout? = null
    /**
     * Replaced in movePage and onConfigurationChanged; book switches re-set this same instance.
     */
    private var pagerAdapter: ImageMyFragmentPagerAdapter? = null

    /**
     * Set from the launch extras at the start of onCreate, and not changed when links switch
     * PDFInfo to another isbn.
     */
    var pkey: String = ""

    /**
     * True when launched with a search word; then the back key goes to the default handling
     * instead of btnBack.
     */
    private var isSearched = false

    @Inject
    lateinit var todoRepository: TodoRepository

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var ebookViewerEopLogger: EbookViewerEopLogger

    @Inject
    lateinit var historyRepository: HistoryRepository

    var viewPager: ImageMyViewPager? = null
    var seekBar: SeekBar? = null
    var searchView: SearchView? = null
    var myVideoView: MyVideoView? = null
    var movieAlert: AlertDialog.Builder? = null
    /**
     * Keys for the launch extras; createIntent writes the same strings as literals, so both places
     * must change together.
     */
    private val KEY_PRODUCT_KEY = "product_key"
    private val KEY_WORD = "word"
    private val KEY_PAGE = "page"
    private val KEY_NOMBRE = "nombre"

    /**
     * Throws IllegalArgumentException when the product key extra is missing. It is read again on
     * every access, including in onResume.
     */
    private val getArgProductKey: ProductKey get() = intent.extras?.getString(KEY_PRODUCT_KEY)?.let { ProductKey(it) } ?: throw IllegalArgumentException("Required value was null.")
    private val getArgWord: String? get() = intent.extras?.getString(KEY_WORD)
    private val getArgPage: String? get() = intent.extras?.getString(KEY_PAGE)
    private val getArgNombre: String? get() = intent.extras?.getString(KEY_NOMBRE)

    companion object {
        // A null word, page or nombre is stored as null and read back as null by the getters.
        fun createIntent(context: Context, productKey: ProductKey, word: String?, page: String?, nombre: String?): Intent {
            Intent(context, EbookImageViewerActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString("product_key", productKey.value)
                bundle.putString("word", word)
                bundle.putString("page", page)
                bundle.putString("nombre", nombre)
                putExtras(bundle)
                return this
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // runBlocking holds the main thread until the repository calls finish, so the dialogs and
        // the license check are started before onCreate returns.
        runBlocking {
            pkey = getArgProductKey.value

            // When no row is found, the empty ContentValues gives a null name, so the first dialog
            // is shown.
            val contents = todoRepository.getContentsIncludingDeleted(ProductKey(pkey)).firstOrNull()?.toContentValues() ?: ContentValues()

            val name = contents.getAsString("name")
            // The dialogs cannot be cancelled, and OK finishes the activity. Returning from
            // runBlocking skips the history update and the license check, so showContent never
            // runs.
            if (TextUtils.isEmpty(name)) {
                AlertDialog.Builder(this@EbookImageViewerActivity)
                    .setCancelable(false)
                    .setMessage("対象コンテンツがインストールされていません。")
                    .setPositiveButton("OK") { _, _ ->
                        finish()
                    }
                    .show()
                return@runBlocking
            }

            val isInstalled = todoRepository.isInstalled(getArgProductKey)
            if (!isInstalled) {
                AlertDialog.Builder(this@EbookImageViewerActivity)
                    .setCancelable(false)
                    .setMessage("コンテンツが削除されています。")
                    .setPositiveButton("OK") { _, _ ->
                        finish()
                    }
                    .show()
                return@runBlocking
            }

            // Reached only after both checks pass.
            historyRepository.updateRecentAccessBook(Isbn(pkey))

            // The view is built only when checkLicenseAndShow calls this callback.
            val callback = this@EbookImageViewerActivity::showContent
            val licenseUtil = LicenseUtil()
            licenseUtil.checkLicenseAndShow(this@EbookImageViewerActivity, pkey, authRepository, todoRepository, callback)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view each time the activity resumes, not once per page turned.
        ebookViewerEopLogger.pageview(getArgProductKey)
    }

    fun nextPage(page: Int) {
        movePage(page)
    }

    /**
     * Negates the step, so backPage(2) moves exactly like nextPage(-2).
     */
    fun backPage(page: Int) {
        movePage(page * -1)
    }

    /**
     * Builds a fresh adapter before moving. The step is counted in page numbers from nowPage and
     * negated when PDFInfo.isLeft; for example, nowPage 10 with nextPage(1) and isLeft goes to
     * page 9.
     */
    private fun movePage(page: Int) {
        pagerAdapter = ImageMyFragmentPagerAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter
        val flipDirection = if (PDFInfo.isLeft) page * -1
        else page
        val item = PDFInfo.pageToFragmentIdx(nowPage + flipDirection)
        viewPager?.setCurrentItem(item, false)
        // Calling onPageSelected here keeps nowPage, the title and the seek bar in step with the
        // pager.
        if (item == 0) {
            onPageSelected(0)
        }
    }

    /**
     * PDFInfo.setInfo runs before the start page is worked out and before the adapter is made.
     */
    fun showContent() {
        isSearched = getArgWord != null
        // 開くコンテンツの設定
        PDFInfo.setInfo(this@EbookImageViewerActivity, pkey, todoRepository)
        // pageNumber takes the nombre and page extras and suspends, so it is run blocking here.
        nowPage = runBlocking {
            pageNumber(getArgNombre, getArgPage)
        }
        PDFInfo.setHighlight(getArgWord)

        setContentView(R.layout.activity_ebook_image_viewer)

        // Pads the root by the system bar insets, because onCreate turned on edge-to-edge drawing.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        viewPager = findViewById(R.id.view_pager)
        seekBar = findViewById(R.id.seek_bar)
        searchView = findViewById(R.id.search_view)
        myVideoView = findViewById(R.id.my_video_view)
        stickyFrame = findViewById(R.id.sticky_frame)

        viewPager?.addOnPageChangeListener(this)
        seekBar?.setOnSeekBarChangeListener(this)
        pagerAdapter = ImageMyFragmentPagerAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter
        // Positions run from 0 to fragmentPageMax - 1, so each seek bar value maps to exactly one
        // pager position.
        seekBar?.max =  PDFInfo.fragmentPageMax - 1
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
        // As in movePage: index 0 of a fresh adapter fires no page-change callback, which arms the history.
        if (viewPager?.currentItem == 0) onPageSelected(0)
        // A new listener is made per button; every one branches on the clicked view id.
        findViewById<View>(R.id.info)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.home)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.back)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.toc)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.index)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.link)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.search)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.sticky)!!.setOnClickListener(BtnClickListener())

        movieAlert = AlertDialog.Builder(this)
            .setTitle(R.string.SelectMovieTitle)
            .setCancelable(true)
        movieAlert?.create()

        myAudioPlayer = MyAudioPlayer()
        // Runs last, after stickyFrame has been found.
        setSticky()
    }

    fun touchLink(urlStr: String) {
        val item = urlStr.split("://".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // ページ指定リンクの時は lengthは１
        if (item.size == 1) {
            try {
                // A non-number throws NumberFormatException before the jump, so the error dialog
                // shows and no history is added.
                viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(urlStr.toInt()), false)
                // 履歴保存
                addHistoryDB()
            } catch (e: NumberFormatException) {
                val alert = AlertDialog.Builder(this@EbookImageViewerActivity)
                alert.setTitle("エラー").setMessage("無効なリンクです。").setPositiveButton(R.string.STRING_OK, null).show()
                return
            }
            return
        }
        // The scheme is lowercased and matched with startsWith, so "HTTPS" also counts as http.
        // Links with any other scheme do nothing.
        val type = item[0].lowercase(Locale.ROOT)
        when {
            type.startsWith("movie") -> {
                // Movie and audio work runs in lifecycleScope, which is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    touchLinkMovie(urlStr)
                }
            }

            type.startsWith("audio") -> {
                lifecycleScope.launch {
                    myAudioPlayer?.setPath(Regex("audio://").replace(item[1], ""), appRepository)
                }
            }

            type.startsWith("http") -> {
                // Stops playing media before leaving for the browser.
                cancelMedia()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr))
                startActivity(intent)
            }

            type.startsWith("isbn") -> {
                val item2 = item[1].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val isbn = Regex("-").replace(item2[0], "")
                // An empty name means no row exists for that key, which is treated as not
                // installed.
                val title = runBlocking {
                    todoRepository.getContentsIncludingDeleted(ProductKey(isbn)).firstOrNull()?.name.orEmpty()
                }
                if (title != "") {
                    val page = if (item2.size == 2) {
                        // A fragment that is not a number shows the error and returns before any
                        // state changes.
                        item2[1].toIntOrNull()?.minus(1) ?: run {
                            val alert = AlertDialog.Builder(this@EbookImageViewerActivity)
                            alert.setTitle("エラー").setMessage("無効なリンクです。").setPositiveButton(R.string.STRING_OK, null).show()
                            return
                        }
                    } else {
                        0
                    }
                    // Order matters here. The history row and the local history are saved for the
                    // old book and nowPage before setInfo switches PDFInfo. isSaveLocalHistory is
                    // then cleared so the coming onPageSelected does not push the old page again.
                    cancelMedia()
                    addHistoryDB()
                    PDFInfo.addLocalHistory(nowPage)
                    isSaveLocalHistory = false
                    PDFInfo.setInfo(this@EbookImageViewerActivity, isbn, todoRepository)
                    nowPage = page
                    seekBar?.max = PDFInfo.fragmentPageMax - 1
                    // The same adapter is set again so the pager reloads its pages from the new
                    // book.
                    viewPager?.adapter = pagerAdapter
                    viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
                } else {
                    val alert = AlertDialog.Builder(this@EbookImageViewerActivity)
                    alert.setMessage("未インストールのコンテンツへのリンクです。").setPositiveButton(R.string.STRING_OK, null).show()
                }
            }
        }
    }

    /**
     * Writes a history row only when the page has a title. nowPage indexes pageInfoArray directly,
     * and each call uses a fresh random UUID as the id.
     */
    private fun addHistoryDB() = runBlocking {
        val page = PDFInfo.pageInfoArray.get(nowPage)
        val id = UUID.randomUUID().toString()
        if (!TextUtils.isEmpty(page.title)) {
            todoRepository.addHistory(
                ProductKey(PDFInfo.isbn),
                id,
                page.title,
                nowPage.toString(),
                page.nombre
            )
        }
    }

    /**
     * With null fields, as before showContent runs, this does nothing.
     */
    fun cancelMedia() {
        myVideoView?.stopMovie()
        myAudioPlayer?.stopAudio()
    }

    fun finishMovie() {
        Common.LOG("test")
    }

    /**
     * The highlight is cleared so it does not stay in the shared PDFInfo after this screen closes.
     */
    override fun finish() {
        cancelMedia()
        PDFInfo.highlightInfo = null
        super.finish()
    }

    // 画面を回転させた時
    override fun onConfigurationChanged(newConfig: Configuration) {
        // After PDFInfo.setSpread, the pager gets a new adapter and the seek bar a new max,
        // because positions can map to pages differently in the new orientation.
        super.onConfigurationChanged(newConfig)
        PDFInfo.setSpread(this, todoRepository)
        pagerAdapter = ImageMyFragmentPagerAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter
        seekBar?.max = PDFInfo.fragmentPageMax - 1
        var item = PDFInfo.pageToFragmentIdx(nowPage)
        // 対応する見開きページに移動
        if (PDFInfo.pageMax % 2 == 0 && PDFInfo.isLeft) {
            item = if (PDFInfo.isSpread) {
                item + 1
            } else {
                item - 1
            }
        }
        viewPager?.setCurrentItem(item, false)
        if (searchView?.visibility == View.VISIBLE) {
            searchView?.setSize()
        }
    }

    /**
     * Only updates the title preview while dragging; the page itself changes in
     * onStopTrackingTouch.
     */
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        val page = PDFInfo.fragmentIdxToPage(bar.progress)
        findViewById<TextView>(R.id.page_title)!!.text = PDFInfo.getPageTitle(page)
    }

    override fun onStartTrackingTouch(bar: SeekBar) {

    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        // Converts the progress to a page and back to a position, so the pager lands on the
        // position that page maps to.
        val page = PDFInfo.fragmentIdxToPage(bar.progress)
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(page), false)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Runs on every page change, including jumps from links, search, history and the seek bar. It
     * pushes the page being left unless the flag was cleared, and saves the new page as the last
     * page in the background.
     */
    override fun onPageSelected(position: Int) {
        if (isSaveLocalHistory) {
            PDFInfo.addLocalHistory(nowPage)
        } else {
            isSaveLocalHistory = true
        }
        // nowPage is updated only after the push, so the history gets the page being left.
        nowPage = PDFInfo.fragmentIdxToPage(position)
        findViewById<TextView>(R.id.page_title)!!.text = PDFInfo.getPageTitle(nowPage)
        seekBar?.progress = position
        setSticky()
        lifecycleScope.launch {
            todoRepository.setLastPage(nowPage, ProductKey(PDFInfo.isbn))
        }
    }

    /**
     * Back returns false after btnBack, so the default back action does not run; when isSearched
     * is true, the branch does nothing and super handles the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> if (!isSearched) {
                btnBack()
                return false
            }

            KeyEvent.KEYCODE_MENU -> {
                toggleMenu()
                return false
            }

            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN ->
                if (myVideoView?.isPlaying() != true && myAudioPlayer?.isPlaying() != true) {
                    var index = PDFInfo.pageToFragmentIdx(nowPage)
                    // Volume down moves one pager position forward and volume up one back.
                    index = if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        index + 1
                    } else {
                        index - 1
                    }
                    if (index >= 0 && index <= PDFInfo.fragmentPageMax) {
                        viewPager?.setCurrentItem(index, false)
                    }
                    return true
                }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shows or hides the info button and the tool bar together, following the info button's
     * current state.
     */
    fun toggleMenu() {
        val info = findViewById<View>(R.id.info)!!
        val visibility = if (info.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        info.visibility = visibility
        findViewById<View>(R.id.tool_bar)!!.visibility = visibility
    }

    /**
     * Steps are checked in order. A null search view means showContent never ran, so the activity
     * just finishes. An open search panel is closed. Otherwise the latest local history entry is
     * used, and an empty history closes with RESULT_OK.
     */
    private fun btnBack() {
        if (searchView == null) {
            finish()
            return
        }
        if (searchView?.visibility == View.VISIBLE) {
            searchView?.visibility = View.GONE
            return
        }
        val history = PDFInfo.getLocalHistory(true)
        if (history == null) {
            setResult(RESULT_OK, Intent())
            finish()
            return
        }
        // Cleared so the jump back does not push the current page into the history again.
        isSaveLocalHistory = false
        if (history.isbn == PDFInfo.isbn) {
            viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(history.page), false)
        } else {
            cancelMedia()
            // Entries for EBOOK-type books open in the PDF viewer, and this activity stays open
            // beneath it.
            if (Common.getBookType(history.isbn) === Common.BookType.EBOOK) {
                val intent = EbookPdfViewerActivity.createIntent(this, ProductKey(history.isbn), null, history.page.toString(), null)
                startActivity(intent)
                return
            }
            PDFInfo.setInfo(this@EbookImageViewerActivity, history.isbn, todoRepository)
            nowPage = history.page
            seekBar?.max = PDFInfo.fragmentPageMax - 1
            viewPager?.setAdapter(pagerAdapter)
            viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
        }
    }

    fun reload() {
        // The link button image shows whether colour links or other links are on. Setting the
        // adapter again redraws the pages at nowPage.
        val id = if (!PDFInfo.isColorLink && !PDFInfo.isOtherLink) {
            R.drawable.btn_link2
        } else {
            R.drawable.btn_link_plus2
        }
        val linkBtn = findViewById<ImageView>(R.id.link)!!
        linkBtn.setImageResource(id)
        viewPager?.setAdapter(pagerAdapter)
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
    }

    /**
     * Jumps as the user types. Each text change looks up the code with findKeyword, blocking the
     * main thread, then moves to its page and highlights its kanji. Codes with no match or no page
     * do nothing, and the dialog's OK only closes it.
     */
    fun codeSearch() {
        val dialog = AlertDialog.Builder(this)
        val factory = LayoutInflater.from(this)
        val view = factory.inflate(R.layout.code_search_dialog, null)
        val codeEdit = view.findViewById<EditText>(R.id.CodeEdit)!!
        codeEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val code = s.toString()
                if (!TextUtils.isEmpty(code)) {
                    val keyword = runBlocking {
                        findKeyword(code)
                    }
                    if (keyword != null) {
                        val page = keyword.page
                        if (page != null) {
                            if (nowPage != page) {
                                viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(page), false)
                            }
                            PDFInfo.setHighlight(keyword.kanji)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        dialog.setPositiveButton("OK", null).setView(view).show()
    }

    // 検索コンテンツを開く
    fun searchFinish(page: String?, word: String?) {
        // page must be a non-null number string, otherwise this throws.
        val jumpPage = page!!.toInt()
        PDFInfo.setHighlight(word)
        if (nowPage != jumpPage) {
            viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(jumpPage), false)
        }
    }

    // 戻ってきた時
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results without data are ignored, even ones with RESULT_OK.
        if (intent == null) return
        if (requestCode == Def.RQCODE_STICKY_ADD && resultCode == RESULT_OK) { // 登録
            val bundle = intent.extras
            if (bundle != null) {
                val id = bundle.getString("id")
                val text = bundle.getString("text")
                val bgColor = bundle.getString("bgColor")
                val x = bundle.getInt("x")
                val y = bundle.getInt("y")
                val sticky = StickyView(this, id!!, text!!, bgColor!!, x, y)
                sticky.addListener(this)
                // Reloads the stickies into PDFInfo and redraws the ones on nowPage.
                PDFInfo.loadSticky()
                setSticky()
            }
        } else if (requestCode == Def.RQCODE_STICKY_EDIT && resultCode == RESULT_OK) { // 編集
            PDFInfo.loadSticky()
            setSticky()
        } else if (requestCode == Def.RQCODE_SEARCH && resultCode == RESULT_OK) {// 検索
            val bundle = intent.extras
            if (bundle != null) {
                val page = bundle.getString("Page")
                val word = bundle.getString("Word")
                searchFinish(page, word)
            }
        } else if (requestCode == Def.RQCODE_RELATED && resultCode == RESULT_OK) { // 別コンテンツへの外部リンク
            val bundle = intent.extras
            if (bundle != null) {
                // Uses the same order as an isbn link: push the current page, clear the flag, then
                // switch books. The page extra must be a number string.
                PDFInfo.addLocalHistory(nowPage)
                isSaveLocalHistory = false
                val isbn = bundle.getString("isbn")
                if (isbn != null) {
                    PDFInfo.setInfo(this@EbookImageViewerActivity, isbn, todoRepository)
                    nowPage = bundle.getString("page")!!.toInt()
                    PDFInfo.setHighlight(bundle.getString("word"))
                    seekBar?.max = PDFInfo.fragmentPageMax - 1
                    viewPager?.setAdapter(pagerAdapter)
                    viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
                }
            }
        }
    }

    /**
     * Clears the frame every time, so no stickies show outside single-page mode. Only stickies
     * whose Page equals nowPage are drawn. Entries missing any of X, Y, Id, Text or Color are
     * skipped, and Page, X and Y must parse as Int or toInt throws.
     */
    private fun setSticky() {
        stickyFrame?.removeAllViews()
        if (!PDFInfo.isSinglePage) return
        PDFInfo.stickies?.let {
            it.filter { sticky -> sticky["Page"]?.toInt() == nowPage }
                .forEach { sticky ->
                    val x = sticky["X"] ?: return@forEach
                    val y = sticky["Y"] ?: return@forEach
                    val id = sticky["Id"] ?: return@forEach
                    val text = sticky["Text"] ?: return@forEach
                    val color = sticky["Color"] ?: return@forEach
                    val v = StickyView(this, id, text, color, x.toInt(), y.toInt())
                    v.addListener(this)
                    stickyFrame?.addView(v)
                }
        }
    }


    /**
     * One click handler for all the toolbar buttons, chosen by view id.
     */
    inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val viewId = v.id
            if (viewId == R.id.info) {
                cancelMedia()
                val intent = EbookAboutActivity.createIntent(this@EbookImageViewerActivity, Isbn(PDFInfo.isbn))
                startActivity(intent)
            } else if (viewId == R.id.home) {
                // Clears the shared history before closing with RESULT_OK.
                PDFInfo.histories.clear()
                setResult(RESULT_OK, Intent())
                finish()
            } else if (viewId == R.id.back) {
                btnBack()
            } else if (viewId == R.id.toc) {
                // The table of contents jump happens only when toc is below pageMax and is not the
                // current page. The index jump also needs related to be above 0.
                if (PDFInfo.toc < PDFInfo.pageMax) {
                    if (PDFInfo.toc != nowPage) {
                        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(PDFInfo.toc), false)
                    }
                }
            } else if (viewId == R.id.index) {
                if (PDFInfo.related > 0 && PDFInfo.related < PDFInfo.pageMax && PDFInfo.related != nowPage) {
                    viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(PDFInfo.related), false)
                }
            } else if (viewId == R.id.link) {
                AlertDialog.Builder(this@EbookImageViewerActivity)
                    .setItems(PDFInfo.linkDialogItems) { _, which -> lifecycleScope.launch { toggleLink(which) } }.show()
            } else if (viewId == R.id.search) {
                lifecycleScope.launch { showSearch() }
            } else if (viewId == R.id.sticky) {
                // Ties the new sticky to nowPage with that page's nombre and title; the result
                // returns to onActivityResult as RQCODE_STICKY_ADD.
                val create = StickyEditMode.Create(nowPage, PDFInfo.pageInfoArray.get(nowPage).nombre, PDFInfo.pageInfoArray.get(nowPage).title)
                val intent = StickyEditActivity.createIntent(this@EbookImageViewerActivity, Isbn(PDFInfo.isbn), create)
                startActivityForResult(intent, Def.RQCODE_STICKY_ADD)
            }
        }
    }

    override fun doubleTapSticky(evt: EventObject, id: String) {
        // Sticky ids are numeric strings; any other string makes toInt throw.
        val intent = StickyEditActivity.createIntent(this@EbookImageViewerActivity, Isbn(PDFInfo.isbn), StickyEditMode.Edit(StickyId(id.toInt())))
        startActivityForResult(intent, Def.RQCODE_STICKY_EDIT)
    }

    /**
     * Reads the stored point and subtracts the drag distance, so a stored x of 100 with distanceX
     * 30 saves 70. Any error, including a non-numeric id, is only logged. The frame is not redrawn
     * here.
     */
    override fun moveSticky(evt: EventObject, id: String, distanceX: Float, distanceY: Float) {
        lifecycleScope.launch {
            try {
                todoRepository.getSticky(StickyId(id.toInt()))?.also {
                    val x = it.x.toInt()
                    val y = it.y.toInt()
                    val x2 = x - distanceX.toInt()
                    val y2 = y - distanceY.toInt()
                    todoRepository.updateStickyPoint(StickyId(id.toInt()), x2.toString(), y2.toString())
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
