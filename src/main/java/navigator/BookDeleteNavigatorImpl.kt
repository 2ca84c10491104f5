/*
 * Starts the book delete screen using the intent that BookDeleteActivity.createIntent builds,
 * without extra flags or extras.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.bookdelete.view.BookDeleteActivity
import com.jalvovan.feature.common.navigator.BookDeleteNavigator
import javax.inject.Inject

/**
 * ブック削除に関する画面に対するナビゲータの実装クラスです。
 */
class BookDeleteNavigatorImpl @Inject constructor() : BookDeleteNavigator {
    override fun navigate(context: Context) {
        context.startActivity(BookDeleteActivity.createIntent(context))
    }
}
