/*
 * Starts the license check screen, LicenseActivity from the setting package, with the intent its
 * createIntent builds.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.CheckLicenseNavigator
import javax.inject.Inject
import setting.LicenseActivity

/**
 * ライセンス確認に対するナビゲータの実装クラスです。
 */
class CheckLicenseNavigatorImpl @Inject constructor() : CheckLicenseNavigator {
    override fun navigate(context: Context) {
        context.startActivity(LicenseActivity.createIntent(context))
    }
}
