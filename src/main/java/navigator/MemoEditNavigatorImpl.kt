/*
 * Opens the memo editor for one memo, passing product key, uid, optional line number and link
 * visibility straight to MemoEditActivity.createIntent.
 */
package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.memo.edit.view.MemoEditActivity
import javax.inject.Inject

/**
 * メモ編集に関する画面に対するナビゲータの実装クラスです。
 */
class MemoEditNavigatorImpl @Inject constructor() : MemoEditNavigator {
    override fun navigate(context: Context, productKey: ProductKey, uid: String, lineNumber: Int?, isLinkVisible: Boolean) {
        val intent = MemoEditActivity.createIntent(context, productKey, uid, lineNumber, isLinkVisible)
        context.startActivity(intent)
    }
}
