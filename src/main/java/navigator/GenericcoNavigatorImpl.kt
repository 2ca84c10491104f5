package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.product.genericco.view.GenericcoActivity
import javax.inject.Inject

/**
 * 後発医薬品画面に対するナビゲータの実装クラスです。
 */
class GenericcoNavigatorImpl @Inject constructor() : GenericcoNavigator {
    /**
     * Opens the generic drug screen for the uid with its activity's intent; no flags are added.
     */
    override fun navigate(context: Context, uid: String) {
        context.startActivity(GenericcoActivity.createIntent(context, uid))
    }
}
