/*
 * Hosts the memo screen by rendering the Compose MemoScreen against a MemoViewModel. It turns the
 * view model's destination and error streams into navigation, dialogs, toasts and finishing the
 * activity. User answers from dialogs and from the book select fragment result go back into the
 * view model through its click and selection callbacks. Both streams are collected only while the
 * activity is at least STARTED, and onResume forwards every return to the foreground.
 */
package com.jalvovan.feature.memo.memo.view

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
import com.jalvovan.feature.common.navigator.GenericcoNavigator
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.memo.R
import com.jalvovan.feature.memo.memo.viewmodel.MemoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.jalvovan.feature.common.R as CommonR

@AndroidEntryPoint
class MemoActivity : Hilt_MemoActivity() {

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity's ViewModelStore, so it outlives configuration changes while the collectors below
     * are rebuilt.
     */
    private val viewModel by viewModels<MemoViewModel>()

    @Inject
    lateinit var memoEditNavigator: MemoEditNavigator

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var bookSelectNavigator: BookSelectNavigator

    @Inject
    lateinit var genericcoNavigator: GenericcoNavigator

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Receives the book chosen in the book select dialog
        supportFragmentManager.setFragmentResultListener(
            "book_select",
            this
        ) { _, result ->
            val bookId = requireNotNull(
                BundleCompat.getParcelable(result, "book_id", BookId::class.java)
            )
            // The "book_select" and "book_id" keys must match the ones the dialog opened by
            // BookSelect sets its result with. If "book_id" is missing, requireNotNull throws
            // instead of passing null on.
            viewModel.onSelectBook(bookId)
        }

        // flowWithLifecycle stops collecting when the activity drops below STARTED and restarts it
        // on the next start. Navigation and dialogs therefore run only while the activity is
        // visible.
        viewModel.destination
            .onEach {
                when (it) {
                    is MemoViewModel.Destination.MemoEdit -> {
                        // ProductKey is built from the raw value of the book id, and uid is passed
                        // through unchanged.
                        memoEditNavigator.navigate(
                            this,
                            ProductKey(it.bookId.value),
                            it.uid,
                            null,
                            false,
                        )
                    }
                    is MemoViewModel.Destination.ApplicationBookWithDisplayIndex -> {
                        // This overload opens a book by ProductKey at a display index. The
                        // overload below opens by content, uid and title and takes no book key.
                        applicationBookNavigator.navigate(
                            this,
                            it.displayIndex,
                            ProductKey(it.bookId.value),
                        )
                    }
                    is MemoViewModel.Destination.ApplicationBookWithContent -> {
                        applicationBookNavigator.navigate(
                            this,
                            it.content,
                            it.uid,
                            it.title,
                        )
                    }
                    is MemoViewModel.Destination.Genericco -> {
                        genericcoNavigator.navigate(
                            this,
                            it.uid,
                        )
                    }
                    is MemoViewModel.Destination.BookSelect -> {
                        // The dialog is shown through supportFragmentManager, so its result comes
                        // back to the "book_select" listener registered above.
                        bookSelectNavigator.navigate(
                            supportFragmentManager,
                            it.bookIds,
                        )
                    }
                    is MemoViewModel.Destination.ExternalApp -> {
                        externalAppLauncher.open(it.url)
                    }
                    // Finish is matched by equality, without "is", because it is a single object
                    // rather than a class.
                    MemoViewModel.Destination.Finish -> {
                        finish()
                    }
                    is MemoViewModel.Destination.DeleteConfirm -> {
                        // Neither button deletes anything here; both only report the user's choice
                        // to the view model.
                        CommonAlertDialogBuilder(this)
                            .setMessage(getString(R.string.memo_delete_confirm_message))
                            .setPositiveButton(getString(R.string.memo_delete_confirm_ok)) {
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

        // Errors are collected the same lifecycle-bound way, so a toast or alert is shown only
        // while the activity is started.
        viewModel.error
            .onEach {
                when (it) {
                    is MemoViewModel.Error.Toast -> {
                        // ErrorMessageResolver turns the carried exception into the text of a
                        // short toast.
                        Toast.makeText(this, ErrorMessageResolver.getMessage(this, it.e), Toast.LENGTH_SHORT).show()
                    }
                    is MemoViewModel.Error.NoLicenseAlert -> {
                        // Only the positive button calls back into the view model. The close
                        // button has no handler and just dismisses the dialog.
                        CommonAlertDialogBuilder(this)
                            .setTitle(getString(CommonR.string.common_error_no_license_title))
                            .setMessage(getString(CommonR.string.common_error_no_license_message, it.bookName))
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

        // Content is set after both collectors are launched, so events emitted while the screen is
        // first built already have a collector.
        setContent {
            MemoScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on first launch and on every later return to the foreground, letting the view
        // model refresh each time.
        viewModel.onResume()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras. The screen needs no arguments to start.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MemoActivity::class.java)
        }
    }
}
