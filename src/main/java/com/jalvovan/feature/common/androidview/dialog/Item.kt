/*
 * Row data for the picker dialog: optional icon address plus label.
 */
package com.jalvovan.feature.common.androidview.dialog

import android.net.Uri

internal data class Item(val iconUrl: Uri?, val text: String)
