/*
 * Shows a list of words as rows inflated from list_presearch. addALL replaces the whole list, and
 * tapping a row passes that row's string to the RecyclerClickListener given at construction.
 */
package main.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.R

class SearchAdapter(context: Context?, private val listener: RecyclerClickListener?) : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds the rows in display order; getItemCount and every bind read from it.
     */
    private val dataArray: MutableList<String> = ArrayList()

    /**
     * Replaces the list rather than appending to it, and redraws the rows.
     */
    fun addALL(list: List<String>) {
        dataArray.clear()
        dataArray.addAll(list)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<TextView>(R.id.presearch_word)!!
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.list_presearch, viewGroup, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (dataArray.count() > position) viewHolder.textView.text = dataArray[position]
        // The click handler is set again on every bind, so a recycled view never keeps the
        // previous row's word; with a null listener, taps do nothing.
        viewHolder.itemView.setOnClickListener { listener?.touchWord(dataArray[position]) }
    }

    override fun getItemCount(): Int {
        return dataArray.size
    }

    interface RecyclerClickListener {
        fun touchWord(word: String)
    }
}
