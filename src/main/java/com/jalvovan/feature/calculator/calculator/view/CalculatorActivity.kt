/*
 * Hosts the calculator for one product key: it reads the key from the launch intent and hands it
 * to a view model built through its assisted factory. It reacts to two view model streams, one for
 * navigation and one for the toolbar title. The destination stream puts a fragment into the
 * container, and the state stream updates the title. Both streams are only collected while the
 * activity is started. The up button is turned into a back key press.
 */
package com.jalvovan.feature.calculator.calculator.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.calculator.R
import com.jalvovan.feature.calculator.calculator.viewmodel.CalculatorActivityViewModel
import com.jalvovan.feature.calculator.calculator.viewmodel.CalculatorActivityViewModelFactory
import com.jalvovan.feature.calculator.databinding.ActivityCalculatorBinding
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CalculatorActivity :
    Hilt_CalculatorActivity(R.layout.activity_calculator) {
    companion object {
        private const val KEY_PRODUCT_KEY = "product_key"

        /**
         * Callers must launch through this intent, because the view model factory reads the key
         * only from these extras.
         */
        fun createIntent(context: Context, productKey: Int): Intent {
            return Intent(context, CalculatorActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_PRODUCT_KEY to productKey
                    )
                )
            }
        }
    }

    private val binding: ActivityCalculatorBinding by viewBinding(ActivityCalculatorBinding::bind)
    private val viewModel: CalculatorActivityViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CalculatorActivityViewModelFactory> { factory ->
                factory.create(
                    productKey = intent?.extras?.getInt(KEY_PRODUCT_KEY) ?: requireNotNull(null),
                )
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Makes the toolbar the action bar, so its home button reaches onOptionsItemSelected and
        // the title set below is shown.
        setSupportActionBar(binding.toolbar)

        /** 目的の変化の関数 */
        viewModel.destination
            .onEach { destination: CalculatorActivityViewModel.Destination ->
                when (destination) {
                    is CalculatorActivityViewModel.Destination.Calculator -> {
                        // replace, not add, keeps at most one calculator fragment in the container
                        // when several destinations are emitted. Collecting only while STARTED
                        // keeps this commit from running after the state has been saved.
                        supportFragmentManager.beginTransaction()
                            .replace(
                                binding.layout_2.id,
                                CalculatorFragment.newInstance(destination.productKey.value.toInt()),
                            ).commit()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        /** ツールバーの変化を反映する関数 */
        viewModel.state
            .onEach { state: CalculatorActivityViewModel.UiState ->
                binding.toolbar.title = state.title
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // On recreation the fragment manager restores the fragment and the view model keeps its
        // state, so onCreate is not called again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A down and up pair of back key events makes the up button go through the same back
            // handling as the system back key.
            dispatchKeyEvent(
                KeyEvent(
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_BACK
                )
            )
            dispatchKeyEvent(
                KeyEvent(
                    KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_BACK
                )
            )
        }
        // The superclass result is returned even for home.
        return super.onOptionsItemSelected(item)
    }
}
