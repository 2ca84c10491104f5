/*
 * Starts the login authorize screen from the given context with the intent from
 * LoginAuthorizeActivity.createIntent, unchanged.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.LoginAuthorizeNavigator
import com.jalvovan.feature.login.authorize.view.LoginAuthorizeActivity
import javax.inject.Inject

/**
 * ログイン認証に関する画面に対するナビゲータの実装クラスです。
 */
class LoginAuthorizeNavigatorImpl @Inject constructor() : LoginAuthorizeNavigator {
    override fun navigate(context: Context) {
        context.startActivity(LoginAuthorizeActivity.createIntent(context))
    }
}
