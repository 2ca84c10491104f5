package setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.jalvovan.R
import common.view.MyToolbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Licence setting: hosts AuthFragment, which activates or deactivates the licensed contents on
 * this device.
 */
@AndroidEntryPoint
class LicenseSettingActivity : Hilt_LicenseSettingActivity(R.layout.blank) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = "ライセンス設定"
        // Installed as the action bar, so AuthFragment's action menu shows on it.
        findViewById<MyToolbar>(R.id.toolbar)!!.setTitleAndSubtitle(this, title, null)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.layout, AuthFragment.newInstance(title))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LicenseSettingActivity::class.java)
    }
}
