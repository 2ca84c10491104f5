/*
 * Implements the user information navigator by starting the settings package's
 * UserInformationActivity, which needs nothing but the context.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.UserInformationNavigator
import javax.inject.Inject
import setting.UserInformationActivity

class UserInformationNavigatorImpl @Inject constructor() : UserInformationNavigator {
    override fun navigate(context: Context) {
        val intent = UserInformationActivity.createIntent(context)
        context.startActivity(intent)
    }
}
