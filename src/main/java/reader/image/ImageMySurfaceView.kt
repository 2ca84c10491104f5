/*
 * Shows one page image or a two-page spread on a SurfaceView, scaled to fit, with link rectangles
 * and highlight fills drawn over it. Each change of surface width starts two AsyncTasks: one
 * decodes the bitmap and computes the fit scale, the other loads link maps and highlight rects.
 * Each task calls drawBitmap when it finishes, and drawBitmap draws nothing until both the bitmap
 * and the left links exist. Touches go to a GestureDetector for double-tap and panning and to a
 * ScaleGestureDetector for pinching, both changing nowScale, dx and dy. The context is cast to
 * EbookImageViewerActivity for pager paging, link taps, media and the menu.
 */
package reader.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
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

import reader.HighlightInfo
import reader.LinkRect
import reader.PDFInfo
import android.view.ScaleGestureDetector

import java.io.IOException

class ImageMySurfaceView(context: Context, attrs: AttributeSet) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    init {
        // Registers for surface callbacks, so surfaceChanged receives the first size and starts
        // loading.
        holder.addCallback(this)
    }

    private var srcBitmap: android.graphics.Bitmap? = null   //元画像
    private var viewRect: Rect = Rect(0, 0, 0, 0)
    /**
     * This evaluates to 1.0, so nowScale starts equal to orgScale; onDoubleTap, onScroll and
     * ACTION_UP treat that equality as "not zoomed".
     */
    private val userScale = 0 / 10f + 1.0f    //ユーザー適用倍率
    /**
     * Stays 0 until MainImageTask computes the fit scale.
     */
    private var orgScale: Float = 0f    //初期倍率
    private var nowScale: Float = 0f    //現在倍率
    /**
     * Pan offsets in view pixels, added after centring in createMatrix.
     */
    private var dx: Int = 0 //移動x pix
    private var dy: Int = 0 //移動y pix
    private var mainImageTask = MainImageTask()
    var fragmentIdx: Int = 0    // 論理
    private var linkRectArray: MutableList<LinkRect> = mutableListOf()
    /**
     * Index into linkRectArray chosen on ACTION_DOWN, -1 when none; scrolling or pinching resets
     * it so a drag never opens a link.
     */
    private var selectLinkIdx: Int = -1
    /**
     * Set by scrolling or pinching so that ACTION_UP clamps the zoom instead of handling a tap.
     */
    private var isGrap: Boolean = false //移動中
    private var loadLinkTask = LoadLinkTask()

    var progress: ProgressBar? = null

    /**
     * lLink stays null until links load, and drawBitmap waits for it; rLink is non-null only for a
     * two-page spread and selects the spread layout.
     */
    private var lLink: List<Map<String, String>>? = null
    private var rLink: List<Map<String, String>>? = null
    private var lHighlights: List<Rect>? = null // 左ページの塗りつぶし座標
    private var rHighlights: List<Rect>? = null // 右ページの塗りつぶし座標

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        // Image and links reload only when the width changes; a height-only change just redraws.
        // Each AsyncTask can run once, so every reload makes new tasks.
        if (viewRect.width() != width) {

            // Clearing these makes drawBitmap skip drawing until the new tasks have filled them
            // again.
            srcBitmap = null
            rLink = null
            lLink = null

            viewRect = Rect(0, 0, width, height)

            try {
                mainImageTask = MainImageTask()
                loadLinkTask = LoadLinkTask()
                mainImageTask.execute()
                loadLinkTask.execute()
            } catch (e: IllegalStateException) {
                // 何もしない
            }
        } else {
            drawBitmap()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }


    private fun drawBitmap() {

        // The two tasks can finish in either order, so whichever finishes second draws the first
        // frame.
        if (srcBitmap == null || lLink == null)
            return

        val rlLink = rLink
        val llLink = lLink

        if (progress != null && progress?.visibility != View.GONE)
            progress?.visibility = View.GONE

        val canvas = holder.lockCanvas() ?: return
        canvas.drawColor(Color.BLACK)
        // The bitmap is drawn at nowScale, then the matrix is swapped for linkScale so that link
        // and highlight rects in logical page units land on the image.
        canvas.setMatrix(createMatrix(nowScale))
        BitmapDrawable(srcBitmap).apply {
            setBounds(0, 0, srcBitmap!!.width, srcBitmap!!.height)
            draw(canvas)
        }

        // Rebuilt on every draw; isLinkTouch and the link tap index into this list, so indices
        // refer to the last frame drawn.
        linkRectArray.clear()
        // Example for linkScale: a bitmap 1000 wide at nowScale 0.5 over a page 250 wide gives 2
        // for a single page and 1 for a spread, where the width holds two pages.
        if (rlLink == null) {
            // 単一に描画

            val linkScale = (srcBitmap!!.width * nowScale) / PDFInfo.pageInfoArray[fragmentIdx]!!.w // w:logic onw page
            setLinkRect(llLink!!, 0)
            canvas.setMatrix(createMatrix(linkScale))
        } else {
            // 見開きで描画

            val linkScale = (srcBitmap!!.width * nowScale) / 2 / PDFInfo.pageInfoArray[fragmentIdx]!!.w // onw page
            setLinkRect(llLink!!, 0)
            setLinkRect(rlLink, PDFInfo.pageInfoArray[fragmentIdx]!!.w) // 右ページは横幅分をオフセットする
            canvas.setMatrix(createMatrix(linkScale))
        }

        // Each filter returns a nullable result, and only non-null results are drawn, so one link
        // yields zero, one or two rects.
        linkRectArray.forEach { link ->
            Util.filterColorLink(link)?.let {
                canvas.drawRect(it.rect, it.paint)
            }

            Util.filterOtherLink(link)?.let {
                canvas.drawRect(it.rect, it.paint)
            }
        }

        // ハイライト
        for (rect in getHighlightOffsetRect())
            canvas.drawRect(rect, PDFInfo.highlightInfo!!.paint)

        // Pairs with lockCanvas; every early return comes before the lock.
        holder.unlockCanvasAndPost(canvas)
    }


    /**
     * The scale argument only sizes the content, while centring always uses nowScale, so link
     * rects share the bitmap's origin. Example: a view 1080 wide and a bitmap 2000 wide at
     * nowScale 0.5 give xOffset (1080 - 1000) / 2 = 40, and dx is then added.
     */
    private fun createMatrix(scale: Float): Matrix {
        if (srcBitmap == null)
            return Matrix()
        val xOffset = (viewRect.width() - (srcBitmap!!.width * nowScale).toInt()) / 2
        val yOffset = (viewRect.height() - (srcBitmap!!.height * nowScale).toInt()) / 2
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        matrix.postTranslate(xOffset.toFloat(), yOffset.toFloat())
        matrix.postTranslate(dx.toFloat(), dy.toFloat())
        return matrix
    }

    // リンクから矩形を取得しリンク領域リストに追加する
    private fun setLinkRect(links: List<Map<String, String>>, offset: Int) {
        // Links for which linkToRect returns null are dropped.
        linkRectArray.addAll(links.mapNotNull {
            PDFUtil.linkToRect(it, offset)
        })
    }

    val gestureListener = object : GestureDetector.SimpleOnGestureListener() {


        override fun onDoubleTap(e: MotionEvent): Boolean {

            // Only an unzoomed, unpanned page zooms to DOUBLETAP_SCALE; any other state goes back
            // to the fitted, centred page. Example: in a 1000x800 view, a tap at (700, 300) gives
            // x 200 and y -100, so dx becomes -200 and dy becomes 100.
            if (orgScale == nowScale && dx == 0 && dy == 0) {
                nowScale = orgScale * DOUBLETAP_SCALE

                val x = e.x.toInt() - viewRect.width() / 2
                val y = e.y.toInt() - viewRect.height() / 2
                dx = x * -1
                dy = y * -1
            } else {
                nowScale = orgScale
                dx = 0
                dy = dx
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

            // At fit scale there is no panning, and returning true makes onTouchEvent return
            // before the scale detector and the redraw.
            if (orgScale == nowScale)
                return true

            selectLinkIdx = -1
            // Paging stays off while a zoomed page is dragged, and ACTION_UP turns it back on.
            setViewPagerPaging(false)

            isGrap = true
            dx -= distanceX.toInt()
            dy -= distanceY.toInt()
            // Returning false lets onTouchEvent go on to the scale detector and redraw with the
            // new offsets.
            return false
        }
    }

    /**
     * Properties initialise in declaration order, so gestureListener above already exists here, as
     * scaleListener does for scaleGestureDetector.
     */
    private val gestureDetector = GestureDetector(context, gestureListener)

    val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        var prevFocusX: Float = 0f
        var prevFocusY: Float = 0f

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            selectLinkIdx = -1
            setViewPagerPaging(false)

            isGrap = true
            prevFocusX = detector.focusX
            prevFocusY = detector.focusY
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {

            // The focus movement is added to the pan, so the page follows the fingers while they
            // move as well as scale.
            dx -= (prevFocusX - detector.focusX).toInt()
            dy -= (prevFocusY - detector.focusY).toInt()
            prevFocusX = detector.focusX
            prevFocusY = detector.focusY

            // Only the upper bound applies while pinching; ACTION_UP raises anything below fit
            // scale back to orgScale.
            nowScale *= detector.scaleFactor
            // 拡大は初期倍率の3倍まで
            if (orgScale * 3 < nowScale)
                nowScale = orgScale * 3
            return true
        }
    }
    private var scaleGestureDetector = ScaleGestureDetector(context, scaleListener)


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // If the gesture detector consumes the event, the scale detector, link handling and redraw
        // are skipped.
        if (gestureDetector.onTouchEvent(event))
            return true

        scaleGestureDetector.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_DOWN) {

            if (selectLinkIdx == -1) {
                val linkIdx = isLinkTouch(event)
                if (linkIdx != -1) {
                    selectLinkIdx = linkIdx
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP) {

            // After a drag or pinch, a page at or below fit scale snaps back to orgScale and its
            // pan resets, so it is centred again.
            if (isGrap) {
                isGrap = false

                if (nowScale < orgScale)
                    nowScale = orgScale

                if (orgScale == nowScale) {
                    dy = 0
                    dx = dy
                }
            } else if (selectLinkIdx != -1 && selectLinkIdx == isLinkTouch(event)) {
                // リンクを触った
                linkRectArray[selectLinkIdx].let {
                    Common.LOG("url=" + it.url)
                    (context as EbookImageViewerActivity).touchLink(it.url)
                }
                selectLinkIdx = -1

            } else {
                // 単に触った idx:-1
                selectLinkIdx = -1
                (context as EbookImageViewerActivity).cancelMedia()

                // Example: with width 900, only a tap with x between 300 and 600 toggles the menu.
                val third = width / 3
                if (third < event.x && event.x < third * 2) {
                    (context as EbookImageViewerActivity).toggleMenu()
                }
            }

            // Paging is turned back on at every ACTION_UP, whichever branch ran.
            setViewPagerPaging(true)
        }
        drawBitmap()
        return true
    }

    private fun setViewPagerPaging(isPaging: Boolean) {
        (context as EbookImageViewerActivity).viewPager?.pagingEnable = isPaging
    }

    private fun isLinkTouch(e: MotionEvent): Int {

        if (srcBitmap == null)
            return -1

        val matrix = createMatrix(nowScale)
        val m = FloatArray(9)
        // In the Matrix.getValues layout, indices 2 and 5 hold the x and y translation, which is
        // the bitmap's top-left corner on screen.
        matrix.getValues(m)
        val myLeft: Float = m[2]
        val myTop: Float = m[5]

        // The height ratio is used because for a spread the width holds two pages. Example: bitmap
        // height 1600 at nowScale 0.5 over page height 400 gives myScale 2, and a touch at x 500
        // with myLeft 100 maps to x 200.
        val myScale = srcBitmap!!.height * nowScale / PDFInfo.pageInfoArray[fragmentIdx]!!.h

        val x = Math.round((e.x - myLeft) / myScale)
        val y = Math.round((e.y - myTop) / myScale)

        // Each rect is widened by 5 logical units per side, and the first match wins.
        linkRectArray.forEachIndexed { idx, link ->
            if (x >= link.rect.left - 5 && x < link.rect.right + 5 && y >= link.rect.top - 5 && y < link.rect.bottom + 5) {
                return idx
            }
        }

        return -1
    }

    /**
     * Cancelling covers decoding still in progress, since MainImageTask recycles its own result if
     * cancelled; a later drawBitmap then does nothing because srcBitmap is null.
     */
    fun killTaskAndBitmap() {
        mainImageTask.cancel(true)
        loadLinkTask.cancel(true)
        srcBitmap?.recycle()
        srcBitmap = null
    }

    inner class LoadLinkTask : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {

            if (isCancelled)
                return null

            // runBlocking holds this background thread until the repository calls return.
            runBlocking {
                if (PDFInfo.isSinglePage) {
                    val t = PDFInfo.fragmentIdxToPage(fragmentIdx)
                    // getLinks is given a number one lower than the one getBitmap receives for the
                    // same page.
                    lLink = App.my.todoRepository.getLinks(ProductKey(PDFInfo.isbn), t, false).map { it.toMap() }
                    if (PDFInfo.isHighlight)
                        // Highlight rects are fetched at scale 1, in logical units, and only while
                        // highlighting is on.
                        lHighlights = PDFInfo.highlightInfo?.getRect(t, 1f)
                } else {
                    val target = PDFInfo.getSpreadPage(fragmentIdx)

                    // A single page in spread mode leaves rLink null, so drawBitmap uses the
                    // single layout.
                    if (target.isSingle) {

                        lLink = App.my.todoRepository.getLinks(ProductKey(PDFInfo.isbn), target.page - 1, false).map { it.toMap() }
                        if (PDFInfo.isHighlight)
                            lHighlights = PDFInfo.highlightInfo?.getRect(target.page - 1, 1f)

                    } else {

                        lLink = App.my.todoRepository.getLinks(ProductKey(PDFInfo.isbn), target.left - 1, false).map { it.toMap() }
                        rLink = App.my.todoRepository.getLinks(ProductKey(PDFInfo.isbn), target.right - 1, false).map { it.toMap() }

                        if (PDFInfo.isHighlight) {
                            lHighlights = PDFInfo.highlightInfo?.getRect(target.left - 1, 1f)
                            rHighlights = PDFInfo.highlightInfo?.getRect(target.right - 1, 1f)

                        }
                    }
                }
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            // Runs on the UI thread after the background work.
            drawBitmap()
        }
    }

    inner class MainImageTask : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                // Cancellation is checked before decoding starts, and again below after it ends.
                if (!isCancelled && PDFInfo.isSinglePage) {
                    srcBitmap = PDFUtil.getBitmap(PDFInfo.fragmentIdxToPage(fragmentIdx) + 1, false)
                } else if (!isCancelled) {
                    val spreadPage = PDFInfo.getSpreadPage(fragmentIdx)

                    srcBitmap = if (spreadPage.isSingle) {
                        PDFUtil.getBitmap(spreadPage.page, false)
                    } else
                        PDFUtil.getSpreadBitmap(this@ImageMySurfaceView.context, spreadPage.left, spreadPage.right)
                }
            } catch (e: IOException) {
                // A page whose image cannot be read stays blank.
                e.printStackTrace()
            }
            // A kill while decoding has run already, so the bitmap decoded for it is released here.
            if (isCancelled) {
                srcBitmap?.recycle()
                srcBitmap = null
                return null
            }

            srcBitmap?.let {
                // Fit scale is the smaller ratio, so the whole image fits. Example: a 1080x1920
                // view and a 2160x3000 bitmap give ratios 0.5 and 0.64, so orgScale is 0.5.
                val wRatio = viewRect.width().toFloat() / it.width
                val hRatio = viewRect.height().toFloat() / it.height
                orgScale = (if (wRatio < hRatio) wRatio else hRatio)
                nowScale = orgScale * userScale
            }

            return null
        }

        override fun onPostExecute(result: Void?) {
            drawBitmap()
        }
    }


    /**
     * With no highlight info or no left rects, nothing is highlighted; a single page returns its
     * rects unchanged.
     */
    private fun getHighlightOffsetRect(): List<Rect> {
        val l = lHighlights
        if (PDFInfo.highlightInfo == null || l == null)
            return emptyList()

        val r = rHighlights
        if (r == null) {
            return l
        } else {
            // Right-page rects shift by one page width, as the right links do in drawBitmap.
            val offset = PDFInfo.pageInfoArray[fragmentIdx]!!.w
            val highlightsInRight = r.map { rect ->
                Rect(rect.left + offset, rect.top, rect.right + offset, rect.bottom)
            }
            return l + highlightsInRight
        }
    }

    companion object {
        /**
         * Multiplier applied to orgScale by a double-tap.
         */
        private const val DOUBLETAP_SCALE: Float = 2f
    }

}
