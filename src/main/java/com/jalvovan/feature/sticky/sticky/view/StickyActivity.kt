/*
 * Hosts the sticky screen: StickyScreen draws the UI with Compose, and the activity turns the view
 * model's destination and error flows into navigation, dialogs, toasts and external links.
 * onCreate first registers a listener for the book selection result, which passes the chosen
 * BookId to the view model. It then collects both flows only while the activity is at least
 * STARTED. Dialog button taps go back to the view model through its click handlers, and onResume
 * tells the view model whenever the screen returns to the foreground.
 */
package com.jalvovan.feature.sticky.sticky.view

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
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.BookSelectNavigator
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.sticky.R
import com.jalvovan.feature.sticky.sticky.viewmodel.StickyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jalvovan.feature.common.R as CommonR

/**
 * Hilt injects the lateinit fields below during super.onCreate, so reading them before that call
 * would throw.
 */
@AndroidEntryPoint
class StickyActivity : Hilt_StickyActivity() {

    @Inject
    lateinit var ebookImageNavigator: EbookImageNavigator

    @Inject
    lateinit var ebookPdfNavigator: EbookPdfNavigator

    @Inject
    lateinit var bookSelectNavigator: BookSelectNavigator

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    /**
     * Scoped to this activity, so the same instance survives configuration changes and is shared
     * with StickyScreen.
     */
    private val viewModel: StickyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContent so the window is edge to edge from the first
        // frame.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // 書籍選択ダイアログの結果を受け取る
        supportFragmentManager.setFragmentResultListener(
            "book_select",
            this
        ) { _, bundle ->
            val bookId = requireNotNull(BundleCompat.getParcelable(bundle, "book_id", BookId::class.java))
            // A result bundle without a BookId under "book_id" makes requireNotNull throw, so the
            // view model only ever receives a real selection.
            viewModel.onSelectBook(bookId)
        }

        // flowWithLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on return, so no navigation or dialog is launched while the activity is in the
        // background.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is StickyViewModel.Destination.Finish -> finish()
                    is StickyViewModel.Destination.EbookPdf -> {
                        // The BookId's value is wrapped as a ProductKey, and the page is forwarded
                        // unchanged.
                        ebookPdfNavigator.navigate(
                            this,
                            ProductKey(destination.bookId.value),
                            destination.page
                        )
                    }
                    is StickyViewModel.Destination.EbookImage -> {
                        ebookImageNavigator.navigate(
                            this,
                            ProductKey(destination.bookId.value),
                            destination.page
                        )
                    }
                    is StickyViewModel.Destination.BookSelect -> {
                        // The picked book comes back through the "book_select" fragment result
                        // listener registered above.
                        bookSelectNavigator.navigate(
                            supportFragmentManager,
                            destination.bookIds
                        )
                    }
                    is StickyViewModel.Destination.ExternalApp -> {
                        externalAppLauncher.open(destination.url)
                    }
                    is StickyViewModel.Destination.DeleteConfirm -> {
                        // The buttons only report the user's choice, and any deletion is left to
                        // the view model.
                        CommonAlertDialogBuilder(this)
                            .setMessage(getString(R.string.sticky_delete_confirm_message))
                            .setPositiveButton(getString(R.string.sticky_delete_confirm_ok)) {
                                viewModel.onClickDeleteConfirmOk()
                            }
                            .setNegativeButton(getString(CommonR.string.common_cancel)) {
                                viewModel.onClickDeleteConfirmCancel()
                            }
                            .show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        viewModel.error
            .onEach { error ->
                when (error) {
                    is StickyViewModel.Error.Toast -> {
                        // The toast text is derived from the carried exception rather than a fixed
                        // string.
                        Toast.makeText(
                            this,
                            ErrorMessageResolver.getMessage(this, error.e),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is StickyViewModel.Error.NoLicenseAlert -> {
                        // The close button has no callback, so dismissing the dialog sends nothing
                        // to the view model.
                        CommonAlertDialogBuilder(this)
                            .setTitle(getString(CommonR.string.common_error_no_license_title))
                            .setMessage(getString(CommonR.string.common_error_no_license_message, error.bookName))
                            .setPositiveButton(getString(CommonR.string.common_error_no_license_ok)) {
                                viewModel.onClickOpenLicenseOk()
                            }
                            .setNegativeButton(getString(CommonR.string.common_close))
                            .show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // Set after the collectors so the UI and the event handlers share one view model.
        setContent {
            StickyScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        viewModel.onResume()
    }

    companion object {
        /**
         * The intent carries no extras, so the view model builds the screen state without launch
         * arguments.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, StickyActivity::class.java)
    }
}
