/*
 * Hosts the marker screen: it renders a Compose screen backed by MarkerViewModel and turns the
 * view model's one-shot events into Android actions. Navigation events from the destination flow
 * go to injected navigators, confirmation dialogs or finishing the activity. Error events become
 * dialogs or toasts. User choices flow back as view model calls: dialog buttons and results from
 * the marker filter sheet. Both event flows are collected only while the activity is at least
 * STARTED.
 */
package com.jalvovan.feature.marker.marker.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookMarker
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.MarkerFilterNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.marker.R
import com.jalvovan.feature.marker.marker.viewmodel.MarkerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jalvovan.feature.common.R as CommonR

@AndroidEntryPoint
class MarkerActivity : Hilt_MarkerActivity() {

    /**
     * Navigators and the launcher are injected by Hilt before onCreate runs, so every branch of
     * the destination handler can use them.
     */
    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var markerFilterNavigator: MarkerFilterNavigator

    /**
     * The view model is scoped to this activity, so it survives configuration changes while the
     * listeners below are registered again.
     */
    private val viewModel: MarkerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before any content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Selection made in the marker filter sheet
        supportFragmentManager.setFragmentResultListener("marker_filter", this) { _, bundle ->
            BundleCompat.getParcelable(bundle, "book_id", BookId::class.java)?.let {
                // The two keys are read independently, so a result may update the book, the color,
                // both or neither; a missing key yields null and nothing is forwarded.
                viewModel.onSelectBook(it)
            }
            BundleCompat.getParcelable(bundle, "color", ApplicationBookMarker.Color::class.java)?.let {
                viewModel.onSelectColor(it)
            }
        }
        // flowWithLifecycle pauses collection when the activity drops below STARTED and resumes it
        // on return, so dialogs and navigation are never started while it is stopped.
        viewModel.destination.onEach {
            when (it) {
                is MarkerViewModel.Destination.ApplicationBook -> applicationBookNavigator.navigate(this, it.content, it.uid, it.title)
                MarkerViewModel.Destination.Finish -> finish()
                is MarkerViewModel.Destination.Genericco -> genericcoNavigator.navigate(this, it.uid)
                is MarkerViewModel.Destination.MarkerFilter -> markerFilterNavigator.navigate(supportFragmentManager, it.bookIds)
                is MarkerViewModel.Destination.DeleteConfirm -> {
                    // Both buttons report the choice back to the view model, which decides whether
                    // the deletion proceeds.
                    CommonAlertDialogBuilder(this)
                        .setMessage(getString(R.string.marker_delete_confirm_message))
                        .setPositiveButton(getString(R.string.marker_delete_confirm_ok)) {
                            viewModel.onClickDeleteConfirmOk()
                        }
                        .setNegativeButton(getString(CommonR.string.common_cancel)) {
                            viewModel.onClickDeleteConfirmCancel()
                        }
                        .show()
                }
                is MarkerViewModel.Destination.TodayDrugTherapy -> applicationBookNavigator.navigate(this, ProductKey(it.bookId.value), it.uid, it.spanId)
                is MarkerViewModel.Destination.ExternalApp -> externalAppLauncher.open(it.url)
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        // Errors are collected under the same STARTED gating as destinations.
        viewModel.error.onEach {
            when (it) {
                is MarkerViewModel.Error.NoLicenseAlert -> {
                    CommonAlertDialogBuilder(this)
                        .setTitle(getString(CommonR.string.common_error_no_license_title))
                        .setMessage(getString(CommonR.string.common_error_no_license_message, it.bookName))
                        .setPositiveButton(getString(CommonR.string.common_error_no_license_ok)) {
                            // Only the positive button notifies the view model; the close button
                            // just dismisses the dialog.
                            viewModel.onClickOpenLicenseOk()
                        }
                        .setNegativeButton(getString(CommonR.string.common_close))
                        .show()
                }
                is MarkerViewModel.Error.Toast -> {
                    // The text shown is resolved from the carried exception, not from a fixed
                    // string.
                    Toast.makeText(this, ErrorMessageResolver.getMessage(this, it.e), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
        // Content is set only after both collectors and the fragment result listener are
        // registered.
        setContent { MarkerScreen(viewModel) }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including returns from screens opened by the navigators
        // above.
        viewModel.onResume()
    }

    companion object {
        /**
         * The intent carries no extras; the screen needs no input to start.
         */
        fun createIntent(context: Context): Intent = Intent(context, MarkerActivity::class.java)
    }
}
