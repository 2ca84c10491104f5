/*
 * Hosts the marker screen and turns the view model's navigation events into Android actions. The
 * view model is built through a Hilt assisted factory from the product key that createIntent puts
 * in the Intent. While the activity is at least STARTED, a delete request opens a confirmation
 * dialog, Finish closes the screen, and FinishWithMarker returns the chosen marker before closing.
 */
package com.jalvovan.feature.product.applicationbook.marker.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.product.applicationbook.R
import com.jalvovan.feature.common.R as commonR
import com.jalvovan.feature.product.applicationbook.marker.viewmodel.ApplicationBookMarkerViewModel
import com.jalvovan.feature.product.applicationbook.marker.viewmodel.ApplicationBookMarkerViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ApplicationBookMarkerActivity : Hilt_ApplicationBookMarkerActivity() {

    /**
     * Runs when the view model is first created; requireNotNull throws if the Intent lacks the
     * product key extra.
     */
    private val viewModel: ApplicationBookMarkerViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ApplicationBookMarkerViewModelFactory> { factory ->
                factory.create(
                    requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY))
                )
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Collection pauses when the activity drops below STARTED and restarts on the next start,
        // so no dialog or finish is attempted while stopped.
        viewModel.destination
            .onEach { event ->
                when (event) {
                    is ApplicationBookMarkerViewModel.Destination.DeleteConfirm -> {
                        // Confirming passes the marker from the event back to the view model;
                        // Cancel only dismisses the dialog.
                        AlertDialog.Builder(this)
                            .setTitle(R.string.application_book_marker_delete_confirm_title)
                            .setMessage(
                                getString(
                                    R.string.application_book_marker_delete_confirm_message,
                                    event.marker.targetText,
                                )
                            )
                            .setPositiveButton(commonR.string.common_ok) { _, _ ->
                                viewModel.onClickDeleteOk(event.marker)
                            }
                            .setNegativeButton(commonR.string.common_cancel, null)
                            .show()
                    }

                    is ApplicationBookMarkerViewModel.Destination.Finish -> {
                        finish()
                    }

                    is ApplicationBookMarkerViewModel.Destination.FinishWithMarker -> {
                        // Returns RESULT_OK with one ContentValues holding the marker's book id,
                        // uid and span id under the columns pkey, uid and spanid, which the caller
                        // must read by those names.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtras(
                                    bundleOf(
                                        ACTIVITY_RESULT_KEY_CONTENT_VALUES to ContentValues().apply {
                                            put("pkey", event.marker.bookId.value)
                                            put("uid", event.marker.uid)
                                            put("spanid", event.marker.spanId.value)
                                        }
                                    )
                                )
                            },
                        )
                        // setResult has already run, so the result reaches the caller when the
                        // activity finishes.
                        finish()
                    }
                }

            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            ApplicationBookMarkerScreen(viewModel)
        }

        // Skipped on recreation with saved state, so a configuration change does not rerun
        // onCreate on the retained view model.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {

        /**
         * Public so callers can read the marker ContentValues from the returned Intent.
         */
        const val ACTIVITY_RESULT_KEY_CONTENT_VALUES = "content_values"

        private const val KEY_PRODUCT_KEY = "product_key"

        /**
         * Stores the key's string value under KEY_PRODUCT_KEY, where the viewModels extras
         * producer reads it back.
         */
        fun createIntent(
            context: Context,
            productKey: ProductKey,
        ): Intent {
            return Intent(context, ApplicationBookMarkerActivity::class.java).apply {
                putExtras(bundleOf(KEY_PRODUCT_KEY to productKey.value))
            }
        }
    }
}
