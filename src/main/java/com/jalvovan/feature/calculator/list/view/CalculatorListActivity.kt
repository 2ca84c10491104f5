/*
 * Hosts the calculator list screen. It draws CalculatorListScreen with Compose and turns the view
 * model's navigation events into actions: Finish closes this activity, and Detail opens the detail
 * screen for the chosen calculator. Other screens reach it through createIntent.
 */
package com.jalvovan.feature.calculator.list.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.calculator.detail.view.CalculatorDetailActivity
import com.jalvovan.feature.calculator.list.viewmodel.CalculatorListViewModel
import com.jalvovan.feature.calculator.list.viewmodel.CalculatorListViewModel.Destination
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CalculatorListActivity : Hilt_CalculatorListActivity() {

    private val viewModel by viewModels<CalculatorListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // flowWithLifecycle collects only while the activity is at least STARTED and restarts
        // collection when it returns, so no navigation is started from a stopped activity.
        // Launching in lifecycleScope cancels the collection when the activity is destroyed.
        viewModel.destination
            .onEach {
                // Detail carries the calculator that is handed to the detail screen's intent.
                when (it) {
                    is Destination.Finish -> finish()
                    is Destination.Detail -> startActivity(
                        CalculatorDetailActivity.createIntent(this, it.calculator)
                    )
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            CalculatorListScreen(viewModel)
        }
    }

    companion object {

        /**
         * Explicit intent with no extras, because the list screen takes no input.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CalculatorListActivity::class.java)
        }

    }

}
