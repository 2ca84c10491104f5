/*
 * Implements the bookmark navigator by building the bookmark activity's intent from the
 * productKey, lineNumber and uid it receives and starting it at once from the given context.
 */
package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.TodayDrugTherapyBookmarkNavigator
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.view.TodayDrugTherapyBookmarkActivity
import javax.inject.Inject

class TodayDrugTherapyBookmarkNavigatorImpl @Inject constructor(): TodayDrugTherapyBookmarkNavigator {
    override fun navigate(context: Context, productKey: ProductKey, lineNumber: Int, uid: String) {
        val intent = TodayDrugTherapyBookmarkActivity.createIntent(context, productKey, lineNumber, uid)
        context.startActivity(intent)
    }
}
