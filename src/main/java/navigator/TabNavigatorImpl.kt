/*
 * Opens the tab screen as the root of a fresh task, so earlier screens are gone from the back
 * stack.
 */
package navigator

import android.content.Context
import android.content.Intent
import com.jalvovan.feature.common.navigator.TabNavigator
import com.jalvovan.feature.tab.tab.view.TabActivity
import javax.inject.Inject

/**
 * タブに関する画面に対するナビゲータの実装クラスです。
 */
class TabNavigatorImpl @Inject constructor() : TabNavigator {
    override fun navigate(context: Context) {
        // CLEAR_TASK only takes effect together with NEW_TASK.
        val intent = TabActivity.createIntent(context).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
