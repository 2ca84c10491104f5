/*
 * Flips one of the two link display settings, then reloads the page.
 */
package reader.image

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import reader.PDFInfo

fun EbookImageViewerActivity.toggleLink(which: Int)
{
    lifecycleScope.launch {
        if (which == 0) {
            // The repository gets the negated current value before PDFInfo is flipped, so both
            // hold the same new value. A which other than 0 or 1 changes nothing.
            todoRepository.setIsColorLink(!PDFInfo.isColorLink)
            PDFInfo.isColorLink = !PDFInfo.isColorLink
            reload()
        } else if (which == 1) {
            todoRepository.setIsOtherLink(!PDFInfo.isOtherLink)
            PDFInfo.isOtherLink = !PDFInfo.isOtherLink
            reload()
        }
    }
}
