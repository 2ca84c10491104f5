/*
 * Hilt activity that hosts the Compose marker screen and turns each destination the view model
 * emits into a window action. The product key comes in through the intent extras and is handed to
 * the view model's assisted factory. Destinations are collected only while the activity is at
 * least STARTED, and each one becomes a returned result, a delete confirmation dialog or a plain
 * finish. The view model's own onCreate runs only on a fresh launch, not after the activity is
 * recreated.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.product.applicationbook.R
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel.ApplicationBookMarkerActivityViewModel
import com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel.ApplicationBookMarkerActivityViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ApplicationBookMarkerActivity : Hilt_ApplicationBookMarkerActivity() {

    companion object {
        const val ACTIVITY_RESULT_KEY_CONTENT_VALUES = "content_values"

        private const val KEY_PRODUCT_KEY = "product_key"

        /**
         * Callers should build the launch intent here, because the view model reads the product
         * key from this extra and fails without it.
         */
        fun createIntent(context: Context, productKey: String): Intent {
            return Intent(context, ApplicationBookMarkerActivity::class.java).apply {
                putExtras(
                    bundleOf(KEY_PRODUCT_KEY to productKey),
                )
            }
        }
    }

    /**
     * Built lazily on first access through the Hilt creation callback, and requireNotNull throws
     * IllegalArgumentException if the product_key extra is missing.
     */
    private val viewModel: ApplicationBookMarkerActivityViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ApplicationBookMarkerActivityViewModelFactory> { factory ->
                factory.create(
                    productKey = requireNotNull(
                        intent.extras?.getString(KEY_PRODUCT_KEY)
                    ),
                )
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle cancels collection when the lifecycle drops below STARTED and restarts
        // it on return, so dialogs and results are never handled while the activity is stopped.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is ApplicationBookMarkerActivityViewModel.Destination.FinishWithMarker -> {
                        // The caller reads the ContentValues back under
                        // ACTIVITY_RESULT_KEY_CONTENT_VALUES, with the marker's product key, uid
                        // and span id stored as pkey, uid and spanid.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtras(
                                    bundleOf(
                                        ACTIVITY_RESULT_KEY_CONTENT_VALUES to ContentValues().apply {
                                            put("pkey", destination.marker.productKey)
                                            put("uid", destination.marker.uid)
                                            put("spanid", destination.marker.spanId)
                                        },
                                    ),
                                )
                            },
                        )
                        // The result is set before finish so that it is delivered to the launching
                        // activity.
                        finish()
                    }

                    is ApplicationBookMarkerActivityViewModel.Destination.DeleteConfirm -> {
                        // The message embeds the marker's targetText, and OK passes the same
                        // marker back to onClickDeleteOk. Cancel has a null listener, so it only
                        // dismisses the dialog and nothing reaches the view model.
                        AlertDialog.Builder(this)
                            .setTitle(R.string.application_book_marker_delete_confirm_title)
                            .setMessage(
                                getString(
                                    R.string.application_book_marker_delete_confirm_message,
                                    destination.marker.targetText,
                                ),
                            )
                            .setPositiveButton(CommonR.string.common_ok) { dialog, id ->
                                viewModel.onClickDeleteOk(destination.marker)
                            }
                            .setNegativeButton(CommonR.string.common_cancel, null)
                            .show()
                    }

                    is ApplicationBookMarkerActivityViewModel.Destination.Finish -> {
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
            ApplicationBookMarkerActivityScreen(
                viewModel = viewModel,
            )
        }

        // A non-null bundle means the activity is being recreated and the view model has survived,
        // so skipping this keeps its start-up work from running twice.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
