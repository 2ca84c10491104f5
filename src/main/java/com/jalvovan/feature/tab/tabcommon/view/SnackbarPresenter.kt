/*
 * Lets code ask for a snackbar with plain text without holding its host.
 */
package com.jalvovan.feature.tab.tabcommon.view

interface SnackbarPresenter {
    fun showSnackbar(text: String)
}
