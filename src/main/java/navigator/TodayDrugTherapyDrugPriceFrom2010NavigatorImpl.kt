/*
 * Implements the navigator for the 2010 drug price screen: productKey, lineNumber and uid go
 * unchanged into that activity's createIntent, and the resulting intent is started from the
 * caller's context.
 */
package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2010Navigator
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view.TodayDrugTherapyDrugPriceFrom2010Activity
import javax.inject.Inject

class TodayDrugTherapyDrugPriceFrom2010NavigatorImpl @Inject constructor(): TodayDrugTherapyDrugPriceFrom2010Navigator {
    override fun navigate(context: Context, productKey: ProductKey, lineNumber: Int, uid: String) {
        val intent = TodayDrugTherapyDrugPriceFrom2010Activity.createIntent(context, productKey, lineNumber, uid)
        context.startActivity(intent)
    }
}
