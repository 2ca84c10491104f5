/*
 * Pairs a trimmed word with its highlight paint and maps the word's stored rectangles on a page,
 * looked up under PDFInfo.isbn, into scaled view rectangles.
 */
package reader

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.jalvovan.domain.data.ProductKey
import main.App

class HighlightInfo(word: String) {
    val word: String
    val paint: Paint

    init {
        paint = Paint()
        paint.setStyle(Paint.Style.FILL)
        paint.setColor(Color.parseColor("#88FFFF00"))
        this.word = word.trim { it <= ' ' }
    }

    suspend fun getRect(page:Int, scale:Float): List<Rect> {
        val result = ArrayList<Rect>()
        val rects = App.my.todoRepository.getWordRects(ProductKey(PDFInfo.isbn), page, word)
        for (rect in rects) {
            // Values are truncated, scaled and truncated again, with width and height scaled
            // separately: x=10, width=5, scale=1.5 gives left 15, right 22. A null field throws.
            val r = Rect((rect.x!!.toInt() * scale).toInt(),
                        (rect.y!!.toInt() * scale).toInt(),
                        (rect.x!!.toInt() * scale).toInt() + (rect.width!!.toInt() * scale).toInt(),
                        (rect.y!!.toInt() * scale).toInt() + (rect.height!!.toInt() * scale).toInt())
            result.add(r)
        }
        return result
    }
}
