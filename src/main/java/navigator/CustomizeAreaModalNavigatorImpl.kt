/*
 * Starts the customize area modal for a CustomizeArea and, when the context is an Activity, makes
 * the new screen fade in.
 */
package navigator

import android.app.Activity
import android.content.Context
import android.os.Build
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.feature.common.navigator.CustomizeAreaModalNavigator
import com.jalvovan.feature.customizeareamodal.view.CustomizeAreaModalActivity
import javax.inject.Inject

/**
 * カスタマイズエリアモーダルに関する画面に対するナビゲータの実装クラスです。
 */
class CustomizeAreaModalNavigatorImpl @Inject constructor() : CustomizeAreaModalNavigator {
    override fun navigate(context: Context, customizeArea: CustomizeArea) {
        context.startActivity(CustomizeAreaModalActivity.createIntent(context, customizeArea))
        (context as? Activity)?.apply {
            // API 34 and later use overrideActivityTransition with the open type; older levels use
            // the deprecated overridePendingTransition right after startActivity, both with
            // fade_in and 0 for no exit animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, 0)
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(android.R.anim.fade_in, 0)
            }
        }
    }
}
