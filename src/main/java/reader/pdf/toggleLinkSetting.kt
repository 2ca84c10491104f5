/*
 * Flips one link display option, first saving the negated value and then updating the PDFInfo
 * copy, and then reloads; which 0 is colour links, 1 other links, other values do nothing.
 */
package reader.pdf

import reader.PDFInfo

suspend fun EbookPdfViewerActivity.toggleLinkSetting(which: Int) {
    when (which) {
        0 -> {
            todoRepository.setIsColorLink(!PDFInfo.isColorLink)
            PDFInfo.isColorLink = !PDFInfo.isColorLink
            reload()
        }
        1 -> {
            todoRepository.setIsOtherLink(!PDFInfo.isOtherLink)
            PDFInfo.isOtherLink = !PDFInfo.isOtherLink
            reload()
        }
    }
}
