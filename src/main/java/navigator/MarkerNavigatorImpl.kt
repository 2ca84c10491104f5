/*
 * Starts the marker display screen from the given context using MarkerActivity.createIntent,
 * adding no flags or extras.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.MarkerNavigator
import com.jalvovan.feature.marker.marker.view.MarkerActivity
import javax.inject.Inject

/**
 * マーカー表示に関する画面に対するナビゲータの実装クラスです。
 */
class MarkerNavigatorImpl @Inject constructor() : MarkerNavigator {
    override fun navigate(context: Context) {
        context.startActivity(MarkerActivity.createIntent(context))
    }
}
