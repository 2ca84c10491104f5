/*
 * Finds the id of the ViewGroup that directly contains this fragment's view.
 */
package com.jalvovan.feature.common.ext.androidview

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Returns null when the view is absent or its parent isn't a ViewGroup.
 */
fun Fragment.getParentViewId(): Int? =
    view?.parent?.let { it as? ViewGroup }?.id
