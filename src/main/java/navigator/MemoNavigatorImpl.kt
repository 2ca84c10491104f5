/*
 * Starts either the memo screen or, through the second overload, the memo editor; both build their
 * intents with the activities' own createIntent.
 */
package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.MemoNavigator
import com.jalvovan.feature.memo.edit.view.MemoEditActivity
import com.jalvovan.feature.memo.memo.view.MemoActivity
import javax.inject.Inject

/**
 * メモに関する画面に対するナビゲータの実装クラスです。
 */
class MemoNavigatorImpl @Inject constructor() : MemoNavigator {
    override fun navigate(context: Context) {
        context.startActivity(MemoActivity.createIntent(context))
    }

    /**
     * Opens the memo editor on productKey's memo uid, as MemoEditNavigator does.
     */
    override fun navigate(context: Context, productKey: ProductKey, uid: String, lineNumber: Int?, isLinkVisible: Boolean) {
        // lineNumber may be null and is passed on unchanged; MemoEditActivity.createIntent decides
        // how that case is handled.
        context.startActivity(MemoEditActivity.createIntent(context, productKey, uid, lineNumber, isLinkVisible))
    }
}
