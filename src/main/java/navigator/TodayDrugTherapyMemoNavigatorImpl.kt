/*
 * Implements the memo navigator: it asks the memo activity for an intent built from productKey,
 * lineNumber and uid and starts it from the given context with no further options.
 */
package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.TodayDrugTherapyMemoNavigator
import com.jalvovan.feature.product.todaydrugtherapy.memo.view.TodayDrugTherapyMemoActivity
import javax.inject.Inject

class TodayDrugTherapyMemoNavigatorImpl @Inject constructor(): TodayDrugTherapyMemoNavigator {
    override fun navigate(context: Context, productKey: ProductKey, lineNumber: Int, uid: String) {
        val intent = TodayDrugTherapyMemoActivity.createIntent(context, productKey, lineNumber, uid)
        context.startActivity(intent)
    }
}
