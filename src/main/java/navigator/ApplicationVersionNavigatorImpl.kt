/*
 * Starts the application version screen from the given context with the intent from
 * ApplicationVersionActivity.createIntent, adding no flags or extras of its own.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.applicationversion.view.ApplicationVersionActivity
import com.jalvovan.feature.common.navigator.ApplicationVersionNavigator
import javax.inject.Inject

/**
 * アプリケーションバージョン関連の画面に対するナビゲータの実装クラスです。
 */
class ApplicationVersionNavigatorImpl @Inject constructor() : ApplicationVersionNavigator {
    override fun navigate(context: Context) {
        context.startActivity(ApplicationVersionActivity.createIntent(context))
    }
}
