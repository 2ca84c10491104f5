package navigator

import android.content.Context
import com.jalvovan.feature.applicationversion.view.ApplicationVersionActivity
import com.jalvovan.feature.common.navigator.VersionNavigator
import javax.inject.Inject

/**
 * バージョン画面に対するナビゲータの実装クラスです。
 */
class VersionNavigatorImpl @Inject constructor() : VersionNavigator {
    /**
     * Callers send a book whose licence is no longer valid here: the application version screen.
     */
    override fun navigate(context: Context) {
        context.startActivity(ApplicationVersionActivity.createIntent(context))
    }
}
