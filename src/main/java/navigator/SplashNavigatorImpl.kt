/*
 * Starts the splash screen as the only activity of a fresh task, clearing whatever the current
 * task held.
 */
package navigator

import android.content.Context
import android.content.Intent
import com.jalvovan.feature.common.navigator.SplashNavigator
import com.jalvovan.feature.splash.view.SplashActivity
import javax.inject.Inject

/**
 * スプラッシュ画面に対するナビゲータの実装クラスです。
 */
class SplashNavigatorImpl @Inject constructor() : SplashNavigator {
    override fun navigate(context: Context) {
        val intent = SplashActivity.createIntent(context).apply {
            // NEW_TASK is required for CLEAR_TASK to take effect.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
