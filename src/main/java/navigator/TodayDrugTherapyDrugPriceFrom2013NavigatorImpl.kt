/*
 * Implements the 2013 drug price navigator like the other drug therapy navigators, but with an
 * extra nullable kuid that is passed through as is, so a null kuid reaches the activity's
 * createIntent unchanged.
 */
package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.TodayDrugTherapyDrugPriceFrom2013Navigator
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view.TodayDrugTherapyDrugPriceFrom2013Activity
import javax.inject.Inject

class TodayDrugTherapyDrugPriceFrom2013NavigatorImpl @Inject constructor(): TodayDrugTherapyDrugPriceFrom2013Navigator {
    override fun navigate(context: Context, productKey: ProductKey, lineNumber: Int, uid: String, kuid: String?) {
        val intent = TodayDrugTherapyDrugPriceFrom2013Activity.createIntent(context, productKey, lineNumber, uid, kuid)
        context.startActivity(intent)
    }
}
