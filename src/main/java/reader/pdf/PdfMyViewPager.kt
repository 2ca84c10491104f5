/*
 * A ViewPager whose touch interception treats an IllegalArgumentException from the base class as
 * an intercepted event instead of letting it propagate.
 */
package reader.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PdfMyViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returning true on failure keeps the gesture away from the child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            // Swallow the exception and intercept the event
            true
        }
    }
}
