/*
 * Lets an implementing class hand its Toolbar to callers that need it.
 */
package common.util

import androidx.appcompat.widget.Toolbar

interface MyToolbarProvider {
    fun getMyToolbar(): Toolbar
}
