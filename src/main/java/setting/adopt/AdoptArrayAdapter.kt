/*
 * Backs a list that mixes three kinds of rows: Section headers, ContentValues data rows and Next
 * rows. getView picks one of three builders by item type. Each builder reuses a recycled view only
 * when its tag holds the matching holder class, and otherwise inflates a new one. listType sets
 * how data rows look, isDrag shows the drag handle, and isSelection sets whether data rows can be
 * tapped. Taps on a row's checkbox or memo icon report that row's position to AdoptListInterface.
 */
package setting.adopt

import android.content.ContentValues
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvovan.R

/**
 * A null adoptListInterface means checkbox and memo taps are dropped.
 */
class AdoptArrayAdapter(context: Context, private val adoptListInterface: AdoptListInterface?) : ArrayAdapter<Any?>(context, R.layout.list_adopt), View.OnClickListener {
    private val inflater: LayoutInflater
    /**
     * When false, isEnabled turns off every ContentValues row, while sections still follow their
     * own isTouch flag.
     */
    var isSelection = true
    var isDrag = false
    /**
     * When null, setListView hides both row layouts but leaves the checkbox and memo icon visible,
     * since the Single test fails.
     */
    var listType: ListType? = null

    interface AdoptListInterface {
        fun clickCheck(position: Int)
        fun clickMemo(position: Int)
    }

    /**
     * Counts only ContentValues rows; for example, [Section, row, row, Next] gives 2.
     */
    val dataCount: Int
        get() {
            val count = count
            var count_value = 0
            for (i in 0 until count) {
                if (getItem(i) is ContentValues) {
                    count_value++
                }
            }
            return count_value
        }

    /**
     * Items of any other type, including null, are dropped without notice.
     */
    public override fun add(item: Any?) {
        if (item is Section || item is ContentValues || item is Next) {
            super.add(item)
        }
    }

    override fun onClick(view: View) {
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val item = getItem(position)
        if (item is Section) {
            convertView = setSectionView(item, convertView, parent)
        } else if (item is ContentValues) {
            convertView = setListView(position, item, convertView, parent)
        } else if (item is Next) {
            convertView = setNextView(item, convertView, parent)
        }
        return convertView!!
    }

    private fun setListView(position: Int, cv: ContentValues, convertView: View?, parent: ViewGroup): View {
        val holder: ListHolder
        var convertView = convertView
        // A recycled view holding a different holder type, such as a section header, is not reused
        // and a fresh row is inflated.
        if (convertView == null || convertView.tag !is ListHolder) {
            convertView = inflater.inflate(R.layout.list_adopt, parent, false)!!
            val layout1 = convertView.findViewById<LinearLayout>(R.id.list_adopt_layout1)!!
            val layout2 = convertView.findViewById<LinearLayout>(R.id.list_adopt_layout2)!!
            val checkBox = convertView.findViewById<CheckBox>(R.id.list_adopt_check)!!
            val titleView1 = convertView.findViewById<TextView>(R.id.list_adopt_title1)!!
            val titleView2 = convertView.findViewById<TextView>(R.id.list_adopt_title2)!!
            val previewView2 = convertView.findViewById<TextView>(R.id.list_adopt_preview2)!!
            val dragView = convertView.findViewById<ImageView>(R.id.list_adopt_drag)!!
            val memoView = convertView.findViewById<ImageView>(R.id.list_adopt_memo)!!
            holder = ListHolder(checkBox, dragView = dragView, memoView = memoView, titleView1 = titleView1, titleView2 = titleView2, previewView2 = previewView2, layout1 = layout1, layout2 = layout2)
            // The listeners are attached once, at inflation, and read the position from the view
            // tag, which is reset on every bind, so a recycled row reports its current position.
            holder.checkBox.setOnClickListener { v -> adoptListInterface?.clickCheck((v.tag as Int)) }
            holder.memoView.setOnClickListener { v -> adoptListInterface?.clickMemo((v.tag as Int)) }
            convertView.tag = holder
        } else {
            holder = convertView.tag as ListHolder
        }
        holder.checkBox.tag = position
        holder.memoView.tag = position
        holder.dragView.visibility = if (isDrag) View.VISIBLE else View.GONE
        // One visibility value drives both the checkbox and the memo icon, and both are hidden
        // only in Single mode.
        val memo_view = if (listType == ListType.Single) View.GONE else View.VISIBLE
        holder.checkBox.visibility = memo_view
        holder.memoView.visibility = memo_view
        val title = cv.getAsString("title")
        val preview = cv.getAsString("preview")
        // A missing "check" or "memo" key is treated as false.
        val check = cv.getAsBoolean("check") ?: false
        val memo = cv.getAsBoolean("memo") ?: false
        // Both layouts are hidden first so that a recycled row does not keep the layout from its
        // previous mode.
        holder.layout1.visibility = View.GONE
        holder.layout2.visibility = View.GONE
        if (listType == ListType.Single) {
            holder.layout1.visibility = View.VISIBLE
            // titleView and previewView are pointed at whichever layout is active, so the code
            // below writes into the visible views.
            holder.titleView = holder.titleView1
            holder.titleView!!.setText(title)
        } else if (listType == ListType.Preview) {
            holder.layout2.visibility = View.VISIBLE
            holder.titleView = holder.titleView2
            holder.previewView = holder.previewView2
            holder.titleView!!.setText(title)
            holder.previewView!!.setText(preview)
            // The checkbox state and memo icon are set only in Preview mode, because Single mode
            // hides them.
            holder.checkBox.isChecked = check
            if (memo) {
                holder.memoView.setImageResource(R.drawable.list_adopt_memo_on)
            } else {
                holder.memoView.setImageResource(R.drawable.list_adopt_memo_off)
            }
        }
        return convertView
    }

    private fun setSectionView(section: Section, convertView: View?, parent: ViewGroup): View {
        val holder: SectionHolder
        var convertView = convertView
        if (convertView == null || convertView.tag !is SectionHolder) {
            convertView = inflater.inflate(R.layout.list_section, parent, false)!!
            val titleView = convertView.findViewById<TextView>(R.id.list_section_title)!!
            holder = SectionHolder(titleView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as SectionHolder
        }
        holder.titleView.text = section.title
        return convertView
    }

    private fun setNextView(next: Next, convertView: View?, parent: ViewGroup): View {
        val holder: NextHolder
        var convertView = convertView
        if (convertView == null || convertView.tag !is NextHolder) {
            convertView = inflater.inflate(R.layout.list_next, parent, false)!!
            val titleView = convertView.findViewById<TextView>(R.id.list_next_title)!!
            holder = NextHolder(titleView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as NextHolder
        }
        holder.titleView.text = next.title
        return convertView
    }

    /**
     * Sections follow their isTouch flag, data rows follow isSelection, and Next rows stay
     * enabled.
     */
    override fun isEnabled(position: Int): Boolean {
        val item = getItem(position)
        return if (item is Section) {
            item.isTouch
        } else if (item is ContentValues) {
            isSelection
        } else {
            true
        }
    }

    /**
     * Indexes outside 0 until count are ignored, and the item is removed by value, so the first
     * item equal to it goes.
     */
    fun remove(index: Int) {
        if (index >= 0 && index < count) {
            remove(getItem(index))
        }
    }

    /**
     * Returns a new list of the current data rows in order, followed by appendList, and leaves the
     * adapter unchanged; for example, [Section, a, b] plus [c] gives [a, b, c].
     */
    fun concatData(appendList: List<ContentValues>): List<ContentValues> {
        val itemList = ArrayList<Any?>()
        for (i in 0 until count) {
            itemList.add(getItem(i))
        }
        val dataList = ArrayList<ContentValues>()
        for (o in itemList) {
            if (o is ContentValues) {
                dataList.add(o)
            }
        }
        return dataList.plus(appendList)
    }

    /**
     * As inner classes, Section and Next can only be created through an adapter instance.
     */
    inner class Section(internal var title: String, internal var isTouch: Boolean)
    inner class Next(internal var title: String)
    enum class ListType {
        Single, Preview
    }

    /**
     * titleView and previewView are filled in on each bind from the fixed views of the active
     * layout.
     */
    private class ListHolder(val checkBox: CheckBox, var titleView: TextView? = null, var previewView: TextView? = null, val dragView: ImageView, val memoView: ImageView, val titleView1: TextView, val titleView2: TextView, val previewView2: TextView, val layout1: LinearLayout, val layout2: LinearLayout)
    private class SectionHolder(val titleView: TextView)
    private class NextHolder(val titleView: TextView)

    init {
        inflater = LayoutInflater.from(context)
    }
}
