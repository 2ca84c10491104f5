/*
 * Declares one method that implementations use to set up a drawer for the passed Toolbar.
 */
package com.jalvovan.feature.common.utility

import androidx.appcompat.widget.Toolbar

interface MainActivityWrapper {
    fun setupDrawer(toolbar: Toolbar)
}
