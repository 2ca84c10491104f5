package app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The footer of the book viewer (layout bar_app) holding the btn_home to btn_info buttons.
 * ScrollToggle shows and hides it as a whole.
 */
class AppBarLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
