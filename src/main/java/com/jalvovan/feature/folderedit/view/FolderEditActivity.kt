/*
 * Hosts the folder edit screen. It reads a FolderEditMode from the launch intent, passes it to the
 * assisted factory to build the view model, and renders FolderEditScreen. While started, it
 * collects two view model flows: Finish closes the activity and errors show a short toast. It
 * forwards onCreate only on a first creation and onResume on every resume, so callers must launch
 * it through createIntent for the mode extra to exist.
 */
package com.jalvovan.feature.folderedit.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.jalvovan.feature.common.data.FolderEditMode
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.folderedit.viewmodel.FolderEditViewModel
import com.jalvovan.feature.folderedit.viewmodel.FolderEditViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FolderEditActivity : Hilt_FolderEditActivity() {
    // The mode from the intent is handed to the assisted view model factory
    private val viewModel: FolderEditViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<FolderEditViewModelFactory> {
                // requireNotNull throws if the intent has no mode extra, so launching without
                // createIntent fails when the view model is first accessed.
                it.create(
                    requireNotNull(
                        IntentCompat.getParcelableExtra(
                            intent,
                            KEY_MODE,
                            FolderEditMode::class.java,
                        ),
                    ),
                )
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // flowWithLifecycle pauses collection below STARTED and resumes it on return, so finish is
        // only called while the activity is at least started.
        viewModel.destination
            .onEach {
                when (it) {
                    FolderEditViewModel.Destination.Finish -> finish()
                }
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // Error messages are turned into text by ErrorMessageResolver using this activity as the
        // context. The same STARTED gating applies as for destinations.
        viewModel.error
            .onEach {
                when (it) {
                    is FolderEditViewModel.Error.Toast ->
                        Toast
                            .makeText(
                                this,
                                ErrorMessageResolver.getMessage(this, it.e),
                                Toast.LENGTH_SHORT,
                            ).show()
                }
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            FolderEditScreen(
                viewModel,
            )
        }

        // A view model from viewModels outlives configuration changes, so on recreation with saved
        // state its onCreate is not run again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, so a fresh start calls viewModel.onCreate and then
        // viewModel.onResume.
        viewModel.onResume()
    }

    companion object {
        private const val KEY_MODE = "mode"

        fun createIntent(
            context: Context,
            mode: FolderEditMode,
        ): Intent =
            Intent(context, FolderEditActivity::class.java).apply {
                // Stores the mode as a Parcelable under KEY_MODE, the same key the extras producer
                // reads back when the view model is created.
                putExtras(bundleOf(KEY_MODE to mode))
            }
    }
}
