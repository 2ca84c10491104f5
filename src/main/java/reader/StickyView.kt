/*
 * Draws multi-line text centred on a given point over a filled box whose alpha comes from
 * Def.STICKY_BG_ALPHA, and lets the user drag or double-tap it. The constructor splits and
 * measures the text once. onDraw rebuilds the box from startX/startY on every frame. onTouchEvent
 * hit-tests against the last drawn box and then feeds the GestureDetector, whose onScroll moves
 * the start point and reports the delta, tagged with rowID, to the single registered
 * StickyViewListener.
 */
package reader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import common.util.Def
import java.util.EventObject

/**
 * 여러 줄 글자를 배경 박스와 함께 그리는 스티커 뷰.
 * 드래그와 더블탭을 리스너로 알려준다.
 */
class StickyView(context: Context, private val rowID: String, private val text: String, bgColor: String, x: Int, y: Int) :
    View(context), GestureDetector.OnDoubleTapListener,
    GestureDetector.OnGestureListener {

    private val gestureDetector: GestureDetector
    private val bgPaint: Paint //배경
    private val textPaint : Paint//글자
    private var isTouch = false
    private var startX = 0f
    private var startY = 0f
    private  var textArr: List<String>
    private val scale: Float = context.resources.displayMetrics.density
    /**
     * Converts the dp size to pixels, rounding with +0.5. For example, a size of 14 at density 2
     * gives 28.5. The same value is the line spacing in onDraw.
     */
    private val fontSize = Def.STICKY_FONT_SIZE * scale + 0.5f
    private var textWidth = 0f
    private lateinit var fontMetrics: Paint.FontMetrics
    /**
     * Stays empty until the first onDraw, so touches before then are tested against an empty rect
     * grown by 30.
     */
    private var rect: Rect
    private var listener : StickyViewListener? = null

    init {
        gestureDetector = GestureDetector(this)
        bgPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor(bgColor)
            alpha = Def.STICKY_BG_ALPHA
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            textSize = fontSize
        }
        textArr = listOf()
        rect = Rect()
        measureText(x, y)
    }

    private fun measureText(x: Int, y: Int) {
        // 먼저 데이터 계산한다.
        textArr = text.split("\n".toRegex())

        // 제일 긴 글자를 기준으로 한다.
        val maxLenStr = textArr.maxBy { it.length }

        // Only the line with the most characters is measured, and its width becomes the box width.
        textWidth = textPaint.measureText(maxLenStr)

        //변환점이 x,y좌표의 중간이 되게 한다.
        fontMetrics = textPaint.fontMetrics
        startX = x - textWidth / 2
        // ascent is negative, so this places the first line's vertical middle on y. For example,
        // ascent -20 and descent 5 give startY = y + 7.5.
        startY = y - (fontMetrics.ascent + fontMetrics.descent) / 2f
    }


    override fun onDraw(canvas: Canvas) {
        //먼저 배경 박스
        val drawLeft = (startX - 5f).toInt()
        val drawTop = (startY + fontMetrics.ascent - 5f).toInt()
        val drawRight = (startX + textWidth + 5f).toInt()
        // Extra lines add fontSize each. For example, 3 lines at fontSize 20 push the bottom 40 px
        // below the first line's descent, plus 5 px of padding.
        val drawBottom = (startY + fontMetrics.descent + (textArr.size - 1) * fontSize + 5f).toInt()
        rect = Rect(drawLeft, drawTop, drawRight, drawBottom)
        canvas.drawRect(rect, bgPaint)

        for (i in textArr.indices) {
            canvas.drawText(textArr[i], startX, startY + i * fontSize, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 터치를 체크한다.
        val touchRect = Rect(rect.left-30, rect.top-30, rect.right+30, rect.bottom+30)
        // The hit area is the box grown by 30 px on each side, with its edges excluded.
        isTouch = touchRect.left < event.x && event.x < touchRect.right && touchRect.top < event.y && event.y < touchRect.bottom
        gestureDetector.onTouchEvent(event)
        // The detector sees every event, but the event is consumed only inside the hit area.
        return isTouch
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * 드래그 됐음 팔로우
     */
    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // distanceX/Y are the previous position minus the current one, so subtracting them makes
        // the text follow the finger.
        if (isTouch) {
            startX -= distanceX
            startY -= distanceY
            invalidate()
            listener?.moveSticky(EventObject(this), rowID, distanceX, distanceY)
        }
        return true
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun addListener(listener: StickyViewListener){
        this.listener = listener
    }


    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // isTouch is not checked here.
        listener?.doubleTapSticky(EventObject(this), rowID)
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

}
