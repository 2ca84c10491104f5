/*
 * Starts the bookmark screen from the given context using BookmarkActivity.createIntent, adding no
 * flags or extras here.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.bookmark.view.BookmarkActivity
import com.jalvovan.feature.common.navigator.BookmarkNavigator
import javax.inject.Inject

/**
 * ブックマークに関する画面に対するナビゲータの実装クラスです。
 */
class BookmarkNavigatorImpl @Inject constructor() : BookmarkNavigator {
    override fun navigate(context: Context) {
        context.startActivity(BookmarkActivity.createIntent(context))
    }
}
