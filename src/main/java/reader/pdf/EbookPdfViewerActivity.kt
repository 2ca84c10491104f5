/*
 * Shows one book as swipeable page fragments in a ViewPager, with a seek bar, a toolbar, stickies,
 * in-page links, search and a back stack of visited pages. onCreate checks that the content is
 * installed and licensed, and only after that does showContent build the screen; until it runs,
 * every view field is null. Most book state lives in the shared PDFInfo object. nowPage holds a
 * page number, which is converted to and from ViewPager indices with pageToFragmentIdx and
 * fragmentIdxToPage. Each switch to another book runs setInfo, then the seek bar max, then
 * setAdapter, then setCurrentItem, and isSaveLocalHistory is cleared before that sequence.
 */
package reader.pdf

import android.app.Activity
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
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.AppActivity

import com.jalvovan.R
import com.jalvovan.domain.data.Keyword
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
import reader.LocalHistory
import reader.MyAudioPlayer
import reader.MyVideoView
import reader.PDFInfo
import reader.SearchView
import reader.StickyView
import reader.StickyViewListener
import reader.image.EbookImageViewerActivity

import timber.log.Timber

@AndroidEntryPoint
class EbookPdfViewerActivity : Hilt_EbookPdfViewerActivity(), StickyViewListener, SeekBar.OnSeekBarChangeListener, ViewPager.OnPageChangeListener {

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var ebookViewerEopLogger: EbookViewerEopLogger

    @Inject
    lateinit var historyRepository: HistoryRepository

    @Inject
    lateinit var todoRepository: TodoRepository

    /**
     * Backdrop behind the page title. It is transparent when Common.isSideWay is true and black
     * otherwise, and it is set again on every configuration change.
     */
    var infoBackground: LinearLayout? = null
    /**
     * When false, the next onPageSelected only sets it back to true instead of pushing the page
     * being left onto the local history. It is cleared before programmatic jumps to another book
     * or back through the history.
     */
    private var isSaveLocalHistory = false
    /**
     * True when the intent carried a search word. In that case the Back key skips btnBack and
     * reaches the default handling.
     */
    private var isSearched = false

    @JvmField
    var movieAlert: AlertDialog.Builder? = null
    private var myAudioPlayer: MyAudioPlayer? = null

    var myVideoView: MyVideoView? = null
    /**
     * Current position as a book page number, not a ViewPager index. Because it keeps the page
     * rather than the index, it survives adapter rebuilds, and it is converted with
     * PDFInfo.pageToFragmentIdx whenever the pager is positioned.
     */
    private var nowPage = 0

    var pageTitle: TextView? = null
    private var pagerAdapter: PdfMyFragmentPagerAdapter? = null

    /**
     * Product key of the book named in the intent. It is set once in onCreate and does not change
     * when a link switches books; the book currently shown is tracked in PDFInfo.isbn.
     */
    @JvmField
    var pkey = ""

    var searchView: SearchView? = null

    var seekBar: SeekBar? = null

    var stickyFrame: FrameLayout? = null

    var toolbarIcons: LinearLayout? = null

    var viewPager: PdfMyViewPager? = null

    /**
     * Throws IllegalArgumentException from requireNotNull when the intent has no product key
     * extra. createIntent always puts that extra.
     */
    private fun getArgProductKey(): ProductKey {
        return requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)?.let { ProductKey(it) })
    }

    private fun getArgWord(): String? {
        return intent.extras?.getString(KEY_WORD)
    }

    private fun getArgPage(): String? {
        return intent.extras?.getString(KEY_PAGE)
    }

    private fun getArgNombre(): String? {
        return intent.extras?.getString(KEY_NOMBRE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The install lookup and the license check block the main thread through runBlocking. When
        // no name is found, only a non-cancelable dialog appears and no layout is ever set.
        // Otherwise LicenseUtil receives showContent as the callback that builds the screen.
        runBlocking {
            pkey = getArgProductKey().value
            val name = todoRepository.getContentsIncludingDeleted(ProductKey(pkey)).firstOrNull()?.name ?: ""
            if (TextUtils.isEmpty(name)) {
                AlertDialog.Builder(this@EbookPdfViewerActivity)
                    .setCancelable(false)
                    .setMessage("対象コンテンツがインストールされていません。")
                    .setPositiveButton(R.string.STRING_OK, null)
                    .show()
            } else {
                historyRepository.updateRecentAccessBook(Isbn(pkey))
                LicenseUtil().checkLicenseAndShow(this@EbookPdfViewerActivity, pkey, authRepository, todoRepository, ::showContent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, including returns from the sticky editor or search. It
        // always uses the intent's product key, even after a link has moved PDFInfo to another
        // book.
        ebookViewerEopLogger.pageview(getArgProductKey())
    }

    fun showContent() {
        val word = getArgWord()
        // Any word in the intent, even an empty one, marks the session as a search, which changes
        // how onKeyDown treats Back.
        isSearched = word != null
        val page = getArgPage()
        val nombre = getArgNombre()
        // Loads the book into PDFInfo before the seek bar and the adapter read fragmentPageMax and
        // the page mapping below.
        PDFInfo.setInfo(this, pkey, todoRepository)
        nowPage = runBlocking {
            // Priority is nombre, then page, then the last page read, then 0. A page string that
            // is not a number throws NumberFormatException.
            resolvePage(nombre, page)
        }
        PDFInfo.setHighlight(word)
        setContentView(R.layout.activity_ebook_pdf_viewer)
        // Pads the root by the system bar insets, because enableEdgeToEdge lets the content draw
        // under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        viewPager = findViewById(R.id.view_pager)
        seekBar = findViewById(R.id.seek_bar)
        pageTitle = findViewById(R.id.page_title)
        toolbarIcons = findViewById(R.id.toolbar_icons)
        infoBackground = findViewById(R.id.info_background)
        if (Common.isSideWay(this)) {
            infoBackground?.setBackgroundResource(R.color.transparent)
        } else {
            infoBackground?.setBackgroundResource(R.color.black)
        }
        searchView = findViewById(R.id.search_view)
        myVideoView = findViewById(R.id.my_video_view)
        stickyFrame = findViewById(R.id.sticky_frame)

        viewPager?.addOnPageChangeListener(this)
        seekBar?.setOnSeekBarChangeListener(this)

        pagerAdapter = PdfMyFragmentPagerAdapter(supportFragmentManager)
        viewPager?.setAdapter(pagerAdapter)
        // Progress runs from 0 to fragmentPageMax - 1, one step per fragment; for example, 120
        // fragments give a max of 119.
        seekBar?.setMax(PDFInfo.fragmentPageMax - 1)
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
        // Index 0 of a fresh adapter fires no page-change callback, which arms the history: called by hand.
        if (viewPager?.currentItem == 0) onPageSelected(0)

        // Each button gets its own listener instance, and BtnClickListener tells them apart by
        // view id.
        findViewById<View>(R.id.info)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.home)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.back)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.toc)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.index)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.link)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.search)!!.setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.sticky)!!.setOnClickListener(BtnClickListener())

        movieAlert = AlertDialog.Builder(this).setTitle(R.string.SelectMovieTitle).setCancelable(true)
        movieAlert?.create()
        myAudioPlayer = MyAudioPlayer()

        // Tapping the title shows or hides the toolbar, the seek bar and the backdrop together.
        pageTitle?.setOnClickListener { toggleMenu() }

        // Draws the stickies for the starting page; onPageSelected redraws them on each later page
        // change.
        setSticky()
    }

    /**
     * The title fades instead of hiding, while the other three views switch between VISIBLE and
     * GONE, each flipping from its own current state.
     */
    fun toggleMenu() {
        pageTitle?.let { changeAlphaAndWiden(it) }
        seekBar?.let { toggleShow(it) }
        toolbarIcons?.let { toggleShow(it) }
        infoBackground?.let { toggleShow(it) }
    }

    private fun changeAlphaAndWiden(v: View) {
        // A view with alpha 0 still receives clicks, so the hidden title remains a tap target. It
        // gets a fixed height of 248 pixels with wrap-content width, and when shown again both
        // sizes return to wrap-content (-2).
        if (v.alpha == 1.0f) {
            v.alpha = 0.0f
            val layoutParams = LinearLayout.LayoutParams(-2, 248)
            layoutParams.gravity = Gravity.CENTER
            v.layoutParams = layoutParams
            return
        }
        v.alpha = 1.0f
        val layoutParams2 = LinearLayout.LayoutParams(-2, -2)
        layoutParams2.gravity = Gravity.CENTER
        v.layoutParams = layoutParams2
    }

    private fun toggleShow(v: View) {
        if (v.visibility == View.VISIBLE) {
            v.visibility = View.GONE
        } else {
            v.visibility = View.VISIBLE
        }
    }

    /**
     * Handles a link: a plain page number, or a scheme such as movie://, audio://, http(s)://,
     * isbn:// (another book) or launcher:// (another content app).
     */
    suspend fun touchLink(urlStr: String) {
        var type: String?
        lateinit var split: List<String>

        if (urlStr.contains("://")) {
            split = Regex("://").split(urlStr, 0)
            type = split.get(0).lowercase(Locale.ROOT)
            if (type.startsWith("movie")) {
                lifecycleScope.launch {  touchLinkMovie(urlStr) }
                return
            } else if (type.startsWith("audio")) {
                lifecycleScope.launch {
                    val myAudioPlayer = this@EbookPdfViewerActivity.myAudioPlayer
                    if (myAudioPlayer != null) {
                        myAudioPlayer.setPath(split.get(1).replace("audio://".toRegex(), ""), appRepository)
                    }
                }
                return
            } else if (type.startsWith("http")) {
                // Playback stops before the browser takes over.
                cancelMedia()
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(urlStr)))
                return
            } else if (!type.startsWith("isbn")) {
                if (type.startsWith("launcher")) {
                    var uid: String?
                    val targetKey: String?
                    val contentName: String
                    // value is everything after "://", and its second "/"-separated segment is the
                    // code. A value without "/" makes get(1) throw.
                    val value: String = split.get(1)
                    val split2: List<String> = Regex("/").split(value, 0)
                    val code: String = split2.get(1)
                    val values = ContentValues()
                    // The part of the code after '#' is looked up with getDrugUID in the newest
                    // installed copy of that content. When no copy is installed, nothing is put,
                    // and the not-installed dialog below appears.
                    if (value.startsWith("drug")) {
                        contentName = "今日の治療薬"
                        targetKey = runBlocking { todoRepository.getLatestContent("今日の治療薬")?.productKey?.value }
                        if (targetKey != null) {
                            uid = getDrugUID(targetKey, Regex("#").split(code, 0).get(1))
                            values.put("pkey", targetKey)
                            values.put("uid", uid)
                        }
                    } else if (value.startsWith("yn")) {
                        // The code splits at '#' into uid and anchor; for example, code "A1#b2"
                        // gives uid "A1" and anchor "b2". A code without '#' makes get(1) throw.
                        contentName = "イヤーノート"
                        targetKey = runBlocking { todoRepository.getLatestContent("イヤーノート")?.productKey?.value }
                        uid = Regex("#").split(code, 0).get(0)
                        val anchor = Regex("#").split(code, 0).get(1)
                        values.put("pkey", targetKey)
                        values.put("uid", uid)
                        values.put("anchor", anchor)
                    } else if (value.startsWith("nmd")) {
                        contentName = "南山堂医学大辞典"
                        targetKey = runBlocking { todoRepository.getLatestContent("南山堂医学大辞典")?.productKey?.value }
                        uid = code
                        // Only for product key 400317 is the code exchanged through
                        // getExchangeUid. A missing result or "-" shows a short toast naming the
                        // content and stops here.
                        if (targetKey != null && targetKey == "400317") {
                            // Map the uid to the corresponding entry of the medical dictionary
                            val duid = runBlocking { todoRepository.getExchangeUid(ProductKey(targetKey), ProductKey.igakuDaijiten, code) }
                            if (duid == null || duid == "-") {
                                Toast.makeText(this, todoRepository.getContent(ProductKey(targetKey))?.toContentValues()?.getAsString("name") + "には収載されていません。", 0).show()
                                return
                            }
                            uid = duid
                        }
                        values.put("pkey", targetKey)
                        values.put("uid", uid)
                    } else {
                        // Other launcher values must fully match digits/digits-digits, and
                        // non-matching values are ignored. For example, "123/456-7" gives key
                        // "123" when that product is downloaded, and uid "456-7".
                        if (!Regex("^[0-9]{1,15}+/+[0-9]{1,15}+-+[0-9]{1,15}").matches(value)) {
                            return
                        }
                        val list: List<String> = Regex("/").split(value, 0)
                        targetKey = if (todoRepository.isContentDownloaded(ProductKey(list[0]))) {
                            Regex("/").split(value, 0)[0]
                        } else {
                            null
                        }
                        uid = Regex("/").split(value, 0)[1]
                        values.put("pkey", targetKey)
                        values.put("uid", uid)
                        contentName = "対象コンテンツ"
                    }
                    // A null key, from no installed copy or an undownloaded product, shows a
                    // not-installed dialog built from contentName instead of launching.
                    if (targetKey != null) {
                        startActivity(AppActivity.createIntent(this, values))
                        return
                    } else {
                        AlertDialog.Builder(this).setMessage(contentName + "がインストールされていません。").setPositiveButton(R.string.STRING_OK, null).show()
                        return
                    }
                }
                return
            }
        } else {
            try {
                // A plain link is used as a page number exactly as written, unlike the isbn form
                // below, which subtracts one.
                val fragmentIdx = PDFInfo.pageToFragmentIdx(urlStr.toInt())
                viewPager?.setCurrentItem(fragmentIdx, false)
                addHistoryDB()
                return
            } catch (e: NumberFormatException) {
                AlertDialog.Builder(this).setTitle("エラー").setMessage("無効なリンクです。").setPositiveButton(R.string.STRING_OK, null).show()
                return
            }
        }
        // For isbn links, the text after "://" splits at '#'. "12-34#5" gives product key "1234"
        // (hyphens removed) and page 4, because the number after '#' is taken as 1-based. "12-34"
        // or "12-34#" gives page 0, since trailing empty parts are dropped.
        val u: List<String> = Regex("#").split(split.get(1), 0)
        val u2 = u.dropLastWhile { it.isEmpty() }
        val isbn: String = u2.get(0).replace("-".toRegex(), "")
        val name: String = todoRepository.getContentsIncludingDeleted(ProductKey(isbn)).firstOrNull()?.name ?: ""
        if (name != "") {
            val page = if (u2.size == 2) {
                u2.get(1).toInt() - 1
            } else {
                0
            }
            // Before leaving, media stops, and the current page is written both to the history
            // database and to the local back stack, so Back can return here.
            cancelMedia()
            addHistoryDB()
            PDFInfo.addLocalHistory(nowPage)
            // An EBOOK-type book is loaded in place by resetting PDFInfo and the adapter; the flag
            // is cleared because the page was already pushed above. Any other type opens the image
            // viewer with the page as text.
            if (Common.getBookType(isbn) == Common.BookType.EBOOK) {
                isSaveLocalHistory = false
                PDFInfo.setInfo(this, isbn, todoRepository)
                nowPage = page
                seekBar?.setMax(PDFInfo.fragmentPageMax - 1)
                viewPager?.setAdapter(pagerAdapter)
                viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
                return
            } else {
                startActivity(EbookImageViewerActivity.createIntent(this, ProductKey(isbn), null, page.toString(), null))
                return
            }
        } else {
            AlertDialog.Builder(this).setMessage("未インストールのコンテンツへのリンクです。").setPositiveButton(R.string.STRING_OK, null).show()
            return
        }
    }

    /**
     * Returns null without a product key. Otherwise it returns the uid stored in the display-index
     * row found for the given uid.
     */
    private suspend fun getDrugUID(pkey: String?, uid: String): String? {
        if (pkey == null) {
            return null
        }
        return todoRepository.getDisplayIndex(ProductKey(pkey), uid)?.toContentValues(ProductKey(pkey))?.getAsString("uid")
    }

    @Throws(InterruptedException::class)
    private fun addHistoryDB() {
        runBlocking {
            val pages: PDFInfo.Pages = PDFInfo.pageInfoArray.get(this@EbookPdfViewerActivity.nowPage) as PDFInfo.Pages
            val id: String = UUID.randomUUID().toString()
            if (!TextUtils.isEmpty(pages.title)) {
                todoRepository.addHistory(ProductKey(PDFInfo.isbn), id, pages.title, nowPage.toString(), pages.nombre)
            }
        }
    }

    /**
     * Called before navigating away and from finish, so neither audio nor video keeps playing.
     */
    fun cancelMedia() {
        myVideoView?.stopMovie()
        myAudioPlayer?.stopAudio()
    }

    @Suppress("unused")
    fun finishMovie() {
        Common.LOG("test")
    }

    /**
     * PDFInfo is shared state outside this activity, so the highlight is reset here.
     */
    override fun finish() {
        cancelMedia()
        PDFInfo.highlightInfo = null
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // setSpread runs before fragmentPageMax and pageToFragmentIdx are read again. A new
        // adapter is built, and nowPage, not the old index, keeps the reader on the same page.
        PDFInfo.setSpread(this, todoRepository)
        pagerAdapter = PdfMyFragmentPagerAdapter(supportFragmentManager)
        viewPager?.setAdapter(pagerAdapter)
        seekBar?.setMax(PDFInfo.fragmentPageMax - 1)
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
        val searchView = this.searchView
        // The search view is resized only while it is shown.
        if (searchView != null && searchView.visibility == View.VISIBLE) {
            searchView.setSize()
        }
        if (Common.isSideWay(this)) {
            infoBackground?.setBackgroundResource(R.color.transparent)
        } else {
            infoBackground?.setBackgroundResource(R.color.black)
        }
    }

    /**
     * Dragging only previews: the title follows the thumb, and the page turns in
     * onStopTrackingTouch. This also runs when onPageSelected sets the progress, which rewrites
     * the same title.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val page = PDFInfo.fragmentIdxToPage(seekBar.progress)
        pageTitle?.text = PDFInfo.getPageTitle(page)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Converting the index to a page and back gives the fragment that shows that page.
        val page = PDFInfo.fragmentIdxToPage(seekBar.progress)
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(page), false)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * The first call after the flag is cleared records nothing and re-arms it; later calls push
     * the page being left. After that, the title, seek bar and stickies follow the new page, and
     * the last page is saved for the book currently in PDFInfo without blocking.
     */
    override fun onPageSelected(position: Int) {
        if (isSaveLocalHistory) {
            PDFInfo.addLocalHistory(nowPage)
        } else {
            isSaveLocalHistory = true
        }
        nowPage = PDFInfo.fragmentIdxToPage(position)
        pageTitle?.text = PDFInfo.getPageTitle(nowPage)
        seekBar?.progress = position
        PDFInfo.loadSticky()
        setSticky()
        lifecycleScope.launch {
            todoRepository.setLastPage(nowPage, ProductKey(PDFInfo.isbn))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The codes are KEYCODE_BACK (4), KEYCODE_MENU (82), KEYCODE_VOLUME_UP (24) and
        // KEYCODE_VOLUME_DOWN (25).
        if (keyCode == 4) {
            // During a search session, Back is not intercepted and goes to super.onKeyDown.
            if (!isSearched) {
                btnBack()
                return false
            }
        } else if (keyCode == 82) {
            toggleMenu()
            return false
        } else if (keyCode == 24 || keyCode == 25) {
            // Volume keys turn pages unless media is playing
            val myVideoView = this.myVideoView
            if (myVideoView == null || !myVideoView.isPlaying) {
                val myAudioPlayer = this.myAudioPlayer
                if (myAudioPlayer == null || !myAudioPlayer.isPlaying) {
                    val p = PDFInfo.pageToFragmentIdx(nowPage)
                    // Volume down moves one fragment forward and volume up one back. The key is
                    // consumed even at either end, so the volume does not change while reading.
                    // While video or audio plays, the keys reach super and adjust the volume.
                    val p2 = if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) p + 1 else p - 1
                    if (p2 >= 0 && p2 <= PDFInfo.fragmentPageMax) {
                        viewPager?.setCurrentItem(p2, false)
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Checked in order: no search view closes the screen, an open search view is hidden, and
     * otherwise the local history is walked back.
     */
    private fun btnBack() {
        val searchView = this.searchView
        if (searchView == null) {
            finish()
            return
        } else if (searchView.visibility == View.VISIBLE) {
            searchView.visibility = View.GONE
            return
        } else {
            val info: LocalHistory? = PDFInfo.getLocalHistory(true)
            // A null entry means there is nothing to go back to, so the activity closes with
            // RESULT_OK.
            if (info == null) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else {
                // Cleared so that moving back is not itself pushed onto the history.
                isSaveLocalHistory = false
                // A page in the same book only moves the pager. A page in another book reloads
                // PDFInfo and rebuilds the adapter first.
                if (info.isbn == PDFInfo.isbn) {
                    viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(info.page), false)
                } else {
                    cancelMedia()
                    PDFInfo.setInfo(this, info.isbn, todoRepository)
                    nowPage = info.page
                    seekBar?.setMax(PDFInfo.fragmentPageMax - 1)
                    viewPager?.setAdapter(pagerAdapter)
                    viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
                }
            }
        }
    }

    fun reload() {
        val linkImage: Int
        // The plus icon shows when either link option in PDFInfo is on.
        if (!PDFInfo.isColorLink && !PDFInfo.isOtherLink) {
            linkImage = R.drawable.btn_link2
        } else {
            linkImage = R.drawable.btn_link_plus2
        }
        findViewById<ImageView>(R.id.link)!!.setImageResource(linkImage)
        // Setting the adapter again rebuilds the page fragments, and the pager then returns to
        // nowPage.
        viewPager?.setAdapter(pagerAdapter)
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
    }

    /**
     * Searches on every keystroke: each non-empty text is looked up with findKeyword while
     * blocking the main thread. A hit with a page moves there and highlights its kanji, and the OK
     * button only closes the dialog.
     */
    fun codeSearch() {
        val context = this
        val layout = LayoutInflater.from(context).inflate(R.layout.code_search_dialog, null)

        val code: EditText = layout.findViewById(R.id.CodeEdit)!!
        code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.toString()
                if (!TextUtils.isEmpty(keyword)) {
                    val result: Keyword? = runBlocking { findKeyword(keyword) }
                    if (result != null) {
                        val page = result.page
                        if (page != null) {
                            // No jump when already on that page, but the highlight is still
                            // updated.
                            if (nowPage != page) {
                                viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(page), false)
                            }
                            PDFInfo.setHighlight(result.kanji)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        AlertDialog.Builder(context)
            .setPositiveButton(R.string.STRING_OK, null)
            .setView(layout)
            .show()
    }

    fun searchFinish(p: String?, str: String?) {
        // A null p becomes the text "null" and throws NumberFormatException. The highlight is set
        // before the page changes.
        val page = Integer.parseInt(p.toString())
        PDFInfo.setHighlight(str)
        if (nowPage != page) {
            viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(page), false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored. Each request code belongs to one
        // caller: sticky create, sticky edit, search, or a related-content jump.
        if (data == null) {
            return
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Def.RQCODE_STICKY_ADD -> {
                    val extras = data.extras ?: return
                    val id = extras.getString("id")!!
                    val text = extras.getString("text")!!
                    val bgColor = extras.getString("bgColor")!!
                    val sticky = StickyView(this, id, text, bgColor, extras.getInt("x"), extras.getInt("y"))
                    sticky.addListener(this)
                    // setSticky rebuilds every sticky on the page from the reloaded
                    // PDFInfo.stickies, which includes the new one.
                    PDFInfo.loadSticky()
                    setSticky()
                }
                Def.RQCODE_STICKY_EDIT -> {
                    PDFInfo.loadSticky()
                    setSticky()
                    return
                }
                Def.RQCODE_SEARCH -> {
                    val extras = data.extras ?: return
                    searchFinish(extras.getString("Page"), extras.getString("Word"))
                    return
                }
                Def.RQCODE_RELATED -> {
                    val extras = data.extras ?: return
                    // Opens another book at the given page. The current page is pushed, and the
                    // flag is cleared so the callback does not push it again. A missing isbn or
                    // page extra throws, and so does a page that is not a number.
                    PDFInfo.addLocalHistory(nowPage)
                    isSaveLocalHistory = false
                    PDFInfo.setInfo(this, extras.getString("isbn")!!, todoRepository)
                    nowPage = extras.getString("page")!!.toInt()
                    PDFInfo.setHighlight(extras.getString("word"))
                    seekBar?.setMax(PDFInfo.fragmentPageMax - 1)
                    viewPager?.setAdapter(pagerAdapter)
                    viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
                    return
                }
            }
        }
    }

    /**
     * Dispatches toolbar taps by view id. Link and search launch coroutines for their suspend
     * work.
     */
    inner class BtnClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.back -> btnBack()
                R.id.home -> {
                    // Home empties the local back stack, whereas Back walks through it.
                    PDFInfo.histories.clear()
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
                R.id.info -> {
                    cancelMedia()
                    startActivity(
                        EbookAboutActivity.createIntent(
                            this@EbookPdfViewerActivity,
                            Isbn(PDFInfo.isbn),
                        )
                    )
                }
                R.id.link -> {
                    // which is the chosen item's position in PDFInfo.linkDialogItems.
                    AlertDialog.Builder(this@EbookPdfViewerActivity).setItems(PDFInfo.linkDialogItems) { dialog, which ->
                        lifecycleScope.launch { toggleLinkSetting(which) }
                    }.show()
                }
                R.id.search -> lifecycleScope.launch { runSearchClick() }
                R.id.sticky -> {
                    // The page number, nombre and title of the current page go to the editor. Its
                    // result comes back to onActivityResult as RQCODE_STICKY_ADD.
                    val mode = StickyEditMode.Create(
                        nowPage,
                        (PDFInfo.pageInfoArray[nowPage] as PDFInfo.Pages).nombre,
                        (PDFInfo.pageInfoArray[nowPage] as PDFInfo.Pages).title
                    )
                    val intent = StickyEditActivity.createIntent(this@EbookPdfViewerActivity, Isbn(PDFInfo.isbn), mode)
                    startActivityForResult(intent, Def.RQCODE_STICKY_ADD)
                }
                R.id.toc -> {
                    // Jumps only when the target is below pageMax and not the current page. For
                    // the index button, related must also be positive, so a value of 0 disables
                    // it.
                    if (PDFInfo.toc < PDFInfo.pageMax && PDFInfo.toc != nowPage) {
                        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(PDFInfo.toc), false)
                    }
                }
                R.id.index -> {
                    if (PDFInfo.related > 0 && PDFInfo.related < PDFInfo.pageMax && PDFInfo.related != nowPage) {
                        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(PDFInfo.related), false)
                    }
                }
            }
        }
    }

    private fun setSticky() {
        stickyFrame?.removeAllViews()
        // Stickies are drawn only in single-page mode; otherwise the frame stays empty.
        if (PDFInfo.isSinglePage) {
            PDFInfo.stickies?.filter {
                // An entry without Page is filtered out. A Page, X or Y that is not a number
                // throws.
                it["Page"]?.toInt() == nowPage
            }?.forEach {
                // Entries missing any of X, Y, Id, Text or Color are skipped.
                val x = it["X"] ?: return@forEach
                val y = it["Y"] ?: return@forEach
                val uid = it["Id"] ?: return@forEach
                val text = it["Text"] ?: return@forEach
                val color = it["Color"] ?: return@forEach

                val sticky = StickyView(this, uid, text, color, x.toInt(), y.toInt())
                sticky.addListener(this)
                stickyFrame?.addView(sticky)
            }
        }
    }

    override fun moveSticky(evt: EventObject, id: String, distanceX: Float, distanceY: Float) {
        // The drag distances are subtracted from the stored point; for example, x 100 with
        // distanceX 30 is saved as 70. Any failure, such as an id that is not a number, is only
        // logged.
        lifecycleScope.launch {
            try {
                todoRepository.getSticky(StickyId(id.toInt()))?.let { sticky ->
                    val x = sticky.x.toInt()
                    val y = sticky.y.toInt()
                    todoRepository.updateStickyPoint(
                        StickyId(id.toInt()),
                        (x - distanceX.toInt()).toString(),
                        (y - distanceY.toInt()).toString()
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun doubleTapSticky(evt: EventObject, id: String) {
        // An id that is not a number throws here. The editor's result reloads the stickies through
        // RQCODE_STICKY_EDIT.
        val mode = StickyEditMode.Edit(StickyId(id.toInt()))
        val intent = StickyEditActivity.createIntent(this, Isbn(PDFInfo.isbn), mode)
        startActivityForResult(intent, Def.RQCODE_STICKY_EDIT)
    }

    companion object {
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_WORD = "word"
        private const val KEY_PAGE = "page"
        private const val KEY_NOMBRE = "nombre"

        fun createIntent(
            context: Context,
            productKey: ProductKey,
            word: String?,
            page: String?,
            nombre: String?,
        ): Intent = Intent(context, EbookPdfViewerActivity::class.java).apply {
            // A null word, page or nombre is stored as a null extra and read back as null by the
            // getArg methods. A non-null word turns on search mode.
            putExtras(Bundle().apply {
                putString(KEY_PRODUCT_KEY, productKey.value)
                putString(KEY_WORD, word)
                putString(KEY_PAGE, page)
                putString(KEY_NOMBRE, nombre)
            })
        }
    }
}
