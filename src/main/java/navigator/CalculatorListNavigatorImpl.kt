/*
 * Starts the calculator list screen from the given context with the intent built by
 * CalculatorListActivity.createIntent, unchanged.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.calculator.list.view.CalculatorListActivity
import com.jalvovan.feature.common.navigator.CalculatorListNavigator
import javax.inject.Inject

/**
 * 計算機一覧に関する画面に対するナビゲータの実装クラスです。
 */
class CalculatorListNavigatorImpl @Inject constructor() : CalculatorListNavigator {
    override fun navigate(context: Context) {
        context.startActivity(CalculatorListActivity.createIntent(context))
    }
}
