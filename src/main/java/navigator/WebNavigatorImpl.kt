package navigator

import android.content.Context
import android.net.Uri
import com.jalvovan.feature.common.navigator.WebNavigator
import com.jalvovan.feature.web.view.WebActivity
import javax.inject.Inject

/**
 * Web画面に対するナビゲータの実装クラスです。
 */
class WebNavigatorImpl @Inject constructor() : WebNavigator {
    /**
     * Opens the in-app web screen on the url; a null title leaves the page's own title in the bar.
     */
    override fun navigate(context: Context, url: Uri, title: String?) {
        context.startActivity(WebActivity.createIntent(context, url, title))
    }
}
