/*
 * Callbacks through which StickyView reports double taps and drag distances, keyed by row id.
 */
package reader

import java.util.EventListener
import java.util.EventObject

interface StickyViewListener : EventListener {
    fun doubleTapSticky(evt:EventObject, id:String)
    fun moveSticky(evt:EventObject, id:String, distanceX: Float, distanceY: Float)
}
