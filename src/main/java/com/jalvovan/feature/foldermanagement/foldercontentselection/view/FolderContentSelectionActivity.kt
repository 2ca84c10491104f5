/*
 * Hosts a Compose screen for choosing folder content, backed by a view model that Hilt builds from
 * a folder id read out of the launching intent. Callers should start it through createIntent so
 * that the id is stored under the key the factory reads. The view model's destination flow drives
 * navigation: a Finish event closes the activity, and the flow is collected only while the
 * activity is started. The view model's onCreate runs on a fresh launch but not after recreation
 * from saved state.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel.FolderContentSelectionViewModel
import com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel.FolderContentSelectionViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FolderContentSelectionActivity : Hilt_FolderContentSelectionActivity() {
    private val viewModel by viewModels<FolderContentSelectionViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback { factory: FolderContentSelectionViewModelFactory ->
                val folderId = requireNotNull(intent.extras?.getInt(KEY_FOLDER_ID))
                factory.create(folderId)
            }
        }
    )

    companion object {
        private const val KEY_FOLDER_ID = "folder_id"

        fun createIntent(context: Context, folderId: Int) =
            Intent(
                context,
                FolderContentSelectionActivity::class.java,
            ).apply {
                val bundle = Bundle().apply {
                    putInt(KEY_FOLDER_ID, folderId)
                }
                putExtras(bundle)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.destination
            .onEach {
                when (it) {
                    is FolderContentSelectionViewModel.Destination.Finish -> finish()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            FolderContentSelectionScreen(viewModel)
        }

        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
