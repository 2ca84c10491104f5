/*
 * Shows an AlertDialog list built from callbacks indexed 0 until itemCount; the tapped row's index
 * goes back to onClick.
 */
package com.jalvovan.feature.common.androidview.dialog

import android.app.AlertDialog
import android.content.Context
import android.net.Uri

class ItemPickerDialog(
    private val context: Context,
    private val title: String,
    private val itemCount: Int,
    private val iconUrl: (Int) -> Uri?,
    private val text: (Int) -> String,
    private val onClick: (Int) -> Unit,
) {
    fun show() {
        AlertDialog
            .Builder(context)
            .setTitle(title)
            .setAdapter(
                ItemPickerAdapter(context)
                    .apply {
                        // For example, itemCount 3 calls iconUrl and text for 0, 1 and 2; tapping
                        // the second row calls onClick(1). A zero or negative itemCount gives an
                        // empty list.
                        addAll((0 until itemCount).map { Item(iconUrl(it), text(it)) })
                    },
            ) { _, which -> onClick(which) }
            .show()
    }
}
