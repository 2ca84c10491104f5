/*
 * Hosts the contents screen for a single folder id and turns the view model's navigation events
 * into screen changes. A caller builds the launching intent with createIntent, which puts the id
 * in the extras; the lazily created view model reads it back from there, so an intent without it
 * fails in requireNotNull. In onCreate the destination flow is collected, and each destination is
 * sent to its injected navigator or finishes the activity. The compose content is then set, and
 * the view model's own onCreate runs only on a fresh launch.
 */
package com.jalvovan.feature.home.foldercontents.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.CalculatorNavigator
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import com.jalvovan.feature.common.navigator.VersionNavigator
import com.jalvovan.feature.home.foldercontents.viewmodel.HomeFolderContentsViewModel
import com.jalvovan.feature.home.foldercontents.viewmodel.HomeFolderContentsViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import jakarta.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class HomeFolderContentsActivity : Hilt_HomeFolderContentsActivity() {
    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var calculatorNavigator: CalculatorNavigator

    @Inject
    lateinit var ebookImageNavigator: EbookImageNavigator

    @Inject
    lateinit var ebookPdfNavigator: EbookPdfNavigator

    @Inject
    lateinit var versionNavigator: VersionNavigator

    // Passes the folder id from the intent to the assisted view model factory.
    private val viewModel: HomeFolderContentsViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras.withCreationCallback { factory: HomeFolderContentsViewModelFactory -> factory.create(requireNotNull(intent.extras?.getInt(KEY_FOLDER_ID))) } },
    )

    companion object {
        // createIntent and the view model's extras producer both use this key, so they must stay
        // in step or the id lookup yields null.
        private const val KEY_FOLDER_ID = "folder_id"

        fun createIntent(
            context: Context,
            folderId: Int,
        ): Intent =
            Intent(context, HomeFolderContentsActivity::class.java).apply {
                putExtras(bundleOf(KEY_FOLDER_ID to folderId))
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle collects only while the activity is at least STARTED, stopping when it
        // drops below that state and starting again when it returns.
        viewModel
            .destination
            .onEach { destination ->
                when (destination) {
                    is HomeFolderContentsViewModel.Destination.ApplicationBook -> {
                        applicationBookNavigator.navigate(this@HomeFolderContentsActivity, destination.content)
                    }
                    is HomeFolderContentsViewModel.Destination.Calculator -> {
                        calculatorNavigator.navigate(this@HomeFolderContentsActivity, destination.productKey)
                    }
                    is HomeFolderContentsViewModel.Destination.EbookImage -> {
                        // The image and PDF navigators take a third argument, which is always
                        // passed as null from this screen.
                        ebookImageNavigator.navigate(this@HomeFolderContentsActivity, destination.productKey, null)
                    }
                    is HomeFolderContentsViewModel.Destination.EbookPdf -> {
                        ebookPdfNavigator.navigate(this@HomeFolderContentsActivity, destination.productKey, null)
                    }
                    is HomeFolderContentsViewModel.Destination.Finish -> {
                        finish()
                    }
                    is HomeFolderContentsViewModel.Destination.Version -> {
                        versionNavigator.navigate(
                            context = this@HomeFolderContentsActivity,
                        )
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            HomeFolderContentsScreen(viewModel)
        }

        // A null saved state means a fresh launch; after a configuration change the same view
        // model is kept, so its start-up work is not repeated.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
