/*
 * Starts the sticky note screen from the given context using StickyActivity.createIntent, adding
 * no flags or extras.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.StickyNavigator
import com.jalvovan.feature.sticky.sticky.view.StickyActivity
import javax.inject.Inject

/**
 * 付箋に関する画面に対するナビゲータの実装クラスです。
 */
class StickyNavigatorImpl @Inject constructor() : StickyNavigator {
    override fun navigate(context: Context) {
        context.startActivity(StickyActivity.createIntent(context))
    }
}
