/*
 * Starts the about-this-application screen from the given context, using the intent built by
 * AboutThisApplicationActivity.createIntent and adding no flags or extras of its own.
 */
package navigator

import android.content.Context
import com.jalvovan.feature.aboutthisapplication.view.AboutThisApplicationActivity
import com.jalvovan.feature.common.navigator.AboutThisApplicationNavigator
import javax.inject.Inject

/**
 * このアプリについての画面に対するナビゲータの実装クラスです。
 */
class AboutThisApplicationNavigatorImpl @Inject constructor() : AboutThisApplicationNavigator {
    override fun navigate(context: Context) {
        context.startActivity(AboutThisApplicationActivity.createIntent(context))
    }
}
