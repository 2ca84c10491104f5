package navigator

import androidx.fragment.app.FragmentManager
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.navigator.SearchTargetSettingNavigator
import com.jalvovan.feature.searchtargetsetting.view.SearchTargetSettingFragment
import javax.inject.Inject

class SearchTargetSettingNavigatorImpl @Inject constructor() : SearchTargetSettingNavigator {
    /**
     * Replaces the caller's container resId with the setting screen and keeps the caller on the
     * back stack, sliding in as the other setting screens do.
     */
    override fun navigate(fragmentManager: FragmentManager, resId: Int) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                CommonR.anim.common_slide_in_right,
                CommonR.anim.common_slide_out_left,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(resId, SearchTargetSettingFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }
}
