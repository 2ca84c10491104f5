/*
 * Opens the visible-setting feature in one of two forms, chosen by the overload the caller uses: a
 * separate activity started from a Context, or a fragment transaction into a container view the
 * caller already hosts.
 */
package navigator

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.navigator.VisibleSettingNavigator
import com.jalvovan.feature.visiblesetting.view.VisibleSettingActivity
import com.jalvovan.feature.visiblesetting.view.VisibleSettingFragment
import javax.inject.Inject

class VisibleSettingNavigatorImpl @Inject constructor() : VisibleSettingNavigator {
    override fun navigate(context: Context) {
        val intent = VisibleSettingActivity.createIntent(context)
        context.startActivity(intent)
    }

    /**
     * Shows the same screen in the caller's container resId, keeping the caller on the back stack.
     */
    override fun navigate(fragmentManager: FragmentManager, resId: Int) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                CommonR.anim.common_slide_in_right,
                CommonR.anim.common_slide_out_left,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(resId, VisibleSettingFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }
}
