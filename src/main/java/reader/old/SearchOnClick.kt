/*
 * Handles the search button. If there is no full text, it shows a toast and stops. Products with
 * code search run codeSearch. Otherwise, tablets toggle the in-page search view and phones open
 * SearchActivity for a result.
 */
package reader.old

import android.view.View
import android.widget.Toast
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import reader.PDFInfo
import reader.SearchActivity

/**
 * 「検索」ボタンのクリックイベント
 * @see    setSize
 */
private suspend fun ReaderActivity.searchOnClick() {

    // 全文テキストがない場合
    if(!todoRepository.fullTextExists(ProductKey(PDFInfo.isbn)))
    {
        Toast.makeText(
            this,
            R.string.ContentsFullTextNone, Toast.LENGTH_SHORT
        ).show()
        return
    }

    // コード検索の場合
    if(todoRepository.isCodeSearch(ProductKey(PDFInfo.isbn)) == true)
    {
        // Runs only when isCodeSearch returns exactly true; both null and false take the
        // search-view branch.
        codeSearch()
    }
    else
    {
        // タブレットの場合
        if(this.searchView?.isTablet() == true)
        {
            // 非表示の場合
            if(this.searchView?.visibility == View.GONE)
            {
                // 可視状態にする
                this.searchView?.setSize()
            }
            // 表示中の場合
            else
            {
                // 非表示にする
                this.searchView?.setVisibility(View.GONE)
            }
        }
        // スマートフォンの場合
        else
        {
            val intent = SearchActivity.createIntent(this)
            // The result returns to onActivityResult under request code 10002.
            startActivityForResult(intent,10002)
        }
    }
}
