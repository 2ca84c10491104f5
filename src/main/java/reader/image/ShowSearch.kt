/*
 * Opens search for the current book from a coroutine tied to the activity's lifecycle. If the book
 * has no full text, only a toast is shown. Books flagged for code search go to codeSearch.
 * Otherwise, tablets toggle the inline search view, and other devices start SearchActivity and
 * expect a result under Def.RQCODE_SEARCH.
 */
package reader.image

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import common.util.Def
import kotlinx.coroutines.launch
import reader.PDFInfo
import reader.SearchActivity

fun EbookImageViewerActivity.showSearch()
{
    lifecycleScope.launch {
        val exist = todoRepository.fullTextExists(ProductKey(PDFInfo.isbn))
        if (!exist) {
            Toast.makeText(this@showSearch, R.string.ContentsFullTextNone, Toast.LENGTH_SHORT).show()
            return@launch
        }
        val FlagCodeSearch =
            todoRepository.isCodeSearch(ProductKey(PDFInfo.isbn))
        // A null result, if one is returned, is treated like false and leads to normal search.
        if (FlagCodeSearch == true) {
            codeSearch()
        } else {
            // When searchView is null, this comparison is false, so the SearchActivity path is
            // taken.
            if ((searchView?.isTablet == true)) {
                if (searchView?.visibility == View.GONE) {
                    searchView?.setSize()
                } else {
                    searchView?.setVisibility(View.GONE)
                }
            } else {
                val intent = SearchActivity.createIntent(this@showSearch)
                startActivityForResult(intent, Def.RQCODE_SEARCH)
            }
        }
    }
}
