/*
 * Starts the book download screen, passing the requested BookDownloadMode straight to
 * BookDownloadActivity.createIntent, which decides how the mode is carried in the intent.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.bookdownload.view.BookDownloadActivity
import com.jalvovan.feature.common.data.BookDownloadMode
import com.jalvovan.feature.common.navigator.BookDownloadNavigator
import javax.inject.Inject

/**
 * ブックダウンロードに関する画面に対するナビゲータの実装クラスです。
 */
class BookDownloadNavigatorImpl @Inject constructor() : BookDownloadNavigator {
    override fun navigate(context: Context, mode: BookDownloadMode) {
        context.startActivity(BookDownloadActivity.createIntent(context, mode))
    }
}
