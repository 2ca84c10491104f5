/*
 * Shows one AdoptFragment in the blank layout, built with a title that callers pass through
 * createIntent. The title is read back from the intent extras, and a missing title throws. Back
 * presses go to the fragment before the default handling runs. The toolbar home button is turned
 * into a back key so it follows that same path.
 */
package setting.adopt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.jalvovan.R
import com.jalvovan.databinding.BlankBinding
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdoptActivity : Hilt_AdoptActivity(R.layout.blank) {
    private lateinit var adoptFragment: AdoptFragment

    val binding: BlankBinding by viewBinding(BlankBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only builds and attaches the fragment when the fragment manager's back stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            return
        }
        // argTitle throws IllegalArgumentException if the intent carries no title extra.
        adoptFragment = AdoptFragment.newInstance(argTitle)
        supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.layout, adoptFragment)
                .commit()
    }

    override fun onBackPressed() {
        // The fragment is told first, and then the default back handling pops or finishes.
        adoptFragment.onBackPressed()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button behaves like the back key
            android.R.id.home -> {
                // Both a down and an up event are sent, because a key press is only complete once
                // both have been dispatched.
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private val argTitle: String
        get() {
            val bundle = intent.extras
            return bundle?.getString(KEY_TITLE) ?: throw IllegalArgumentException("Required value was null.")
        }

    companion object {
        private const val KEY_TITLE = "title"
        /**
         * createIntent is the way the KEY_TITLE extra that argTitle requires gets into the intent.
         */
        fun createIntent(context: Context, title: String): Intent {
            val intent = Intent(context, AdoptActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            intent.putExtras(bundle)
            return intent
        }
    }
}
