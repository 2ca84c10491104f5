/*
 * A search field for menus, built on the AppCompat SearchView. The secondary constructor turns off
 * the full-screen IME extract mode, attaches the query listener and swaps the close icon. It also
 * sets one color for the query text and hint, and builds a hint with a search icon in front of the
 * placeholder.
 */
package com.jalvovan.feature.common.androidview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat

import com.jalvovan.feature.common.R

class MenuSearchActionView(
    context: Context,
) : SearchView(context) {
    /**
     * A call with only a context resolves to the primary constructor, so this setup runs only when
     * a placeholder or listener is also passed.
     */
    constructor(
        context: Context,
        placeholder: String? = null,
        queryTextListener: OnQueryTextListener? = null,
    ) : this(context) {
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        setOnQueryTextListener(queryTextListener)

        findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)?.apply {
            setImageResource(R.drawable.common_icon_close)
        }
        findViewById<TextView>(androidx.appcompat.R.id.search_src_text)?.apply {
            setHintTextColor(-0x1)
            setTextColor(-0x1)

            // If the drawable can't be loaded, the block returns before setHint, so no hint is set
            // at all, not even the plain placeholder.
            val drawable = ResourcesCompat.getDrawable(
                getResources(),
                R.drawable.common_icon_search,
                null,
            ) ?: return@apply

            // The icon scales with the text: a 40px text size gives a 50px square.
            val drawableSize = (textSize * 1.25).toInt()
            drawable.setBounds(0, 0, drawableSize, drawableSize)

            // The search icon replaces the second of the leading spaces
            val ssb = SpannableStringBuilder("   ${placeholder.orEmpty()}")
            ssb.setSpan(ImageSpan(drawable), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setHint(ssb)
        }
    }
}
