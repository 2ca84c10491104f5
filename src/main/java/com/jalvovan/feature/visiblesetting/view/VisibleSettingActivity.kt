/*
 * Hosts a Compose screen driven by VisibleSettingViewModel and closes itself when the view model
 * emits a Finish destination. Destinations are handled only while the activity is at least
 * started, and the view model's onCreate runs only on a fresh launch.
 */
package com.jalvovan.feature.visiblesetting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.visiblesetting.viewmodel.VisibleSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class VisibleSettingActivity : Hilt_VisibleSettingActivity() {
    private val viewModel: VisibleSettingViewModel by viewModels()

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, VisibleSettingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Collection lives in lifecycleScope and is cancelled below STARTED, so finish() is not
        // called while the activity is stopped.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is VisibleSettingViewModel.Destination.Finish -> finish()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            VisibleSettingScreen(viewModel = viewModel)
        }

        // A null bundle means a first launch, so recreation after a rotation does not call
        // viewModel.onCreate() a second time.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
