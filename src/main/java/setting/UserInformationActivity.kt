/*
 * Hosts UserInfoFragment in the blank layout, titles the toolbar, and closes when the home action
 * is pressed; other screens start it through createIntent.
 */
package setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.jalvovan.R
import common.view.MyToolbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * User information: hosts UserInfoFragment (the signed-in account and the logout button).
 */
@AndroidEntryPoint
class UserInformationActivity : Hilt_UserInformationActivity(R.layout.blank) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<MyToolbar>(R.id.toolbar)!!.setTitleAndSubtitle(this, getString(R.string.title_activity_user_info), null)
        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, which a fresh replace would discard.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.layout, UserInfoFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes the activity and consumes the event; all other items go to the
        // default handling.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, UserInformationActivity::class.java)
    }
}
