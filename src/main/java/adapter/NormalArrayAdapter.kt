/*
 * Adapts a mixed list of Section headers, ContentValues rows, Next rows and NewDrugCategory rows
 * to ListView views, choosing a layout and a view holder for each item kind in getView. Rows take
 * their text, icon key and layout variant from ContentValues keys, while the public isDrag and
 * newDrugListener fields change how rows are bound and where disclosure taps go. Sections split
 * the flat item list into groups. getSection, getSectionItemCount and insertSectionItems walk the
 * items in order to map positions to groups, count a group's rows, or splice new items after a
 * group.
 */
package adapter

import android.content.ContentValues
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvovan.R
import main.App

class NormalArrayAdapter(context: Context, private val useCache: Boolean = false) :
    ArrayAdapter<Any?>(context, R.layout.list_normal) {

    private class NextHolder(val titleView: TextView)
    private class SectionHolder(val titleView: TextView)
    /**
     * Caches every view of list_normal once per inflated row. The four nullable slots (titleView,
     * parentView, previewView, prefixView) are pointed at the views of whichever layout variant
     * the current row uses. A slot that a variant does not assign keeps its earlier target from a
     * previous bind of the same recycled view.
     */
    private class ListHolder(
        val iconView: ImageView,
        var titleView: TextView? = null,
        var parentView: TextView? = null,
        var previewView: TextView? = null,
        var prefixView: TextView? = null,
        val dragView: ImageView,

        val prefixView1: TextView,
        val prefixView2: TextView,
        val titleView1: TextView,
        val titleView2: TextView,
        val previewView2: TextView,
        val titleView3: TextView,
        val parentView3: TextView,
        val previewView3: TextView,
        val layout1: LinearLayout,
        val layout2: LinearLayout,
        val layout3: LinearLayout,
    )

    /**
     * Holds the views a NewDrugCategory row touches; it is built from the same list_normal layout
     * as ListHolder.
     */
    private class NewDrugCategoryHolder(
        val iconView: ImageView,
        val layout1: LinearLayout,
        val layout2: LinearLayout,
        val layout3: LinearLayout,
        val titleView: TextView,
        val disclosureView: ImageView,
        val dragView: ImageView
    )
    
    /**
     * Receives the category title stored on the disclosure view when that view is tapped.
     */
    interface NewDrugDisclosureInterface {
        fun selectNewDrugBig(big: String)
    }

    /**
     * Rows store the ordinal of these values under LIST_TYPE_KEY, so reordering the constants
     * changes which layout already stored integers select.
     */
    enum class ListType { Single, Preview, Parent }

    var morePosition = 0
    /**
     * Read on every bind: when true, rows show the drag handle, and category rows hide their
     * disclosure button. A change shows only on views bound afterwards.
     */
    var isDrag = false
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * When null, disclosure taps are ignored.
     */
    var newDrugListener: NewDrugDisclosureInterface? = null

    /**
     * Recomputed by scanning every item on each read, so each access costs a full pass over the
     * adapter.
     */
    private val sectionCount: Int
        get() {
            var result = 0
            for (ii in 0 until count) {
                if (getItem(ii) is Section) ++result
            }
            return result
        }

    /**
     * isTouch decides whether isEnabled reports the header as clickable.
     */
    open inner class Section(internal var title: String, internal var isTouch: Boolean)

    /**
     * Always created non-touchable; its color replaces the header background when bound.
     */
    inner class ColorSection(title: String, internal var color: Int) : Section(title, false)

    inner class Next(val title: String, var isFullText: Boolean = false)

    inner class NewDrugCategory(var title: String, val isDisclosure: Boolean)

    /**
     * Headers are enabled only when isTouch is set, and every non-Section item is enabled.
     */
    override fun isEnabled(position: Int): Boolean {
        val section = getItem(position) as? Section
        return section?.isTouch ?: true
    }

    fun remove(index: Int) {
        // Out-of-range indexes are ignored instead of throwing. Removal goes by the item found at
        // the index, through ArrayAdapter.remove.
        if (index in 0 until count) {
            remove(getItem(index))
        }
    }

    /**
     * Each setter reuses the recycled view only if its tag holds that setter's holder type,
     * because a view built for another item kind would carry the wrong holder and layout.
     */
    override fun getView(i: Int, v: View?, parent: ViewGroup): View {
        val item: Any? = getItem(i)
        return when (item) {
            is Section -> {
                setSectionView(item, v, parent)
            }
            is ContentValues -> {
                setListView(item, v, parent)
            }
            is Next -> {
                setNextView(item, v, parent)
            }
            is NewDrugCategory -> {
                setNewDrugCategoryView(item, v, parent)
            }
            else -> {
                v ?: inflater.inflate(R.layout.list_normal, parent, false)
            }
        }
    }

    private fun setListView(cv: ContentValues, v: View?, parent: ViewGroup): View {
        var holder: ListHolder
        val view: View

        // A recycled view without a ListHolder tag (for example a header view) is re-inflated
        // rather than cast.
        if (v == null || (v.tag as? ListHolder) == null) {
            view = inflater.inflate(R.layout.list_normal, parent, false)
            val layout1 = view.findViewById<View>(R.id.list_normal_layout1) as LinearLayout
            val layout2 = view.findViewById<View>(R.id.list_normal_layout2) as LinearLayout
            val layout3 = view.findViewById<View>(R.id.list_normal_layout3) as LinearLayout
            val iconView = view.findViewById<View>(R.id.list_normal_icon) as ImageView
            val titleView1 = view.findViewById<View>(R.id.list_normal_title1) as TextView
            val titleView2 = view.findViewById<View>(R.id.list_normal_title2) as TextView
            val titleView3 = view.findViewById<View>(R.id.list_normal_title3) as TextView
            val previewView2 = view.findViewById<View>(R.id.list_normal_preview2) as TextView
            val parentView3 = view.findViewById<View>(R.id.list_normal_parent3) as TextView
            val previewView3 = view.findViewById<View>(R.id.list_normal_preview3) as TextView
            val dragView = view.findViewById<View>(R.id.list_normal_drag) as ImageView
            val prefixView1 = view.findViewById<View>(R.id.list_normal_prefix1) as TextView
            val prefixView2 = view.findViewById<View>(R.id.list_normal_prefix2) as TextView
            holder = ListHolder(
                iconView, null, null, null, null, dragView, prefixView1, prefixView2,
                titleView1, titleView2, previewView2, titleView3, parentView3, previewView3, layout1, layout2, layout3
            )
            view.tag = holder
        } else {
            view = v
            holder = view.tag as ListHolder
        }

        // Clears the previous row's bitmap before the cache lookup below supplies this row's icon.
        holder.iconView.setImageBitmap(null)
        holder.dragView.visibility = if (isDrag) View.VISIBLE else View.GONE

        val pkey = cv.getAsString("pkey")
        val name = cv.getAsString("name")
        val title = cv.getAsString("title")
        var preview = cv.getAsString("preview")
        val parent = cv.getAsString("parent")
        val prefix = cv.getAsString("prefix")

        // Example: rank "2" with title "A" shows "A**", and rank "1" shows "A*". Any other rank
        // adds nothing, and the rank mark is never added to a name-only row.
        val rank = cv.getAsString("rank")
        var rankName = ""
        if (rank == "2") rankName = "**"
        else if (rank == "1") rankName = "*"

        var valid = cv.getAsString("valid")
        // 無効な項目はグレー、検索結果は黒で表示する
        var search = cv.getAsBoolean("search") ?: false

        // A missing ListType falls back to Single. An integer matching no ordinal leaves all three
        // layouts hidden.
        val listType = cv.getAsInteger("ListType") ?: ListType.Single.ordinal

        // All layouts are hidden first, so a recycled row shows only the variant chosen below.
        holder.layout1.visibility = View.GONE
        holder.layout2.visibility = View.GONE
        holder.layout3.visibility = View.GONE

        if (listType == ListType.Single.ordinal) {
            holder.layout1.visibility = View.VISIBLE
            holder.titleView = holder.titleView1
        }
        else if (listType == ListType.Preview.ordinal) {
            holder.layout2.visibility = View.VISIBLE
            holder.titleView = holder.titleView2
            holder.previewView = holder.previewView2
            holder.prefixView = holder.prefixView1
        }
        else if (listType == ListType.Parent.ordinal) {
            holder.layout3.visibility = View.VISIBLE
            holder.titleView = holder.titleView3
            holder.parentView = holder.parentView3
            holder.previewView = holder.previewView3
            holder.prefixView = holder.prefixView2
        }

        val icon = holder.iconView
        val cache = App.iconCache()
        // useCache is passed through unchanged to the icon cache together with this row's pkey.
        icon.setImageBitmap(cache.getIcon(holder.iconView, pkey!!, useCache))

        holder.titleView?.run {
            // The first bind stores the title's original ColorStateList in the view tag, so that a
            // recycled row that was grey or black can get its default colors back. valid "NO" wins
            // over search.
            if (tag == null) tag = textColors
            if (valid == "NO") {
                setTextColor(Color.GRAY)
            } else if (search) {
                setTextColor(Color.BLACK)
            } else {
                (tag as? ColorStateList)?.let { setTextColor(it) }
            }
        }
        holder.titleView?.run {
            // A non-null title wins over name. If both are null, the previous row's text stays.
            if (title != null) {
                text = title + rankName
            }
            else if (name != null) {
                text = name
            }
        }

        holder.prefixView?.run {
            // The prefix view is hidden when prefix is null or empty.
            val visibility = if (TextUtils.isEmpty(prefix)) View.GONE else View.VISIBLE
            setText(prefix)
            this.visibility = visibility
        }

        holder.parentView?.run {
            // The parent view is hidden when parent equals title, and that includes both being
            // null. For example, parent "X" with title "X" hides the view, while parent "X" with
            // title "Y" shows "X".
            val visibility = if (parent == title) View.GONE else View.VISIBLE
            this.visibility = visibility
            if (!TextUtils.isEmpty(parent)) {
                setText(parent)
            } else {
                setText("")
            }
        }

        holder.previewView?.run {
            if (!TextUtils.isEmpty(preview)) {
                setText(preview)
            } else {
                setText("")
            }
        }

        return view
    }

    private fun setSectionView(section: Section, v: View?, parent: ViewGroup): View {
        var holder: SectionHolder
        val view: View

        if (v == null || (v.tag as? SectionHolder) == null) {
            view = inflater.inflate(R.layout.list_section, parent, false)
            // Stores the layout's default background under a keyed tag, so that a view once
            // painted by a ColorSection can later get a fresh copy of the original drawable.
            view.setTag(R.id.list_section_title, view.background?.constantState)
            val titleView = view.findViewById<View>(R.id.list_section_title) as TextView
            holder = SectionHolder(titleView)
            view.tag = holder
        } else {
            view = v
            holder = view.tag as SectionHolder
        }
        holder.titleView.text = section.title
        // Exact class comparison: only a ColorSection itself gets the solid color, and any
        // subclass of it takes the default branch.
        if (section.javaClass == ColorSection::class.java) {
            view.setBackgroundColor((section as ColorSection).color)
        } else {
            view.background = (view.getTag(R.id.list_section_title) as? Drawable.ConstantState)?.newDrawable()
        }
        return view

    }

    private fun setNextView(next: Next, v: View?, parent: ViewGroup): View {
        var holder: NextHolder
        val view: View

        if (v == null || (v.tag as? NextHolder) == null) {
            view = inflater.inflate(R.layout.list_next, parent, false)
            val titleView = view.findViewById<View>(R.id.list_next_title) as TextView
            holder = NextHolder(titleView)
            view.tag = holder
        } else {
            view = v
            holder = view.tag as NextHolder
        }
        holder.titleView.text = next.title
        return view

    }

    private fun setNewDrugCategoryView(newDrug: NewDrugCategory, v: View?, parent: ViewGroup): View {
        var holder: NewDrugCategoryHolder
        val view: View

        if (v == null || (v.tag as? NewDrugCategoryHolder) == null) {
            view = inflater.inflate(R.layout.list_normal, parent, false)
            val iconView = view.findViewById<View>(R.id.list_normal_icon) as ImageView
            val layout1 = view.findViewById<View>(R.id.list_normal_layout1) as LinearLayout
            val layout2 = view.findViewById<View>(R.id.list_normal_layout2) as LinearLayout
            val layout3 = view.findViewById<View>(R.id.list_normal_layout3) as LinearLayout
            val titleView = view.findViewById<View>(R.id.list_new_drug_title) as TextView
            val disclosureView = view.findViewById<View>(R.id.list_new_drug_disclosure) as ImageView
            val dragView = view.findViewById<View>(R.id.list_normal_drag) as ImageView
            holder = NewDrugCategoryHolder(iconView, layout1, layout2, layout3, titleView, disclosureView, dragView)
            // Installed once per inflated view. It reads the title from the disclosure view's tag
            // at tap time, and that tag is rebound on every bind, so a recycled view reports its
            // current row.
            holder.disclosureView.setOnClickListener(View.OnClickListener { v ->
                newDrugListener?.selectNewDrugBig(v.tag as String)
            })
            view.tag = holder
        } else {
            view = v
            holder = view.tag as NewDrugCategoryHolder
        }

        // The category row reuses list_normal but hides the icon and all three row layouts,
        // showing only the category title.
        holder.iconView.visibility = View.GONE
        holder.layout1.visibility = View.GONE
        holder.layout2.visibility = View.GONE
        holder.layout3.visibility = View.GONE
        holder.titleView.visibility = View.VISIBLE

        holder.titleView.text = newDrug.title
        // The padding is in raw pixels, because setPadding takes pixel values.
        holder.titleView.setPadding(4, 0, 0, 0)
        holder.disclosureView.tag = newDrug.title
        if (isDrag) {
            holder.disclosureView.visibility = View.GONE
            holder.dragView.visibility = View.VISIBLE
        } else {
            holder.disclosureView.visibility = if (newDrug.isDisclosure) View.VISIBLE else View.GONE
            holder.dragView.visibility = View.GONE
        }
        return view

    }

    /**
     * Counts headers strictly before position and returns that count minus one, never below zero.
     * For [S0, a, b, S1, c]: position 2 gives 1 header, so 0; position 3 (S1 itself) also gives 0;
     * position 4 gives 1.
     */
    fun getSection(position: Int): Int {
        var result = 0
        var i = 0
        while (i < position) {
            if (getItem(i) is Section) ++result
            ++i
        }
        return if (result > 0) result - 1 else result
    }

    fun getSectionItemCount(section: Int): Int {
        val ss = sectionCount
        // With no headers, every ContentValues row in the adapter counts as one group.
        if (ss == 0) {
            var result = 0
            for (ii in 0 until count) {
                if (getItem(ii) is ContentValues) ++result
            }
            return result
        }
        // Finds the header whose index matches section, then counts ContentValues rows until the
        // next header. For [S0, a, Next, S1, b, c], section 0 gives 1 and section 1 gives 2. An
        // out-of-range section gives 0.
        var i = 0
        var matched = false
        var sectionIndex = 0
        var result = 0
        while (i < count) {
            val item = getItem(i)
            if (item is Section) {
                if (matched) break
                if (sectionIndex == section) matched = true
                else sectionIndex++
            } else {
                if (matched && item is ContentValues) {
                    result++
                }
            }
            ++i
        }
        return result
    }

    /**
     * Inserts the given items after the items of a section.
     * When there are no sections, or the section is the last one or out of range, the items are appended.
     *
     * @param section index of the section to insert after
     * @param list items to insert
     */
    fun insertSectionItems(section: Int, list: List<Any>) {
        
        val ss = sectionCount
        // For these cases appending already places the items at the end, so no regrouping is
        // needed.
        if (ss == 0 || section == (ss - 1) || ss <= section) {
            list.forEach {
                add(it)
            }
            return
        }
        
        // Snapshots the items into groups that each begin with a header, then clears the adapter
        // and re-adds the groups, inserting list after the group at index section. For [S0, a, S1,
        // b, S2, c] with section 0 and list [x], the result is [S0, a, x, S1, b, S2, c].
        val groups = ArrayList<List<Any>>()
        var subs = mutableListOf<Any>()

        val original = arrayListOf<Any?>()
        for (i in 0 until this.count) {
            original.add(getItem(i))
        }
        
        original.forEach {
            when (it) {
                is Section -> {
                    if (subs.isNotEmpty()) groups.add(subs)
                    subs = mutableListOf(it)
                }
                else -> {
                    subs.add(it!!)
                }
            }
        }
        if (subs.isNotEmpty()) groups.add(subs)

        // The snapshot in original must exist before clear, because clear drops every item from
        // the adapter.
        this.clear()
        
        for (i in 0 until ss) {
            this.addAll(groups[i])
            if (i == section) {
                this.addAll(list)
            }
        }
    }

    companion object {
        /**
         * Key under which rows store a ListType ordinal; setListView reads the same "ListType"
         * key.
         */
        const val LIST_TYPE_KEY = "ListType"
    }
}
