/*
 * Hosts one WebFragment in a blank layout, fed by the name, title and file that createIntent packs
 * into the launch intent's extras. onCreate pads the root view for the status bar and adds the
 * fragment only on a fresh start. The toolbar's home button is turned into a back key press.
 */
package common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jalvovan.R

class WebActivity : AppCompatActivity() {

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_TITLE = "title"
        private const val KEY_FILE = "file"

        /**
         * Name may be null; title and file must be present, or the getters below throw when the
         * activity starts.
         */
        fun createIntent(context: Context, name: String?, title: String, file: String): Intent {
            val intent = Intent(context, WebActivity::class.java)
            val args = Bundle().apply {
                putString(KEY_NAME, name)
                putString(KEY_TITLE, title)
                putString(KEY_FILE, file)
            }
            intent.putExtras(args)
            return intent
        }
    }

    private fun getArgName(): String? {
        return intent.extras?.getString(KEY_NAME)
    }

    private fun getArgTitle(): String {
        // requireNotNull throws IllegalArgumentException if the extra is missing.
        return requireNotNull(intent.extras?.getString(KEY_TITLE))
    }

    private fun getArgFile(): String {
        return requireNotNull(intent.extras?.getString(KEY_FILE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blank)

        // Only the top and sides get status-bar padding; the bottom stays 0 so content reaches the
        // screen edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.layout)!!) { v, insets ->
            val bar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(bar.left, bar.top, bar.right, 0)
            insets
        }

        // When state is restored or back stack entries already exist, no new fragment is added.
        if (savedInstanceState != null || supportFragmentManager.backStackEntryCount > 0) {
            return
        }

        val fragment =
            WebFragment.newInstance(getArgName(), getArgTitle(), null, getArgFile(), false)

        // replace is used so the layout holds just this fragment.
        supportFragmentManager.beginTransaction().replace(R.id.layout, fragment).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sending both down and up events lets normal back handling run, as if the hardware
            // back key were pressed; super is still called afterwards.
            this.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            this.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        return super.onOptionsItemSelected(item)
    }
}
