/*
 * Hosts a Compose screen backed by a view model, finishing itself when the view model emits a
 * Finish destination and forwarding first creation and every resume to it.
 */
package com.jalvovan.feature.applicationversion.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.applicationversion.viewmodel.ApplicationVersionViewModel
import com.jalvovan.feature.applicationversion.viewmodel.ApplicationVersionViewModel.Destination
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ApplicationVersionActivity : Hilt_ApplicationVersionActivity() {

    private val viewModel: ApplicationVersionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Collection pauses whenever the activity drops below STARTED, resumes when it is started
        // again, and ends with lifecycleScope on destroy.
        viewModel.destination.onEach {
            when(it) {
                is Destination.Finish -> finish()
            }
        }.flowWithLifecycle(this.lifecycle, Lifecycle.State.STARTED)
            .launchIn(this.lifecycleScope)

        setContent {
            ApplicationVersionScreen(viewModel = viewModel)
        }

        // Skipped when restoring saved state, such as after a configuration change, where the
        // retained view model has already run it.
        if(savedInstanceState == null) viewModel.onCreate()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        viewModel.onResume()
    }

    companion object {

        fun createIntent(context: Context) : Intent {
            return Intent(context, ApplicationVersionActivity::class.java)
        }
    }
}
