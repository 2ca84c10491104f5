/*
 * Hosts the history screen by rendering HistoryScreen with Compose and carrying out the view
 * model's one-off events. Two flows from HistoryViewModel drive it: destination events start other
 * screens, open external apps or show a delete confirmation, and error events show a toast or a
 * no-license dialog. Both flows are collected only while the activity is at least STARTED. Choices
 * the user makes in dialogs, in the book-select result or on resume are passed back to the view
 * model, which decides what happens next.
 */
package com.jalvovan.feature.history.view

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
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.BookSelectNavigator
import com.jalvovan.feature.common.navigator.EbookImageNavigator
import com.jalvovan.feature.common.navigator.EbookPdfNavigator
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.history.R
import com.jalvovan.feature.history.viewmodel.HistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt injects the navigators and the launcher below into the lateinit fields during onCreate, so
 * they must not be read before that.
 */
@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity() {
    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var bookSelectNavigator: BookSelectNavigator

    @Inject
    lateinit var ebookImageNavigator: EbookImageNavigator

    @Inject
    lateinit var ebookPdfNavigator: EbookPdfNavigator

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    private val viewModel: HistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContent so the window is already drawing behind the
        // system bars when the first frame is laid out.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Listens, for as long as this activity's lifecycle allows, for results set under the key
        // "book_select" on the activity's fragment manager. The bundle must carry a BookId
        // parcelable under "book_id". If it is absent, requireNotNull throws
        // IllegalArgumentException instead of passing null on.
        supportFragmentManager.setFragmentResultListener(
            "book_select",
            this
        ) { _, bundle ->
            val bookId = requireNotNull(
                BundleCompat.getParcelable(
                    bundle,
                    "book_id",
                    BookId::class.java
                )
            )
            viewModel.onSelectBook(bookId)
        }

        // flowWithLifecycle stops collecting this flow when the activity falls below STARTED and
        // resumes when it is started again. Navigation and dialogs are therefore never triggered
        // while the activity is in the background.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    HistoryViewModel.Destination.Finish -> {
                        finish()
                    }

                    is HistoryViewModel.Destination.BookSelect -> {
                        bookSelectNavigator.navigate(
                            fragmentManager = supportFragmentManager,
                            bookIds = destination.bookIds
                        )
                    }

                    is HistoryViewModel.Destination.ExternalApp -> {
                        externalAppLauncher.open(destination.url)
                    }

                    is HistoryViewModel.Destination.EbookPdf -> {
                        ebookPdfNavigator.navigate(
                            context = this,
                            productKey = destination.bookId.let { ProductKey(it.value) },
                            page = destination.page
                        )
                    }

                    is HistoryViewModel.Destination.EbookImage -> {
                        ebookImageNavigator.navigate(
                            context = this,
                            productKey = destination.bookId.let { ProductKey(it.value) },
                            page = destination.page
                        )
                    }

                    is HistoryViewModel.Destination.ApplicationBook -> {
                        applicationBookNavigator.navigate(
                            this,
                            destination.content,
                            destination.uid,
                            destination.title
                        )
                    }

                    is HistoryViewModel.Destination.Genericco -> {
                        genericcoNavigator.navigate(
                            this,
                            destination.uid
                        )
                    }

                    is HistoryViewModel.Destination.DeleteConfirm -> {
                        // The dialog itself removes nothing. OK and Cancel only report back to the
                        // view model, which carries out or drops the delete.
                        CommonAlertDialogBuilder(this)
                            .setMessage(getString(R.string.history_delete_confirm_message))
                            .setPositiveButton(getString(R.string.history_delete_confirm_ok)) {
                                viewModel.onClickDeleteConfirmOk()
                            }
                            .setNegativeButton(getString(com.jalvovan.feature.common.R.string.common_cancel)) {
                                viewModel.onClickDeleteConfirmCancel()
                            }
                            .show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // Collected under the same lifecycle rule as destinations, so toasts and alerts appear
        // only while the activity is visible.
        viewModel.error
            .onEach { error ->
                when (error) {
                    is HistoryViewModel.Error.Toast -> {
                        Toast.makeText(
                            this,
                            ErrorMessageResolver.getMessage(this, error.e),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is HistoryViewModel.Error.NoLicenseAlert -> {
                        // The title and message come from the common module's resources, and the
                        // book's name is filled into the message. Only the positive button calls
                        // back into the view model. The close button has no handler, so dismissing
                        // the dialog leaves the view model untouched.
                        CommonAlertDialogBuilder(this)
                            .setTitle(getString(com.jalvovan.feature.common.R.string.common_error_no_license_title))
                            .setMessage(
                                getString(
                                    com.jalvovan.feature.common.R.string.common_error_no_license_message,
                                    error.bookName
                                )
                            )
                            .setPositiveButton(getString(com.jalvovan.feature.common.R.string.common_error_no_license_ok)) {
                                viewModel.onClickOpenLicenseOk()
                            }
                            .setNegativeButton(getString(com.jalvovan.feature.common.R.string.common_close))
                            .show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // The Compose UI gets the same view model instance, so clicks on the screen feed the
        // destination and error flows collected above.
        setContent {
            HistoryScreen(
                viewModel = viewModel,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one after onCreate, so the view model can
        // refresh whenever the user comes back to this screen.
        viewModel.onResume()
    }

    companion object {
        /**
         * The intent carries no extras, so the screen needs no input to start.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, HistoryActivity::class.java)
    }
}
