package com.jalvovan.feature.common.navigator

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Opens the visible setting screen as its own activity, or in the caller's container.
 */
interface VisibleSettingNavigator {

    fun navigate(context: Context)

    /**
     * Implementations get the caller's FragmentManager and resId; nothing is returned.
     */
    fun navigate(fragmentManager: FragmentManager, resId: Int)
}
