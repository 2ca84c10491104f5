/*
 * Toolbar that applies a fixed subtitle style on creation and, through setTitleAndSubtitle,
 * installs itself as an activity's action bar with a back icon, picking the title style by whether
 * a subtitle is given.
 */
package common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.jalvovan.R

class MyToolbar(
        context: Context,
        attrs: AttributeSet
) : Toolbar(context, attrs) {
    init {
        setSubtitleTextAppearance(context, R.style.ToolbarTextStyleSubTitle)
    }

    fun setTitleAndSubtitle(activity: AppCompatActivity, title: String, subTitle: String?) {
        setTitle(title)
        activity.setSupportActionBar(this)
        setNavigationIcon(R.drawable.action_back)

        // A null or empty subtitle counts as none, so the title gets the mid style instead of the
        // small one.
        if (!subTitle.isNullOrEmpty()) {
            setSubtitle(subTitle)
            setTitleTextAppearance(context, R.style.ToolbarTextStyleSmallTitle)
        } else {
            setTitleTextAppearance(context, R.style.ToolbarTextStyleMidTitle)
        }
    }

    /**
     * Title of a settings screen: the action bar with the back icon and no subtitle.
     */
    fun setSettingTitle(activity: AppCompatActivity, title: String) {
        setTitleAndSubtitle(activity, title, null)
    }
}
