/*
 * Hosts the bookmark screen. It renders BookmarkScreen in Compose and turns the view model's
 * destination and error flows into navigation, dialogs and toasts. The user's answers in those
 * dialogs, and the book picked on the book selection screen, go back to the view model through its
 * callbacks. Both flows are collected only while the activity is at least STARTED, so events are
 * not handled while it is in the background. onResume tells the view model each time the screen
 * becomes active again.
 */
package com.jalvovan.feature.bookmark.view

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
import com.jalvovan.feature.bookmark.R
import com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel
import com.jalvovan.feature.common.R as CommonR
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.BookSelectNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class BookmarkActivity : Hilt_BookmarkActivity() {
    companion object {
        /**
         * The intent carries no extras, so all screen state comes from the view model.
         */
        fun createIntent(context: Context) = Intent(context, BookmarkActivity::class.java)
    }

    @Inject lateinit var genericcoNavigator: GenericcoNavigator
    @Inject lateinit var applicationBookNavigator: ApplicationBookNavigator
    @Inject lateinit var bookSelectNavigator: BookSelectNavigator

    @Inject lateinit var externalAppLauncher: ExternalAppLauncher

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and the collectors re-attach to it.
     */
    private val viewModel: BookmarkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Field injection of the @Inject members above happens in super.onCreate, so they must not
        // be read before this call.
        super.onCreate(savedInstanceState)

        // Result of the book selection screen
        supportFragmentManager.setFragmentResultListener("book_select", this) { _, bundle ->
            val bookId = requireNotNull(BundleCompat.getParcelable(bundle, "book_id", BookId::class.java))
            // A missing book_id parcelable makes requireNotNull throw, so onSelectBook only ever
            // receives a real BookId.
            viewModel.onSelectBook(bookId)
        }

        // Each destination maps to one navigator call or dialog. flowWithLifecycle stops
        // collection below STARTED and restarts it when the activity is started again.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    // The display-index variant below builds a ProductKey from the raw bookId
                    // value, because that navigate call takes a ProductKey and not a BookId.
                    BookmarkViewModel.Destination.Finish -> finish()
                    is BookmarkViewModel.Destination.ApplicationBookWithContent ->
                        applicationBookNavigator.navigate(this, destination.content, destination.uid, destination.title)

                    is BookmarkViewModel.Destination.ApplicationBookWithDisplayIndex ->
                        applicationBookNavigator.navigate(
                            this,
                            destination.displayIndex,
                            ProductKey(destination.bookId.value)
                        )

                    is BookmarkViewModel.Destination.Genericco ->
                        genericcoNavigator.navigate(this, destination.uid)

                    is BookmarkViewModel.Destination.BookSelect ->
                        bookSelectNavigator.navigate(supportFragmentManager, destination.bookIds)

                    is BookmarkViewModel.Destination.ExternalApp ->
                        externalAppLauncher.open(destination.url)

                    is BookmarkViewModel.Destination.DeleteConfirm ->
                        CommonAlertDialogBuilder(this)
                            .setMessage(getString(R.string.bookmark_delete_confirm_message))
                            .setPositiveButton(getString(R.string.bookmark_delete_confirm_ok)) {
                                // Only the positive button triggers the delete confirmation in the
                                // view model.
                                viewModel.onClickDeleteConfirmOk()
                            }
                            .setNegativeButton(getString(CommonR.string.common_cancel)) {
                                // Cancel is reported as well, so the view model hears about either
                                // choice.
                                viewModel.onClickDeleteConfirmCancel()
                            }
                            .show()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // Errors use the same lifecycle-gated collection as destinations.
        viewModel.error
            .onEach { error ->
                when (error) {
                    is BookmarkViewModel.Error.NoLicenseAlert ->
                        CommonAlertDialogBuilder(this)
                            .setTitle(getString(CommonR.string.common_error_no_license_title))
                            .setMessage(getString(CommonR.string.common_error_no_license_message, error.bookName))
                            .setPositiveButton(getString(CommonR.string.common_error_no_license_ok)) {
                                // OK asks the view model to open the license flow, while Close
                                // only dismisses the dialog with no callback.
                                viewModel.onClickOpenLicenseOk()
                            }
                            .setNegativeButton(getString(CommonR.string.common_close))
                            .show()

                    is BookmarkViewModel.Error.Toast ->
                        Toast.makeText(this, ErrorMessageResolver.getMessage(this, error.e), Toast.LENGTH_SHORT).show()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // The Compose UI reads from the same view model instance that the collectors above
        // observe.
        setContent {
            BookmarkScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from any screen opened above, so the view
        // model is notified each time the user comes back.
        viewModel.onResume()
    }
}
