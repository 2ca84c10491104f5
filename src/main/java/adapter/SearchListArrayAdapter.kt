/*
 * Shows search results in one list as two sections: a header row, the index-search entries, a
 * second header, then the full-text entries. Header rows are maps whose type is section and use a
 * SectionHolder; result rows use a SearchHolder. getView picks the row kind from the item's type,
 * and createView reuses or inflates a matching view. Result rows look up their icon in an
 * in-memory bitmap map before loading it through Common.
 */
package adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.jalvovan.R

import common.Common

import java.util.LinkedHashMap

class SearchListArrayAdapter(context: Context,
                             indexList: List<Map<String, String>>,
                             fullList: List<Map<String, String>>)
    : ArrayAdapter<Map<String, String>>(context, R.layout.list_search)
{
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Bitmaps keyed by pkey or ISBN, filled on the first successful load so later rows with the
     * same key skip the file load.
     */
    private val bmpMap = LinkedHashMap<String, Bitmap>()
    
    init {
        add(mapOf("type" to "section", "title" to "索引検索結果"))
        indexList.forEach { add(it) }
        add(mapOf("type" to "section", "title" to "全文検索結果"))
        fullList.forEach { add(it) }
    }
    
    /**
     * Header rows cannot be selected; every other row can.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItem(position)!!["type"] != "section"
    }
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)!!
        val type = item["type"]
        val view: View
        if (type == "section") {
            view = createView(convertView, type)
            
            val holder = view.tag as SectionHolder
            holder.title.text = item["title"]
            view.tag = holder
        } else {
            view = createView(convertView, type)
            
            val holder = view.tag as SearchHolder
            // pkey wins over ISBN. With neither key, the row is returned unbound and keeps
            // whatever a recycled view last showed.
            var pkey = item["pkey"]
                ?: item["ISBN"] ?: return view
            
            var bmp = bmpMap[pkey]
            if (bmp == null) bmp = Common.getBitmapToSD(Common.getIconPath(pkey))
            if (bmp != null) {
                bmpMap[pkey] = bmp
                holder.icon.setImageBitmap(bmp)
            } else {
                // Clearing the image stops a recycled row from showing another result's icon.
                holder.icon.setImageDrawable(null)
            }
            
            var title = item["Title"]
            if (title != null) {
                val ss = SpannableString(title)
                ss.setSpan(UnderlineSpan(), 0, ss.length, 0)
                holder.title.text = ss
            } else {
                holder.title.text = null
            }
            
            // Sentence is shown when it is non-empty, otherwise Words, which may be null.
            var text = if (!TextUtils.isEmpty(item["Sentence"])) item["Sentence"]
            else item["Words"]
            holder.text.text = text
            holder.preview.text = item["Name"]
            holder.nombre.text = "Page ${item["Nombre"]}"
        }
        return view
    }
    
    private fun createView(convertView: View?, type: String?): View {
        // A recycled view is reused only when its tag fits the row: a SectionHolder for section
        // rows, or a SearchHolder when the type is null. Otherwise a new view is inflated.
        if (convertView != null) {
            val obj = convertView.tag
            if (type == "section" && obj.javaClass == SectionHolder::class.java
                || type == null && obj.javaClass == SearchHolder::class.java)
                return convertView
        }
        
        if (type == "section") {
            val view = inflater.inflate(R.layout.list_section_reader, null)
            val title = view.findViewWithTag<TextView>("Title")
            view.tag = SectionHolder(title)
            return view
        }
        
        // 新規作成
        val view = inflater.inflate(R.layout.list_search, null)
        val icon = view.findViewById<ImageView>(R.id.list_search_icon)!!
        val title = view.findViewById<TextView>(R.id.list_search_title)!!
        val text = view.findViewById<TextView>(R.id.list_search_text)!!
        val preview = view.findViewById<TextView>(R.id.list_search_preview)!!
        val nombre = view.findViewById<TextView>(R.id.list_search_nombre)!!
        view.tag = SearchHolder(icon, title, text, preview, nombre)
        return view
    }
    
}
