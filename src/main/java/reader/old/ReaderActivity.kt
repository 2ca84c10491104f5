/*
 * Shows paged content for a product key taken from the intent. onCreate refuses content that is
 * missing or marked deleted, and otherwise passes showContent to the license check as its
 * callback. showContent sets up the layout, pager, seek bar and buttons, then jumps to the start
 * page. Most jumps (links, seek bar, volume keys, history, search results) call setCurrentItem,
 * and the pager reports the change to onPageSelected. onPageSelected updates nowPage, the title,
 * the seek bar, the stickies and the stored last page. PDFInfo holds the shared page layout, so
 * setInfo has to run before pages and fragment indexes are converted.
 */
package reader.old

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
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
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.Sticky
import com.jalvovan.domain.data.StickyId
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.TodoRepository
import common.Common
import common.util.LicenseUtil
import dagger.hilt.android.AndroidEntryPoint
import ext.domain.data.toContentValues
import java.util.EventObject
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import reader.AboutActivity
import reader.MyAudioPlayer
import reader.MyVideoView
import reader.PDFInfo
import reader.SearchView
import reader.StickyEditActivity
import reader.StickyView
import reader.StickyViewListener
import timber.log.Timber

/**
 * Hilt injects the repositories during super.onCreate, so they are ready once the runBlocking
 * block in onCreate starts. The activity is also the listener for sticky views, the seek bar and
 * the pager.
 */
@AndroidEntryPoint
class ReaderActivity : FragmentActivity(), StickyViewListener, SeekBar.OnSeekBarChangeListener,
    ViewPager.OnPageChangeListener {

    /**
     * createIntent and the getArg readers must use these same keys, or the extras come back null.
     */
    companion object {

        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_WORD = "word"
        private const val KEY_PAGE = "page"
        private const val KEY_NOMBRE = "nombre"

        /**
         * word, page and nombre may be null, and the matching getArg readers then return null.
         * Example: createIntent(ctx, key, null, "12", null) opens page 12 with no highlight.
         */
        fun createIntent(
            context: Context,
            productKey: ProductKey,
            word: String?, page: String?, nombre: String?
        ): Intent {
            val intent = Intent(context, ReaderActivity::class.java)
            val bundle = Bundle().apply {
                putString(KEY_PRODUCT_KEY, productKey.value)
                putString(KEY_WORD, word)
                putString(KEY_PAGE, page)
                putString(KEY_NOMBRE, nombre)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * In the code shown, this is used only to resolve audio paths.
     */
    @Inject
    lateinit var appRepository: AppRepository

    /**
     * Supplies contents, last page, history and sticky data, and is also passed to PDFInfo and
     * LicenseUtil.
     */
    @Inject
    lateinit var todoRepository: TodoRepository

    @Inject
    lateinit var authRepository: AuthRepository

    /**
     * This is a page number, not a fragment index. It goes through PDFInfo.pageToFragmentIdx
     * before being given to the pager.
     */
    private var nowPage: Int = 0 // 現在ページ番号
    /**
     * Empty until onCreate reads the intent.
     */
    private var pkey: String = "" // 商品キー

    /**
     * 動画選択アラートダイアログ
     */
    var movieAlert: AlertDialog.Builder? = null

    /**
     * Several paths build a new adapter before assigning it. touchLink, btnBack, reload and
     * onActivityResult reassign the existing one instead.
     */
    private var pagerAdapter: MyFragmentPagerAdapter? = null
    /**
     * When false, the next onPageSelected does not push nowPage to the local history and sets the
     * flag back to true. Jumps that already pushed history clear the flag so the same page is not
     * recorded twice.
     */
    private var isSaveLocalHistory = false // ローカル履歴を保存するか
    /**
     * True when the intent carried any search word, even an empty one. In that case the Back key
     * falls through to default handling instead of btnBack.
     */
    private var isSearched = false // 検索されているか

    /**
     * ページを表示するビューページャ
     */
    var viewPager: MyViewPager? = null

    /**
     * ビューページャーのシークバー
     */
    var seekBar: SeekBar? = null

    /**
     * 動画再生ビュー
     */
    var myVideoView: MyVideoView? = null

    private var myAudioPlayer: MyAudioPlayer? = null // 音声プレイヤー

    /**
     * 検索結果を表示するビュー
     */
    var searchView: SearchView? = null

    /**
     * 付箋を表示させるフレーム
     */
    var stickyFrame: FrameLayout? = null

    /**
     * requireNotNull throws IllegalArgumentException if the key extra is missing. The other three
     * getters return null in that case.
     */
    private fun getArgProductKey(): ProductKey {
        val extras = intent.extras
        return requireNotNull(extras?.getString(KEY_PRODUCT_KEY)?.let { ProductKey(it) })
    }

    private fun getArgWord(): String? {
        val extras = intent.extras
        return extras?.getString(KEY_WORD)
    }

    private fun getArgPage(): String? {
        val extras = intent.extras
        return extras?.getString(KEY_PAGE)
    }

    private fun getArgNombre(): String? {
        val extras = intent.extras
        return extras?.getString(KEY_NOMBRE)
    }

    /**
     * No layout is set until the checks pass. Content with no name, or content marked deleted,
     * shows a non-cancelable alert and finishes on OK. Otherwise LicenseUtil decides when
     * showContent runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // runBlocking holds the main thread until the content lookup and the license-check call
        // return.
        runBlocking {

            // フルスクリーン設定
            Common.fullScreenSetting(this@ReaderActivity)

            pkey = getArgProductKey().value

            // An empty ContentValues stands in when no row exists, so name reads as null and the
            // not-installed branch is taken.
            val pu = todoRepository.getContentsIncludingDeleted(ProductKey(pkey)).firstOrNull()
                ?.toContentValues() ?: ContentValues()

            val name = pu.getAsString("name")
            val del = pu.getAsString("del")

            // isEmpty catches both a null and an empty name. The deleted check only runs when a
            // name exists.
            if (TextUtils.isEmpty(name)) {
                AlertDialog.Builder(this@ReaderActivity)
                    .setCancelable(false)
                    .setMessage("対象コンテンツがインストールされていません。")
                    .setPositiveButton("OK") { _, _ ->
                        // OKが押されたときの処理
                        finish()
                    }
                    .show()
                // Returning here skips the license check, so showContent never runs and only the
                // dialog is on screen.
                return@runBlocking
            } else if (del == "YES") {
                AlertDialog.Builder(this@ReaderActivity)
                    .setCancelable(false)
                    .setMessage("コンテンツが削除されています。")
                    .setPositiveButton("OK") { _, _ ->
                        // OKが押されたときの処理
                        finish()
                    }
                    .show()
                return@runBlocking
            }

            // ライセンスのチェック（確認後に表示処理を行う）
            val callback = this@ReaderActivity::showContent
            val license = LicenseUtil()
            license.checkLicenseAndShow(
                this@ReaderActivity,
                pkey,
                authRepository,
                todoRepository,
                callback
            )
        }
    }

    /**
     * 次ページを表示する
     */
    fun nextPage(pageNum: Int) {
        movePage(pageNum)
    }

    /**
     * 前ページを表示する
     */
    fun backPage(pageNum: Int) {
        // backPage negates the count, so both directions share movePage's handling.
        movePage(pageNum * -1)
    }

    /**
     * The direction is flipped when PDFInfo.isLeft is set. Example: nowPage 10, pageNum 1 and
     * isLeft true give move -1, so the pager goes to pageToFragmentIdx(9). When the target index
     * is 0, onPageSelected is called directly so the title, stickies and last page are still
     * refreshed.
     */
    private fun movePage(pageNum: Int) {

        pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter

        // isLeftの場合は移動方向を反転する
        val move = if (PDFInfo.isLeft) pageNum * -1 else pageNum
        val nextNum = PDFInfo.pageToFragmentIdx(nowPage + move)
        viewPager?.setCurrentItem(nextNum, false)

        // ページがコンテンツの最初か？
        if (nextNum == 0) {
            onPageSelected(0)
        }
    }

    /**
     * 表示処理
     */
    fun showContent() {

        // ページ、単語を取得する
        val word = getArgWord()
        // Only whether a word exists matters here; its content is only used for the highlight.
        isSearched = word != null // 検索されたか

        var page = getArgPage() // 遷移先ページ
        val nombre = getArgNombre() // 遷移先ノンブル

        // PDFデータの設定（インスタンスはシングルトンだが
        // これを実行することにより中味は設定される）
        PDFInfo.setInfo(this, pkey, todoRepository)

        // An explicit page extra wins, then the stored last page; a nombre extra overrides both.
        // If none gives a value, nowPage keeps its current value. Example: no page extra, stored
        // last page 7 and no nombre give 7.
        nowPage = runBlocking {

            // インテントで表示ページが指定されていない時は
            // 最終表示ページを取得する
            if (TextUtils.isEmpty(page)) {
                // ページ番号を取得する
                page = todoRepository.getLastPage(ProductKey(pkey)).firstOrNull()?.toString()
            }

            if (nombre != null) {
                page = PDFInfo.nombreToPage(nombre).toString()
            }

            page?.toInt() ?: nowPage // ページのセット
        }

        // ハイライトを設定
        PDFInfo.highlight = word

        // レイアウトのインフレート
        setContentView(R.layout.reader_old)

        // 部品のセット
        viewPager = findViewById(R.id.view_pager)
        seekBar = findViewById(R.id.seek_bar)
        searchView = findViewById(R.id.search_view)
        myVideoView = findViewById(R.id.my_video_view)
        stickyFrame = findViewById(R.id.sticky_frame)

        // リスナの設定
        viewPager?.addOnPageChangeListener(this)
        seekBar?.setOnSeekBarChangeListener(this)
        // ページャアダプタのセット
        pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager)
        // The adapter is set before setCurrentItem so the pager has items to select. The seek bar
        // max is fragmentPageMax - 1 because progress values are fragment indexes.
        viewPager?.adapter = pagerAdapter
        // シークバーのページ最大値を設定する
        seekBar?.max = PDFInfo.fragmentPageMax - 1
        // 表示するアイテムをセット
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)

        // 各種ボタンリスナをセット
        findViewById<View>(R.id.info).setOnClickListener(BtnClickListener())
        // Every button gets its own BtnClickListener, and all of them dispatch on the view id.
        findViewById<View>(R.id.home).setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.back).setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.toc).setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.index).setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.link).setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.search).setOnClickListener(BtnClickListener())
        findViewById<View>(R.id.sticky).setOnClickListener(BtnClickListener())

        // 動画選択のアラートダイアログ
        movieAlert = AlertDialog.Builder(this)
            .setTitle(R.string.SelectMovieTitle).setCancelable(true)
        movieAlert?.create()

        // 音声プレイヤーの初期化
        myAudioPlayer = MyAudioPlayer()

        // ステッカー付箋をセットする
        setSticky()

    }

    /**
     * リンクをタッチした時の処理
     *
     * @param urlStr  リンク情報
     */
    fun touchLink(urlStr: String) {

        // The link is split on "://" to pick a handler. No separator means a plain page number;
        // otherwise the lowercased first part selects movie, audio, http or isbn. A link matching
        // none of these does nothing.
        val strSplit = urlStr.split("://".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (strSplit.size == 1) {
            // リンク先数字のみの場合レイアウトナンバーへジャンプ
            try {

                // A non-numeric link throws NumberFormatException before the jump, so no history
                // is written and the error dialog appears.
                viewPager?.setCurrentItem(
                    PDFInfo.pageToFragmentIdx(Integer.parseInt(urlStr)), false
                )

                // 履歴を残す
                addHistoryDB()
            } catch (e: NumberFormatException) {
                AlertDialog.Builder(this).setTitle("エラー").setMessage("無効なリンクです。")
                    .setPositiveButton(R.string.STRING_OK, null).show()
            }

        } else if (strSplit[0].lowercase(Locale.ROOT).startsWith("movie")) {

            // playMovie runs in lifecycleScope, so it is cancelled along with the activity.
            lifecycleScope.launch {
                playMovie(urlStr, this@ReaderActivity)
            }

        } else if (strSplit[0].lowercase(Locale.ROOT).startsWith("audio")) {

            lifecycleScope.launch {

                // 音声を再生する
                myAudioPlayer?.setPath(strSplit[1].replace("audio://".toRegex(), ""), appRepository)
            }

        } else if (strSplit[0].lowercase(Locale.ROOT).startsWith("http")) {
            // Webブラウザを起動する
            cancelMedia()
            // The startsWith check matches both http and https. Media stops before the browser
            // opens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)))

        } else if (strSplit[0].lowercase(Locale.ROOT).startsWith("isbn")) {

            // After "://" comes the key, optionally followed by "#" and a 1-based page. Hyphens
            // are removed from the key.
            val paramSplit =
                strSplit[1].split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val isbn = paramSplit[0].replace("-".toRegex(), "")

            // An empty name means the linked content is not installed, and only the dialog is
            // shown.
            val contentName = runBlocking {
                val f = todoRepository.getContentsIncludingDeleted(ProductKey(isbn)).firstOrNull()
                f?.name ?: ""
            }

            if (contentName != "") {
                // インストール済みであればPDFInfoのシングルトン情報を更新し
                // viewPagerにセットする
                val p = if (paramSplit.size == 2)
                    Integer.parseInt(paramSplit[1]) - 1
                else
                    0

                // 音声・動画を停止する
                cancelMedia()

                // 履歴を残す
                addHistoryDB()

                // The order matters. History is written for the old content and page before
                // setInfo switches PDFInfo, and the flag is cleared so the next onPageSelected
                // does not push the page again.
                PDFInfo.addLocalHistory(nowPage)
                isSaveLocalHistory = false
                PDFInfo.setInfo(this, isbn, todoRepository)
                nowPage = p

                // The adapter is assigned again after setInfo so the pager rebuilds its pages for
                // the new content before the jump.
                seekBar?.max = PDFInfo.fragmentPageMax - 1
                viewPager?.adapter = pagerAdapter
                viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
            } else {
                AlertDialog.Builder(this).setMessage("未インストールのコンテンツへのリンクです。")
                    .setPositiveButton(R.string.STRING_OK, null).show()
            }
        }
    }

    /**
     * 履歴を追加する
     */
    private fun addHistoryDB() = runBlocking {
        // Records the current PDFInfo content and nowPage under a fresh random UUID. Pages without
        // a title are not recorded. The caller waits for the insert to finish.
        val pi = PDFInfo.pageInfoArray[nowPage]
        val hid = UUID.randomUUID().toString()
        if (!TextUtils.isEmpty(pi.title)) {
            todoRepository.addHistory(
                ProductKey(PDFInfo.isbn), hid, pi.title, nowPage.toString(), pi.nombre
            )
        }
    }

    /**
     * 動画の停止
     */
    fun cancelMedia() {
        // 動画を閉じる
        myVideoView?.stopMovie()

        // 音声を閉じる
        myAudioPlayer?.stopAudio()
    }

    /**
     * 動画終了時の処理
     */
    fun finishMovie() {
        Common.LOG("test")
    }

    /**
     * 終了時の処理
     */
    override fun finish() {
        // 音声・動画を停止する
        cancelMedia()

        // PDFInfo outlives this activity, so its highlight data is cleared when the reader closes.
        PDFInfo.highlightInfo = null
        super.finish()
    }

    /**
     * ビューページャの向きを更新する
     *
     * @param newConfig  画面設定
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        // setSpread rebuilds the page list for the new configuration. That can change the number
        // of fragments, so the adapter and seek bar max are renewed.
        super.onConfigurationChanged(newConfig)

        // ページリストを更新する
        PDFInfo.setSpread(this, todoRepository)

        // ページャアダプタを再生成する
        pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter

        // シークバーのページ最大値を設定する
        seekBar?.max = PDFInfo.fragmentPageMax - 1
        // 回転後のページを設定する
        var p = PDFInfo.pageToFragmentIdx(nowPage)

        // ページ数が偶数でかつisLeftの場合は位置を補正する
        if (PDFInfo.pageMax % 2 == 0) {
            if (PDFInfo.isLeft) {
                if (!PDFInfo.isSpread) {
                    p--
                } else {
                    p++
                }
            }
        }
        viewPager?.setCurrentItem(p, false)

        // 検索表示中は検索ビューのサイズを更新する
        if (searchView != null && searchView!!.visibility == View.VISIBLE) {
            searchView!!.setSize()
        }
    }

    override fun onStartTrackingTouch(arg0: SeekBar) {
        // 未使用
    }

    /**
     * タッチアップ時にページジャンプする
     */
    override fun onStopTrackingTouch(bar: SeekBar) {

        // Progress is a fragment index. It is turned into a page and back, so the jump uses the
        // same page-to-index mapping as every other jump.
        val page = PDFInfo.fragmentIdxToPage(bar.progress)
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(page), false)

    }

    /**
     * ドラッグ中はビュー下部のページタイトルを更新する
     */
    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // This also runs when the progress is set in code, as in onPageSelected, so the title
        // follows those changes too.
        val page = PDFInfo.fragmentIdxToPage(bar.progress)
        val pageTitle = findViewById<TextView>(R.id.page_title)
        pageTitle.text = PDFInfo.getPageTitle(page)
    }

    /**
     * ページ選択時の処理
     */
    override fun onPageSelected(position: Int) {

        // 履歴をPDFInfoに残す
        if (isSaveLocalHistory) {
            // nowPage still holds the previous page here, so that page is pushed. The flag starts
            // false, so the first selection after start records nothing.
            PDFInfo.addLocalHistory(nowPage)
        } else {
            isSaveLocalHistory = true
        }

        // ページ番号を取得する
        nowPage = PDFInfo.fragmentIdxToPage(position)

        // ビュー下部のページタイトルを更新する
        val pageTitle = findViewById<TextView>(R.id.page_title)
        pageTitle.text = PDFInfo.getPageTitle(nowPage)

        // シークバーの表示をリセットする
        seekBar?.progress = position

        // ステッカー付箋をセットする
        setSticky()

        // ページ情報をDBに登録する
        lifecycleScope.launch {
            // Saving the last page is what lets showContent resume here when no page extra is
            // given.
            todoRepository.setLastPage(nowPage, ProductKey(PDFInfo.isbn))
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 未使用
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 未使用
    }

    /**
     * キーダウン時
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        // Menu and Back return false after handling. Volume keys return true once they have turned
        // or refused a page.
        when (keyCode) {

            KeyEvent.KEYCODE_MENU -> {
                toggleMenu()
                return false
            }
            // When isSearched is true, this case ends without returning, so super.onKeyDown
            // handles Back.
            KeyEvent.KEYCODE_BACK -> {
                // 検索から遷移してきた時は通常のBack処理とする
                if (!isSearched) {
                    btnBack()
                    return false
                }
            }
            // While video or audio plays, the volume keys keep their normal use. Otherwise down
            // moves forward one fragment index and up moves back. Example: at index 3, down
            // selects 4 and up selects 2. A target below 0 or above fragmentPageMax is consumed
            // without moving.
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // 動画再生中か
                if (myVideoView != null && myVideoView!!.isPlaying()) {
                    return super.onKeyDown(keyCode, event)
                }
                // 音声再生中か
                if (myAudioPlayer?.isPlaying == true) {
                    return super.onKeyDown(keyCode, event)
                }
                val p = PDFInfo.pageToFragmentIdx(nowPage)
                var pp = if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) p + 1 else p - 1
                if (pp < 0 || pp > PDFInfo.fragmentPageMax) {
                    return true
                }
                // Android 8.0 ではアダプタを再設定する
                if (Build.VERSION.SDK_INT == 26) {
                    pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager)
                    viewPager?.adapter = pagerAdapter
                    if (pp == 0) {
                        onPageSelected(0)
                    }
                }
                viewPager?.setCurrentItem(pp, false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * ボタン表示切替
     */
    fun toggleMenu() {
        // The info button's visibility is the state. The toolbar gets the same value, so both are
        // shown or hidden together.
        val v = if (findViewById<View>(R.id.info).visibility == View.VISIBLE)
            View.GONE
        else
            View.VISIBLE
        findViewById<View>(R.id.info).visibility = v
        findViewById<View>(R.id.tool_bar).visibility = v
    }

    /**
     * Steps run in priority order. With no search view, the activity finishes. A visible search
     * view is hidden. Otherwise the latest local history entry is fetched; with none, the activity
     * returns RESULT_OK and finishes.
     */
    private fun btnBack() {
        if (searchView == null) {
            finish()
        } else if (searchView?.visibility == View.VISIBLE) {
            searchView?.visibility = View.GONE
        } else {

            // 履歴を取得する
            val history = PDFInfo.getLocalHistory(true)

            if (history == null) {
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                isSaveLocalHistory = false // 履歴をpopした場合の1回の履歴保存を抑制する
                if (history.isbn == PDFInfo.isbn) {
                    // 同一コンテンツの場合は履歴のページへ移る
                    viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(history.page), false)
                } else {
                    // リンクへ遷移
                    cancelMedia()

                    // For EBOOK entries, reader.ReaderActivity starts with the stored page. This
                    // activity is not finished and stays beneath it.
                    if (Common.getBookType(history.isbn) == Common.BookType.EBOOK) {
                        // 電子書籍用のリーダーを起動する
                        startActivity(
                            reader.ReaderActivity.createIntent(
                                this,
                                ProductKey(history.isbn),
                                null,
                                history.page.toString(),
                                null
                            )
                        )
                    } else {
                        // 異コンテンツの場合はPDFビュアーを更新して移動する
                        PDFInfo.setInfo(this, history.isbn, todoRepository)

                        // nowPage is set after setInfo so that pageToFragmentIdx converts it
                        // against the new content's layout.
                        nowPage = history.page

                        seekBar?.max = PDFInfo.fragmentPageMax - 1
                        viewPager?.adapter = pagerAdapter
                        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
                    }
                }
            }
        }
    }

    /**
     * ビュアー再読込み
     */
    fun reload() {
        // リンクボタンのアイコン（複数リンクの有無）
        val l = if (PDFInfo.isColorLink || PDFInfo.isOtherLink) {
            R.drawable.btn_link_plus2
        } else {
            R.drawable.btn_link2
        }
        findViewById<ImageView>(R.id.link).setImageResource(l)

        // アダプタを再設定しページをセットする
        viewPager?.adapter = pagerAdapter
        // The adapter is reassigned to rebuild pages from the current PDFInfo state. nowPage is
        // unchanged, so the same page returns.
        viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
    }

    /**
     * コード検索
     */
    fun codeSearch() {

        // Each edit of the code field calls findKeyword. When a keyword with a page is found, the
        // reader jumps there and highlights its kanji. The OK button only closes the dialog.
        val layoutInflater = LayoutInflater.from(this)
        // レイアウトからビューを生成
        val layout = layoutInflater.inflate(R.layout.code_search_dialog, null)
        // コード入力欄にリスナを設定する
        val codeEdit = layout.findViewById<EditText>(R.id.CodeEdit)
        codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                val code = s.toString()

                // An emptied field does nothing, so the page and highlight stay as they were.
                if (TextUtils.isEmpty(code)) {
                    return
                }

                // The lookup runs blocking on the main thread on every keystroke.
                runBlocking {
                    findKeyword(this@ReaderActivity, code)?.let { keyword ->
                        keyword.page?.let {
                            // The jump is skipped when already on that page, but the highlight is
                            // still updated.
                            if (nowPage != it) {
                                viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(it), false)
                            }
                            PDFInfo.highlight = keyword.kanji
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        AlertDialog.Builder(this).setPositiveButton(
            "OK"
        ) { _, _ ->

        }.setView(layout).show()

    }

    /**
     * 検索後処理
     *
     * @param jumpPage  ジャンプページ
     * @param word      ハイライト単語
     */
    fun searchFinish(jumpPage: String?, word: String?) {

        // jumpPage must be a non-null decimal page number. The highlight is set even when no jump
        // is needed.
        val p = Integer.parseInt(jumpPage!!)
        PDFInfo.highlight = word
        if (nowPage != p) {
            viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(p), false)
        }
    }

    /**
     * 10000 comes from the sticky button and 10001 from a sticky double tap. 10002 expects Page
     * and Word extras; 10003 expects isbn, page and word.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        super.onActivityResult(requestCode, resultCode, intent)

        // A null intent ends handling for every request code, even with RESULT_OK.
        if (intent == null) {
            return
        }

        if (requestCode == 10000 && resultCode == RESULT_OK) {
            // 追加
            val extras = intent.extras ?: return
            val id = extras.getString("id")
            val text = extras.getString("text")
            val color = extras.getString("bgColor")
            val x = extras.getInt("x")
            val y = extras.getInt("y")
            var stickyView = StickyView(this, id!!, text!!, color!!, x, y)
            stickyView.addListener(this)
            // Stickies are reloaded into PDFInfo and redrawn, so the added one appears from the
            // stored data.
            PDFInfo.loadSticky()
            setSticky()
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            // 編集
            PDFInfo.loadSticky()
            setSticky()
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            // 検索結果のページへ移動
            val extras = intent.extras ?: return
            searchFinish(extras.getString("Page"), extras.getString("Word"))
        } else if (requestCode == 10003 && resultCode == RESULT_OK) {
            // 指定コンテンツのページへ移動
            val extras = intent.extras ?: return

            // As in the isbn link branch, the current page goes to history and the flag is cleared
            // before PDFInfo switches content.
            PDFInfo.addLocalHistory(nowPage)
            isSaveLocalHistory = false

            // PDFデータの設定（インスタンスはシングルトンだが
            // これを実行することにより中味は設定される）
            PDFInfo.setInfo(this, extras.getString("isbn") ?: return, todoRepository)

            // The page extra must be present and numeric.
            nowPage = extras.getString("page")!!.toInt() // ページのセット
            val word = extras.getString("word")
            // ハイライトを設定
            PDFInfo.highlight = word

            seekBar?.max = PDFInfo.fragmentPageMax - 1
            viewPager?.adapter = pagerAdapter
            viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(nowPage), false)
        }
    }

    /**
     * ステッカー付箋をセットする
     */
    private fun setSticky() {
        // 一旦クリア
        stickyFrame?.removeAllViews()

        // 付箋の表示は見開きしていないときのみ
        if (!PDFInfo.isSinglePage) {
            return
        }

        // Only stickies whose Page equals nowPage are kept. In single-page mode the frame is
        // cleared first, so a spread shows none. An entry missing Id, Text, Color, X or Y is
        // skipped by return@forEach, which moves to the next entry. Example: with nowPage 5, an
        // entry with Page "5" and no Color is dropped.
        PDFInfo.stickies?.filter { sticky ->
            sticky["Page"]?.let { Integer.parseInt(it) == nowPage } == true
        }?.forEach {
            // ステッカー付箋追加
            StickyView(
                this,
                it["Id"] ?: return@forEach,
                it["Text"] ?: return@forEach,
                it["Color"] ?: return@forEach,
                Integer.parseInt(it["X"] ?: return@forEach),
                Integer.parseInt(it["Y"] ?: return@forEach)
            ).apply {
                addListener(this@ReaderActivity)
            }.also {
                stickyFrame?.addView(it)
            }
        }
    }

    /**
     * ステッカー付箋の移動イベント
     */
    override fun moveSticky(evt: EventObject, id: String, distanceX: Float, distanceY: Float) {

        // Reads the stored position, subtracts the drag distance and writes the result back. A
        // failed read, or a sticky without x or y, leaves it unchanged. Errors are logged through
        // Timber, not thrown. Example: stored x "100" and distanceX 30.7 give 70, because toInt
        // truncates.
        lifecycleScope.launch {
            val sticky: Sticky?
            try {
                sticky = todoRepository.getSticky(StickyId(id.toInt()))
            } catch (e: Exception) {
                Timber.e(e)
                return@launch
            }

            try {
                val x = sticky?.x ?: return@launch
                // sticky is non-null here because x was already read from it.
                val y = sticky.y ?: return@launch
                val newX = Integer.parseInt(x) - distanceX.toInt()
                val newY = Integer.parseInt(y) - distanceY.toInt()
                todoRepository.updateStickyPoint(
                    StickyId(id.toInt()),
                    newX.toString(),
                    newY.toString()
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * ステッカー付箋のダブルタップイベント
     */
    override fun doubleTapSticky(evt: EventObject, id: String) {
        // Opens the editor for this id with no page. Its result returns as request 10001, which
        // reloads the stickies.
        startActivityForResult(
            StickyEditActivity.createIntent(this, id, null),
            10001
        )
    }

    /**
     * ボタンのリスナ
     */
    inner class BtnClickListener : View.OnClickListener {

        override fun onClick(v: View) {

            when (v.id) {
                R.id.info -> {
                    // ヘルプ
                    cancelMedia() // 動画を閉じる
                    val intent = AboutActivity.createIntent(this@ReaderActivity)
                    startActivity(intent)
                }
                R.id.home -> {
                    // ホーム戻る
                    PDFInfo.histories.clear()
                    setResult(RESULT_OK, Intent())
                    finish()
                }
                R.id.back -> {
                    // 戻る
                    btnBack()
                }
                R.id.toc -> {
                    // 目次
                    if (PDFInfo.toc < PDFInfo.pageMax) {
                        if (PDFInfo.toc != nowPage) {
                            viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(PDFInfo.toc), false)
                        }
                    }
                }
                R.id.index -> {
                    // 索引
                    if (PDFInfo.related > 0 && PDFInfo.related < PDFInfo.pageMax) {
                        if (PDFInfo.related != nowPage) {
                            viewPager?.setCurrentItem(PDFInfo.pageToFragmentIdx(PDFInfo.related), false)
                        }
                    }
                }
                R.id.link -> {
                    // リンク
                    val items = PDFInfo.linkDialogItems

                    // 処理の振り分け
                    AlertDialog.Builder(this@ReaderActivity).setItems(items) { _, which ->
                        lifecycleScope.launch {
                            openLinkItem(which, this@ReaderActivity)
                        }
                    }.show()
                }
                R.id.search -> {
                    // 検索
                    lifecycleScope.launch {
                        runSearch(this@ReaderActivity)
                    }
                }
                R.id.sticky -> {
                    // ステッカー
                    val intent = StickyEditActivity.createIntent(
                        this@ReaderActivity, null, nowPage // ページ番号を設定する
                    )
                    startActivityForResult(intent, 10000)
                }
            }
        }
    }
}
