/*
 * Starts the login introduction screen as the only activity of a fresh task.
 */
package navigator

import android.content.Context
import android.content.Intent
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.login.introduction.view.LoginIntroductionActivity
import javax.inject.Inject

/**
 * ログイン導入画面に対するナビゲータの実装クラスです。
 */
class LoginIntroductionNavigatorImpl @Inject constructor() : LoginIntroductionNavigator {
    override fun navigate(context: Context) {
        val intent = LoginIntroductionActivity.createIntent(context).apply {
            // CLEAR_TASK works only together with NEW_TASK; combined they drop the activities
            // already in the task, so back does not return to them.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
