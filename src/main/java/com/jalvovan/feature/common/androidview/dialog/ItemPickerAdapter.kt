/*
 * Renders picker rows: each Item in the adapter gets its own inflated row, with the label set
 * directly and the icon fetched through Coil's shared image loader.
 */
package com.jalvovan.feature.common.androidview.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.jalvovan.feature.common.R

/**
 * Items arrive through ArrayAdapter.addAll, done by ItemPickerDialog before display.
 */
internal class ItemPickerAdapter(private val context: Context) : ArrayAdapter<Item>(context, R.layout.adapter_item_picker) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Present item: inflate a new row. Missing item: return convertView, or inflate an empty
        // row if there is none.
        return getItem(position)
            ?.let { item ->
                val view = LayoutInflater.from(context).inflate(R.layout.adapter_item_picker, parent, false) as View

                // The safe call skips the icon when the layout lacks this id; Coil loads the image
                // asynchronously into this view after getView returns.
                view.findViewById<ImageView>(R.id.list_normal_icon)?.apply {
                    Coil
                        .imageLoader(context)
                        .enqueue(
                            ImageRequest
                                .Builder(context)
                                .data(item.iconUrl)
                                .target(this)
                                .build(),
                        )
                }
                // Skipped silently if the layout has no such TextView.
                view.findViewById<TextView>(R.id.list_normal_title1)?.text = item.text
                view
            }
            ?: run {
                convertView ?: LayoutInflater.from(context).inflate(R.layout.adapter_item_picker, parent, false)
            }
    }
}
