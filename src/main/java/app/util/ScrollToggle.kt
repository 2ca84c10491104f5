/*
 * Toggles a toolbar's visibility from vertical swipes on touch views, optionally forwarding each
 * touch to a drag-sort controller first. Every touch is passed to a gesture detector whose scroll
 * callback shows or hides the toolbar, and the listener never consumes the event.
 */
package app.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.mobeta.android.dslv.DragSortController
import kotlin.math.abs

class ScrollToggle(context: Context, _toolBar: View, touchView: View) : View.OnTouchListener {

    private var toolBar: View = _toolBar
    /**
     * When set, it receives each touch before the gesture detector.
     */
    private var dragSortController: DragSortController? = null

    // Shows the toolbar on a downward swipe and hides it on an upward one,
    // once the vertical scroll step exceeds 50 px
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Without a down event there is no start point to compare against.
            if (e1 == null) {
                return false
            }
            if (e1.y < e2.y && 50f < abs(distanceY)) {
                toolBar!!.visibility = View.VISIBLE
            } else if (e1.y > e2.y && 50f < abs(distanceY)) {
                toolBar!!.visibility = View.GONE
            }
            return false
        }
    }

    init {
        addTouchView(touchView)
    }

    private val gestureDetector = GestureDetector(context, gestureListener)

    /**
     * Further views can be attached; all share one detector and toolbar.
     */
    fun addTouchView(touchView: View) {

        touchView.setOnTouchListener(this)
    }

    fun addDragSortController(dragSortController: DragSortController) {

        this.dragSortController = dragSortController
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        if (dragSortController != null) {
            dragSortController!!.onTouch(v, event)
        }

        try {
            // An IllegalArgumentException from the detector is swallowed and the event still goes
            // unconsumed.
            gestureDetector.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            // Do nothing
        }

        // Returning false lets the view's own touch handling run as well.
        return false
    }
}
