/*
 * Declares a single navigate call taking a FragmentManager and Int resId.
 */
package com.jalvovan.feature.common.navigator

import androidx.fragment.app.FragmentManager

interface StartupContentSettingNavigator {
    fun navigate(fragmentManager: FragmentManager, resId: Int)
}
