/*
 * Hosts the detail screen for one Calculator passed in the launch intent. createIntent puts the
 * Calculator under KEY_CALCULATOR, and argCalculator reads it back to set the toolbar title and
 * build the CalculatorDetailFragment placed in layout_2 on first creation. The layout is drawn
 * edge to edge, with the root padded only below the status bar, and the toolbar's up button is
 * turned into a back key press.
 */
package com.jalvovan.feature.calculator.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.jalvovan.feature.calculator.R
import com.jalvovan.feature.calculator.common.Calculator
import com.jalvovan.feature.calculator.databinding.ActivityCalculatorDetailBinding
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CalculatorDetailActivity :
    Hilt_CalculatorDetailActivity(R.layout.activity_calculator_detail) {

    private val binding by viewBinding(ActivityCalculatorDetailBinding::bind)

    /**
     * Read anew from the intent on each access; an intent without the extra makes onCreate throw.
     */
    private val argCalculator: Calculator
        get() =
            IntentCompat.getParcelableExtra(
                intent,
                KEY_CALCULATOR,
                Calculator::class.java,
            ) ?: throw IllegalArgumentException("Required value was null.")

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Pads the root by the status bar insets at left, top and right but not at the bottom; the
        // insets are returned unchanged, so they still reach child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, windowInsetsCompat: WindowInsetsCompat ->
            val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(
                insets.left,
                insets.top,
                insets.right,
                0,
            )
            windowInsetsCompat
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(argCalculator.nameResId))

        // On recreation the fragment manager restores the fragments it held, so none is added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.layout_2.id,
                    CalculatorDetailFragment.newInstance(argCalculator),
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button behaves like the back key.
        if (item.itemId == android.R.id.home) {
            // A full key press needs both the down and the up event.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        // Even for home, the result of the superclass call is returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_CALCULATOR = "calculator"

        /**
         * The extra key must match the one argCalculator reads.
         */
        fun createIntent(context: Context, calculator: Calculator): Intent =
            Intent(context, CalculatorDetailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_CALCULATOR to calculator,
                    ),
                )
            }
    }
}
