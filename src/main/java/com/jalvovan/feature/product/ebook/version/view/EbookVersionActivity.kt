/*
 * Hosts the ebook version screen. The ISBN carried in the launching intent builds the view model
 * through a Hilt factory, Compose renders the screen from that model, and the activity watches the
 * model's destination flow to close itself on Finish.
 */
package com.jalvovan.feature.product.ebook.version.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel
import com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class EbookVersionActivity: Hilt_EbookVersionActivity() {
    /**
     * Created lazily on first access; requireNotNull throws if the activity was started without
     * the ISBN extra, which createIntent always writes.
     */
    private val viewModel: EbookVersionViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<EbookVersionViewModelFactory> { factory ->
                val isbn: String = requireNotNull(intent?.extras?.getString(KEY_ISBN))
                factory.create(isbn = isbn)
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up before any content is attached.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is EbookVersionViewModel.Destination.Finish -> {
                        finish()
                    }
                }
            }
            .flowWithLifecycle(
                lifecycle = lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
            .launchIn(lifecycleScope)

        setContent {
            EbookVersionScreen(
                viewModel = viewModel,
            )
        }

        // Skipped when state is restored, so the view model's start work runs once rather than on
        // every recreation.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {
        private const val KEY_ISBN: String = "isbn"

        fun createIntent(
            context: Context,
            isbn: Isbn,
        ): Intent {
            return Intent(context, EbookVersionActivity::class.java)
                .putExtra(KEY_ISBN, isbn.value)
        }
    }
}
