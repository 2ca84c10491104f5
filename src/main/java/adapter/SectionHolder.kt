/*
 * Holds the title view of a section header row for reuse.
 */
package adapter

import android.widget.TextView

class SectionHolder(
    val title: TextView
)
