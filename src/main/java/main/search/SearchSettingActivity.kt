/*
 * Hosts the search target setting screen in the blank layout, titling its toolbar "検索対象設定" and
 * placing SearchTargetSettingFragment in the R.id.layout container.
 */
package main.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.jalvovan.R
import com.jalvovan.databinding.BlankBinding
import com.jalvovan.feature.searchtargetsetting.view.SearchTargetSettingFragment
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchSettingActivity : AppCompatActivity(R.layout.blank) {
    companion object{
        /**
         * The intent carries no extras, since the screen reads nothing from its caller.
         */
        fun createIntent(context: Context): Intent{
            return Intent(context, SearchSettingActivity::class.java)
        }
    }

    /**
     * Binds to the layout that was passed to the AppCompatActivity constructor.
     */
    private val binding by viewBinding(BlankBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setSettingTitle(this, "検索対象設定")

        // The fragment is only created on first launch; after recreation the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.layout, SearchTargetSettingFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // ホームボタンを戻るキーの押下として送る
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        // After the back key events are sent, the item still goes to the superclass and its result
        // is returned.
        return super.onOptionsItemSelected(item)
    }
}
