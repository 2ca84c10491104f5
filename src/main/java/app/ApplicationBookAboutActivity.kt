/*
 * Starts a screen for one product whose key arrives as a string extra written by createIntent and
 * read back by argProductKey. onCreate sets up edge-to-edge drawing, status-bar padding and a
 * toolbar with a back icon. Only on first creation does it place a fragment built from the key.
 * The toolbar's home button is turned into a back key press.
 */
package app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem

import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.jalvovan.R
import com.jalvovan.databinding.ActivityApplicationBookAboutBinding
import com.jalvovan.domain.data.ProductKey
import com.wada811.viewbindingktx.viewBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 * 奥付.
 */
@AndroidEntryPoint
class ApplicationBookAboutActivity : Hilt_ApplicationBookAboutActivity(R.layout.activity_application_book_about) {
    companion object {
        /**
         * インテントを作成します.
         * @param context
         * @param productKey 商品キー
         */
        fun createIntent(context: Context, productKey: ProductKey): Intent {
            return Intent(context, ApplicationBookAboutActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_PRODUCT_KEY to productKey.value,
                    )
                )
            }
        }

        /** インテントで商品キーを渡すためのキー. */
        private const val KEY_PRODUCT_KEY = "product_key"
    }

    private val binding by viewBinding(ActivityApplicationBookAboutBinding::bind)
    /**
     * requireNotNull throws IllegalArgumentException when the activity was started without the
     * extra, for example not through createIntent.
     */
    private val argProductKey: ProductKey
        get() {
            return ProductKey(requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val innerPadding = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only status-bar insets are applied, and bottom padding stays 0, so content can
            // extend under the navigation bar.
            view.setPadding(innerPadding.left, innerPadding.top, innerPadding.right, 0)

            insets
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(com.jalvovan.feature.common.R.drawable.common_icon_back)

        // ツリーの復元ではない場合、画面を初期化する.
        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the existing fragment itself, so
            // replacing here would add a second instance.
            return
        }

        // フラグメントを配置する.
        val fragment = ApplicationBookAboutFragment.newInstance(argProductKey, null)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.layout, fragment)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A down then up pair is sent so the press is handled like a hardware back key.
            dispatchKeyEvent(KeyEvent((KeyEvent.ACTION_DOWN), KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent((KeyEvent.ACTION_UP), KeyEvent.KEYCODE_BACK))
        }
        // super still runs, and its result is returned for the home item too.
        return super.onOptionsItemSelected(item)
    }
}
