/*
 * Starts the license setting screen, LicenseSettingActivity from the setting package, with the
 * intent its createIntent builds.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.LicenseSettingNavigator
import javax.inject.Inject
import setting.LicenseSettingActivity

/**
 * ライセンス設定に対するナビゲータの実装クラスです。
 */
class LicenseSettingNavigatorImpl @Inject constructor() : LicenseSettingNavigator {
    override fun navigate(context: Context) {
        context.startActivity(LicenseSettingActivity.createIntent(context))
    }
}
