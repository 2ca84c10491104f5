/*
 * Holds the five child views of one search result row for reuse.
 */
package adapter

import android.widget.ImageView
import android.widget.TextView

class SearchHolder(
    val icon: ImageView,
    val title: TextView,
    val text: TextView,
    val preview: TextView,
    val nombre: TextView
)
