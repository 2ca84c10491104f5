/*
 * Suspend AppFragment extension that forwards the app bar action to goToc.
 */
package app

internal suspend fun AppFragment.appBarGoToc() {
    goToc()
}
