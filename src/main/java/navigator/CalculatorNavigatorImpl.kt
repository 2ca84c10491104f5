package navigator

import android.content.Context
import com.jalvovan.domain.data.ProductKeyBase
import com.jalvovan.feature.calculator.calculator.view.CalculatorActivity
import com.jalvovan.feature.common.navigator.CalculatorNavigator
import javax.inject.Inject

/**
 * 計算ツール画面に対するナビゲータの実装クラスです。
 */
class CalculatorNavigatorImpl @Inject constructor() : CalculatorNavigator {
    /**
     * The calculator screen takes the key as the number it stands for.
     */
    override fun navigate(context: Context, productKey: ProductKeyBase.Calculator) {
        context.startActivity(CalculatorActivity.createIntent(context, productKey.value.toInt()))
    }
}
