/*
 * Declares a single navigate call taking an AppCompatActivity and Int resId.
 */
package com.jalvovan.feature.common.navigator

import androidx.appcompat.app.AppCompatActivity

interface AnnouncementNavigator {
    fun navigate(activity: AppCompatActivity, resId: Int)
}
