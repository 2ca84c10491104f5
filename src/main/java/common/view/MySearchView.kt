/*
 * Customizes the support-library search field entirely in its constructor: a hint whose inner text
 * view shows a search icon before the words, a replaced close-button image, and white text and
 * hint.
 */
package common.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView

class MySearchView(context: Context) : SearchView(context) {

    init {
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

        val hintText = "検索語句を入力"
        queryHint = hintText

        val textView = findViewById<TextView>(androidx.appcompat.R.id.search_src_text)!!
        val spannableBuilder = SpannableStringBuilder("$FRONT_SPACE$hintText")
        val imageSpan = resources.getDrawable(com.jalvovan.R.drawable.action_search, null).let { drawable ->
            val size = (textView.textSize * 1.25).toInt()
            drawable.setBounds(0, 0, size, size)
            ImageSpan(drawable)
        }
        // The span covers index 1 only, the middle of FRONT_SPACE's three spaces, so the icon has
        // one space on each side.
        spannableBuilder.setSpan(imageSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.hint = spannableBuilder

        findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)!!.setImageResource(com.jalvovan.R.drawable.action_close)

        textView.setTextColor(Color.WHITE)
        textView.setHintTextColor(Color.WHITE)
    }

    companion object {
        const val FRONT_SPACE = "   "
    }
}
