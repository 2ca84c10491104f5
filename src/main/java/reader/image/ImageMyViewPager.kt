/*
 * A ViewPager whose swiping can be switched off. While pagingEnable is false, both touch handling
 * and interception return false, so drags do not turn pages and are not taken from child views.
 */
package reader.image

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ImageMyViewPager : ViewPager {
    var pagingEnable = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean = if (pagingEnable) {
        super.onTouchEvent(event)
    }
    else{
        false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = if (pagingEnable) {
        super.onInterceptTouchEvent(event)
    }
    else{
        false
    }
}
