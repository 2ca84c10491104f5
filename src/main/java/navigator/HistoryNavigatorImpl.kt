/*
 * Starts the history screen from the given context with the intent from
 * HistoryActivity.createIntent, used as is.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.HistoryNavigator
import com.jalvovan.feature.history.view.HistoryActivity
import javax.inject.Inject

/**
 * 履歴に関する画面に対するナビゲータの実装クラスです。
 */
class HistoryNavigatorImpl @Inject constructor() : HistoryNavigator {
    override fun navigate(context: Context) {
        context.startActivity(HistoryActivity.createIntent(context))
    }
}
