package navigator

import android.content.Context
import com.jalvovan.feature.common.navigator.VisibleSettingNavigator
import com.jalvovan.feature.visiblesetting.view.VisibleSettingActivity
import javax.inject.Inject

class VisibleSettingNavigatorImpl @Inject constructor() : VisibleSettingNavigator {
    /**
     * Takes no arguments; the visible setting screen builds its own intent from the context.
     */
    override fun navigate(context: Context) {
        val intent = VisibleSettingActivity.createIntent(context)
        context.startActivity(intent)
    }
}
