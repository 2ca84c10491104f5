/*
 * Builds one link's hit area from a map of string values, scaled by userScale or else
 * PDFUtil.scale; a missing or empty Url leaves rect empty.
 */
package reader

import android.graphics.Paint
import android.graphics.Rect

class LinkRect(map: Map<String, String>, offsetX: Int, userScale: Float? = null) {
    val rect = Rect()
    val url: String = map["Url"] ?: ""
    val paint: Paint
    val scale: Float

    init {
        paint = Paint()
        scale = userScale ?: PDFUtil.scale
        if (url != "") {
            val x = map["X"]!!.toInt() * scale
            val y = map["Y"]!!.toInt() * scale
            val width = map["Width"]!!.toInt() * scale
            val height = map["Height"]!!.toInt() * scale
            // offsetX is scaled too: X=10, offsetX=100, scale=2 gives left 220, and Width=50 gives
            // right 320.
            val x_offset = x + offsetX * scale
            rect.set(x_offset.toInt(), y.toInt(), (x_offset + width).toInt(), (y + height).toInt())
            paint.style = Paint.Style.FILL
        }
    }
}
