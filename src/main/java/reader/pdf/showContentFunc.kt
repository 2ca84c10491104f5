/*
 * Returns a reference to showContent bound to this activity.
 */
package reader.pdf

fun EbookPdfViewerActivity.showContentFunc() = this::showContent
