/*
 * A fun interface whose single method takes a Context and a FolderEditMode.
 */
package com.jalvovan.feature.common.navigator

import android.content.Context
import com.jalvovan.feature.common.data.FolderEditMode

fun interface FolderEditNavigator {

    fun navigate(context: Context, mode: FolderEditMode)
}
