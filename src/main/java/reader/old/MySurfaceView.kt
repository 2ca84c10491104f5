/*
 * Renders one reader page or a two-page spread as a bitmap on a SurfaceView, draws link rectangles
 * and highlights over it, and turns drag, pinch, double-tap, fling and tap gestures into zoom,
 * pan, paging and link actions. The first size change starts two one-shot background tasks. One
 * decodes the bitmap and computes the fit scale, and the other loads link and highlight data. Each
 * task calls drawBitmap when it finishes, and nothing is drawn until both the bitmap and the left
 * links exist. Gesture callbacks only change nowScale, dx and dy, and onTouchEvent redraws
 * afterwards. killTaskAndBitmap shares the view's lock with the image task when it recycles the
 * bitmap.
 */
package reader.old

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ProgressBar

import common.Common
import common.util.Util

import com.jalvovan.domain.data.ProductKey

import ext.domain.data.toMap

import kotlinx.coroutines.runBlocking

import main.App

import reader.LinkRect
import reader.PDFInfo
import android.view.ScaleGestureDetector

import kotlin.math.abs
import kotlin.math.roundToInt

// SurfaceViewにドラッグ、ピンチアウト(ズーム)を追加
class MySurfaceView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    /**
     * Width starts at 0, so the first surfaceChanged with a real width always takes the branch
     * that starts the tasks.
     */
    private var viewRect = Rect(0, 0, 0, 0)//自分のViewのサイズ
    /**
     * Rebuilt on every drawBitmap, in PDF page units, with right-page links shifted by the left
     * page width; selectLinkIdx indexes into it.
     */
    private val linkRectArray = mutableListOf<LinkRect>()
    /**
     * -1 means no link is selected. It is set on ACTION_DOWN over a link and cleared when a drag
     * or pinch starts.
     */
    private var selectLinkIdx = -1
    private var srcBitmap: Bitmap? = null
    /**
     * Read by both background tasks and by drawBitmap, so it must be set before the surface gets
     * its first size.
     */
    var fragmentIdx = 0
    var progress: ProgressBar? = null

    /**
     * A non-null rLink switches drawBitmap to the spread layout.
     */
    var lLink: List<Map<String, String>>? = null
    var lHighlights: List<Rect>? = null
    var rLink: List<Map<String, String>>? = null
    var rHighlights: List<Rect>? = null
    /**
     * Multiplied into the fit scale to give the starting zoom.
     */
    private val userScale: Float  //初期に表示するスケール
    private var dx = 0
    private var dy = 0
    /**
     * Stays true from the start of a drag or pinch until the next ACTION_UP, so that release snaps
     * the zoom instead of acting as a tap.
     */
    private var isGrap = false

    /**
     * When nowScale equals orgScale the page counts as unzoomed; onScroll, onDoubleTap and onFling
     * test that equality.
     */
    private var nowScale = 0F
    private var orgScale = 0F   //画像をウィンドウサイズいっぱいに表示するためのスケール。

    /**
     * ノーマルなコンストラクター
     * @param context Context
     * @param attrs AttributeSet
     */
    init {
        holder.addCallback(this)
        // Evaluates to 1.0, so the page starts at exactly the fit scale.
        userScale = 0 / 10f + 1f
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        //Wがから変わるときはSurfaceCreate後なので、
        if (viewRect.width() != width) {
            // PENDING means the tasks have not run yet; clearing the fields makes drawBitmap wait
            // for the new data.
            if (mainImageTask.status == AsyncTask.Status.PENDING) {
                srcBitmap = null
                lLink = null
                rLink = null
            }
            // Set before execute because MainImageTask reads viewRect on its worker thread to
            // compute the fit scale.
            viewRect = Rect(0, 0, width, height)
            try { //実行済みのタスクは例外になるので無視
                // Each AsyncTask instance can run only once, so a second call throws
                // IllegalStateException; after the first size, later width changes keep the data
                // and refit it to the new size.
                mainImageTask.execute()
                loadLinkTask.execute()
            } catch (e: IllegalStateException) {
                srcBitmap?.let {
                    // Refits the existing bitmap to the new size: a 1000x1400 bitmap in a
                    // 1080x1920 view gives min(1.08, 1.371) = 1.08, and any pan is reset.
                    orgScale = minOf(width / it.width.toFloat(), height / it.height.toFloat())
                    nowScale = orgScale * userScale
                    dx = 0
                    dy = 0
                }
                drawBitmap()
            }
        } else {
            // Width unchanged: redraws with the current scale and pan.
            drawBitmap()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {}
    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    /**
     * 現在のFragmentのページ表示
     */
    private fun drawBitmap() {
        if (srcBitmap == null) return
        // Whichever task finishes second produces the first visible frame.
        val links = lLink ?: return
        if (progress?.visibility != View.GONE) progress?.visibility = View.GONE

        val canvas = holder.lockCanvas()
        canvas.drawColor(Color.BLACK)
        // The bitmap layer is drawn in bitmap pixels at nowScale, centred and panned.
        canvas.matrix = createMatrix(nowScale)

        //先にMainBitmapだけ表示
        val draw = BitmapDrawable(srcBitmap)
        draw.setBounds(0, 0, srcBitmap!!.width, srcBitmap!!.height)
        draw.draw(canvas)

        //リンクリスト作成
        linkRectArray.clear()
        if (rLink == null) {
            // Converts PDF units to screen units: a bitmap width of 1000 at nowScale 1.08 over a
            // page width of 500 gives 2.16. The canvas is then switched so link and highlight
            // rects can be drawn in PDF units.
            val scale = srcBitmap!!.width * nowScale / PDFInfo.pageInfoArray[fragmentIdx].w  //pdfの幅から拡大率を計算
            setLinkRect(links, 0)
            canvas.matrix = createMatrix(scale)
        }
        else {
            // The spread bitmap holds two pages side by side, so the width is halved. Right-page
            // links are offset by the left page's width w.
            val scale = srcBitmap!!.width * nowScale / 2 / PDFInfo.pageInfoArray[fragmentIdx].w  //pdfの幅から拡大率を計算
            setLinkRect(links, 0)
            setLinkRect(rLink!!, PDFInfo.pageInfoArray[fragmentIdx].w )
            canvas.matrix = createMatrix(scale)
        }

        linkRectArray.forEach {
            // Each link can yield a coloured rect, an "other" rect, both or neither, depending on
            // the Util filters.
            Util.filterColorLink(it)?.let {
                canvas.drawRect(it.rect, it.paint)
            }
            Util.filterOtherLink(it)?.let {
                canvas.drawRect(it.rect, it.paint)
            }
        }
        // getHighlightOffsetRect returns an empty list when getHighlightInfo() is null, so the
        // paint lookup only runs after a non-null check.
        getHighlightOffsetRect().forEach {
            canvas.drawRect(it, PDFInfo.getHighlightInfo()?.paint!!)
        }

        holder.unlockCanvasAndPost(canvas)
    }

    private fun createMatrix(scale: Float): Matrix {
        if (srcBitmap == null) return Matrix()
        // Centring always uses the bitmap size at nowScale, whatever scale is passed, so both
        // layers share one origin. For example, 1920 - 1400*1.08 = 408 gives offsetY 204.
        val offsetX = (viewRect.width() - (srcBitmap!!.width * nowScale).toInt()) / 2
        val offsetY = (viewRect.height() - (srcBitmap!!.height * nowScale).toInt()) / 2

        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate(offsetX.toFloat(), offsetY.toFloat())
        // The pan is added after centring.
        matrix.postTranslate(dx.toFloat(), dy.toFloat())
        return matrix
    }

    /**
     * リンクデータをLinkRectのリストに登録
     */
    private fun setLinkRect(links: List<Map<String, String>>, offset: Int) {
        // Links that linkToRect cannot convert are dropped.
        linkRectArray.addAll(links.mapNotNull{ PDFUtil.linkToRect(it, offset) })
    }

    private fun getHighlightOffsetRect(): List<Rect> {
        return if (PDFInfo.getHighlightInfo() == null || lHighlights == null) {
            listOf()
        } else if (rHighlights == null) {
            lHighlights!!
        } else {
            val offset = PDFInfo.pageInfoArray[fragmentIdx].w  //1ページ目の片ページの幅
            // Right-page highlights are shifted by the left page width, matching the link layout.
            lHighlights!! + rHighlights!!.map{ Rect(offset + it.left, it.top, offset + it.right, it.bottom) }
        }
    }

    /**
     * ドラッグ＆ピンチアウト
     */
    val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Returning true makes onTouchEvent stop here, before the scale detector, link
            // handling and redraw run.
            if (orgScale == nowScale) { //拡大縮小ない場合はviewpagerに任せる
                return true
            }

            selectLinkIdx = -1
            // Paging is turned off so a pan on a zoomed page is not taken as a page swipe.
            setViewPagerPaging(false)
            isGrap = true
            //ドラッグ量だけ表示位置を移動
            dx -= distanceX.toInt()
            dy -= distanceY.toInt()
            return false
        }

        /**
         * ダブルタップでズーム
         * @param e MotionEvent
         * @return Boolean
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // From the unzoomed, unpanned state this zooms 2x and shifts the tapped point toward
            // the centre. A tap at (800,600) in a 1080x1920 view gives dx -260 and dy 360. Any
            // other state resets to fit.
            if (orgScale == nowScale && dx == 0 && dy == 0) {
                nowScale = orgScale * DOUBLETAP_SCALE
                dx = (e.x.toInt() - viewRect.width() / 2) * -1
                dy = (e.y.toInt() - viewRect.height() / 2) * -1
            } else {
                nowScale = orgScale
                dx = 0
                dy = dx
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Custom fling paging runs only on API level O; other versions use the default
            // handling.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                return super.onFling(e1, e2, velocityX, velocityY)
            }
            if (e1 == null) return false
            // While zoomed, only a horizontal fling faster than 3000 turns the page. Slower flings
            // keep panning.
            if (orgScale != nowScale && abs(velocityX) < 3000) {
                return super.onFling(e1, e2, velocityX, velocityY)
            }
            // Swiping right goes back. Spread mode moves two pages at a time. The first and last
            // fragments do not page.
            return if (e2.x - e1.x > 0) { //前ページ
                if (fragmentIdx == 0) {
                    return false
                } else {
                    if (PDFInfo.isSpread) (context as ReaderActivity).backPage(2) else (context as ReaderActivity).backPage(1)
                }
                false
            } else { //次ページ
                if (fragmentIdx == PDFInfo.getFragmentPageMax() - 1) {
                    return false
                } else {
                    if (PDFInfo.isSpread) (context as ReaderActivity).nextPage(2) else (context as ReaderActivity).nextPage(1)
                }
                false
            }
        }
    }

    /* ピンチインアウト */
    val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Tracks the pinch focus so moving the fingers during a pinch also pans.
        var prevFocusX = 0f
        var prevFocusY = 0f
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            selectLinkIdx = -1
            setViewPagerPaging(false)
            isGrap = true
            prevFocusX = detector.focusX
            prevFocusY = detector.focusY
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val maxScaleFactor = 3.0f
            dx -= (prevFocusX - detector.focusX).toInt()
            dy -= (prevFocusY - detector.focusY).toInt()
            prevFocusX = detector.focusX
            prevFocusY = detector.focusY
            // Scale builds up each frame and is capped at 3x the fit scale (1.08 gives 3.24). The
            // lower bound is only applied on ACTION_UP.
            nowScale *= detector.scaleFactor
            if (orgScale * maxScaleFactor < nowScale) {
                nowScale = orgScale * maxScaleFactor
            }
            return true
        }
    }

    /**
     * タッチでリンクのURL取得 。
     * @param event MotionEvent
     * @return Boolean 消費したかどうか
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A true result (an unzoomed scroll or a double tap) ends handling without a redraw.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }
        // Every remaining event goes to the scale detector; its result is ignored.
        scaleGestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Keeps an existing selection, so the press that started it decides the link.
            if (selectLinkIdx == -1) {
                val touchIdx = isLinkTouch(event)
                if (touchIdx != -1) selectLinkIdx = touchIdx
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            if (isGrap) {
                //拡大縮小が小さすぎる場合
                isGrap = false
                // Releasing below fit snaps back to fit, and at fit the pan is cleared.
                if (nowScale < orgScale) {
                    nowScale = orgScale
                }
                if (orgScale == nowScale) {
                    dy = 0
                    dx = dy
                }
            } else if (selectLinkIdx != -1 && selectLinkIdx == isLinkTouch(event)) {  //現在選択されているリンクがタッチされたリンクと同じ場合
                val rect = linkRectArray[selectLinkIdx]
                Common.LOG("url=" + rect.url)
                (context as ReaderActivity).touchLink(rect.url)
            } else {    //リンク以外のタッチ
                selectLinkIdx = -1
                (context as ReaderActivity).cancelMedia()
                // Only a tap in the middle third toggles the menu: with a width of 1080, that
                // means 360 < x < 720.
                val deviceWidth = width / 3
                if (deviceWidth < event.x && event.x < deviceWidth * 2) {
                    //画像の真ん中を指定しているかどうか
                    (context as ReaderActivity).toggleMenu()
                }
            }
            // Paging is turned back on after every release.
            setViewPagerPaging(true)
        }

        drawBitmap()
        return true
    }

    private fun setViewPagerPaging(isPaging: Boolean) {
        // The view must be hosted by a ReaderActivity, otherwise the cast throws
        // ClassCastException.
        val viewPager = (context as ReaderActivity).getViewPager()
        viewPager?.setPagingEnable(isPaging)
    }

    /**
     * Declared after both listeners, so they are already initialized when passed in.
     */
    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener)
    private var scaleGestureDetector = ScaleGestureDetector(context, scaleListener)

    /**
     * リンクを、現在表示されているリンクリストからさがす
     */
    private fun isLinkTouch(e: MotionEvent): Int {
        if (srcBitmap == null) return -1
        // Reverses the drawing transform, using the matrix translation and the screen-per-PDF-unit
        // scale from the heights.
        val matrix = createMatrix(nowScale)
        val f = FloatArray(9)
        matrix.getValues(f)
        val dx = f[Matrix.MTRANS_X]
        val dy = f[Matrix.MTRANS_Y]

        //スクリーンサイズから、元のサイズに補正
        val scale = srcBitmap!!.height * nowScale / PDFInfo.pageInfoArray[fragmentIdx].h
        // Example: bitmap height 1400, nowScale 1.08 and page height 700 give 2.16. A touch at
        // (500,900) with translation (0,204) maps to (231,322).
        val x = ((e.x - dx) / scale).roundToInt()
        val y = ((e.y - dy) / scale).roundToInt()

        // すべてのリンクを走査して、マッチングするリンクのインデックスを取得（存在しない場合null）
        val idx = linkRectArray.indices.firstOrNull {
            val rect = linkRectArray[it].rect
            // Five PDF units of slack on each side. The first match in list order wins, so
            // left-page links come first.
            x >= rect.left - 5 && x < rect.right + 5 && y >= rect.top - 5 && y < rect.bottom + 5
        }
        //  リンクが存在しない場合-1を返して、存在する場合はインデックスを返す
        return if (idx == null) -1 else idx
    }

    /*** 表示メインビットマップを取得 */
    private val mainImageTask: MainImageTask = MainImageTask()
    /**
     * Single-page mode passes fragmentIdxToPage + 1 to getBitmap. Spread mode loads either one
     * page or a combined spread bitmap.
     */
    inner class MainImageTask : AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            var bmp: Bitmap? = null
            if (!isCancelled && PDFInfo.isSinglePage) {
                bmp = PDFUtil.getBitmap(PDFInfo.fragmentIdxToPage(fragmentIdx) + 1, false)
            } else if (!isCancelled) {
                val s = PDFInfo.getSpreadPage(fragmentIdx)
                bmp = if (s.isSingle) {
                    PDFUtil.getBitmap(s.page, false)
                } else {
                    PDFUtil.getSpreadBitmap(context, s.left, s.right)
                }
            }
            // Uses the same monitor as killTaskAndBitmap, so a bitmap decoded after cancellation
            // is recycled instead of stored.
            synchronized(this@MySurfaceView) {
                if (isCancelled) {
                    bmp?.recycle()
                    return null
                }
                srcBitmap = bmp
            }
            if (srcBitmap != null) {
                // Computes the fit scale from viewRect, which surfaceChanged set before execute.
                val scaleWidth = viewRect.width() / srcBitmap!!.width.toFloat() //スケール値
                val scaleHeight = viewRect.height() / srcBitmap!!.height.toFloat() //スケール値
                orgScale = if (scaleWidth < scaleHeight) scaleWidth else scaleHeight //スクリーンに収まる最小値にスケールを設定
                nowScale = orgScale * userScale
            }
            return null
        }

        // AsyncTask calls this on the main thread, and does not call it after cancellation.
        override fun onPostExecute(aVoid: Void?) {
            drawBitmap()
        }
    }

    /* PDFのLinkデータをロード */
    private val loadLinkTask: LoadLinkTask = LoadLinkTask()
    inner class LoadLinkTask : AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            if (isCancelled) return null
            // Blocks this worker thread until the repository calls return.
            runBlocking {
                if (PDFInfo.isSinglePage) { //シングルページ
                    // The link lookup gets this page index unchanged, while MainImageTask adds 1
                    // for getBitmap.
                    val pageIdx = PDFInfo.fragmentIdxToPage(fragmentIdx)
                    lLink = (App.my.todoRepository.getLinks(
                        ProductKey(PDFInfo.getIsbn()), pageIdx, false)).map{it.toMap()}
                    if (PDFInfo.isHighlight) {
                        lHighlights = PDFInfo.getHighlightInfo()?.getRect(pageIdx, 1f)
                    }
                } else {
                    val sPage = PDFInfo.getSpreadPage(fragmentIdx)

                    // A spread with one page leaves rLink null, so drawBitmap uses the single-page
                    // layout.
                    if (sPage.isSingle) {   //1ページめのみのときは
                        lLink = (App.my.todoRepository.getLinks(ProductKey(PDFInfo.getIsbn()), sPage.page - 1, false)).map{it.toMap()}
                        if (PDFInfo.isHighlight) {
                            lHighlights = PDFInfo.getHighlightInfo()?.getRect(sPage.page - 1, 1f)
                        }
                    } else {    //通常の見開き
                        lLink = (App.my.todoRepository.getLinks(ProductKey(PDFInfo.getIsbn()), sPage.left - 1, false)).map{it.toMap()}
                        rLink = (App.my.todoRepository.getLinks(ProductKey(PDFInfo.getIsbn()), sPage.right - 1, false)).map{it.toMap()}
                        if (PDFInfo.isHighlight) {
                            lHighlights = PDFInfo.getHighlightInfo()?.getRect(sPage.left - 1, 1f)
                            rHighlights = PDFInfo.getHighlightInfo()?.getRect(sPage.right - 1, 1f)
                        }
                    }
                }
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            drawBitmap()
        }
    }

    /**
     * 読み込みタスクを停止してビットマップを解放
     */
    fun killTaskAndBitmap() {
        // Both tasks also check isCancelled, so the cancel can cut their work short.
        mainImageTask.cancel(true)
        loadLinkTask.cancel(true)
        // Holds the same lock as MainImageTask, so the bitmap is not recycled while the task is
        // storing it.
        synchronized(this) {
            srcBitmap?.recycle()
            srcBitmap = null
        }
    }

    companion object {
        /**
         * The double-tap zoom, relative to the fit scale.
         */
        private const val DOUBLETAP_SCALE = 2.0f
    }
}
