package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.MemoNavigator
import com.jalvovan.feature.memo.memo.view.MemoActivity
import javax.inject.Inject

/**
 * メモに関する画面に対するナビゲータの実装クラスです。
 */
class MemoNavigatorImpl @Inject constructor() : MemoNavigator {
    /**
     * Starts the memo screen with its activity's intent and no flags.
     */
    override fun navigate(context: Context) {
        context.startActivity(MemoActivity.createIntent(context))
    }
}
