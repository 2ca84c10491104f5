/*
 * Handles the search action: when no full text exists it shows a toast and stops; otherwise it
 * runs code search, toggles the tablet search panel, or opens SearchActivity for a result.
 */
package reader.pdf

import android.view.View
import android.widget.Toast
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import common.util.Def
import reader.PDFInfo
import reader.SearchActivity

suspend fun EbookPdfViewerActivity.runSearchClick() {
    val fullText = todoRepository.fullTextExists(ProductKey(PDFInfo.isbn))

    if (!fullText) {
        Toast.makeText(this, R.string.ContentsFullTextNone, Toast.LENGTH_SHORT).show()
        return
    }

    if (todoRepository.isCodeSearch(ProductKey(PDFInfo.isbn)) == true) {
        codeSearch()
    } else if (searchView?.isTablet == true) {
        // On tablets the action alternates: setSize when the panel is gone, hiding it otherwise.
        if (searchView?.visibility == View.GONE) {
            searchView?.setSize()
        } else {
            searchView?.visibility = View.GONE
        }
    } else {
        startActivityForResult(SearchActivity.createIntent(this), Def.RQCODE_SEARCH)
    }
}
