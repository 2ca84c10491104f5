/*
 * Hosts the Compose screen for one product's bookmarks, history and memos, and turns the view
 * model's destination events into Android actions. The product key arrives only through the intent
 * built by createIntent and is passed to the assisted view model factory. onCreate starts
 * collecting destinations, then sets the content, and on a fresh launch calls viewModel.onCreate.
 * Events open delete-confirmation dialogs whose OK buttons call back into the view model, open the
 * memo editor, or finish the activity, optionally returning a ContentValues row under
 * ACTIVITY_RESULT_KEY_CONTENT_VALUES.
 */
package feature.applicationbook

import android.app.AlertDialog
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

import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.MemoEditNavigator

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import ext.domain.data.toContentValues

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class ApplicationBookDataActivity : Hilt_ApplicationBookDataActivity() {
    /**
     * Used only for the MemoEdit destination.
     */
    @Inject
    lateinit var memoEditNavigator: MemoEditNavigator

    // The product key from the launch intent is handed to the assisted view model factory.
    private val viewModel: ApplicationBookDataViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ApplicationBookDataViewModelFactory> { factory ->
                factory.create(requireNotNull(intent?.extras?.getString(KEY_PRODUCT_KEY)))
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Makes the window draw edge to edge, and it runs before the content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Collection runs only while the activity is at least STARTED and pauses when it drops
        // below that. lifecycleScope cancels it on destroy, so dialogs and finish calls are not
        // issued from a stopped activity.
        viewModel.destination.onEach {
            when (it) {
                is ApplicationBookDataViewModel.Destination.DeleteConfirmBookmark -> {
                    // The item title is a format argument in the message. OK hands the event's uid
                    // to the matching view model handler, while Cancel has no listener and only
                    // dismisses the dialog.
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.application_book_data_delete_confirm_title))
                        .setMessage(
                            getString(
                                R.string.application_book_data_delete_confirm_message,
                                it.title
                            )
                        )
                        .setPositiveButton(
                            getString(com.jalvovan.feature.common.R.string.common_ok),
                            { _, _ -> viewModel.onClickBookmarkDeleteOk(it.uid) }
                        )
                        .setNegativeButton(
                            getString(com.jalvovan.feature.common.R.string.common_cancel),
                            null
                        )
                        .show()
                }
                is ApplicationBookDataViewModel.Destination.DeleteConfirmHistory -> {
                    // Same dialog as the bookmark case, but OK routes the uid to
                    // onClickHistoryDeleteOk.
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.application_book_data_delete_confirm_title))
                        .setMessage(
                            getString(
                                R.string.application_book_data_delete_confirm_message,
                                it.title
                            )
                        )
                        .setPositiveButton(
                            getString(com.jalvovan.feature.common.R.string.common_ok),
                            { _, _ -> viewModel.onClickHistoryDeleteOk(it.uid) }
                        )
                        .setNegativeButton(
                            getString(com.jalvovan.feature.common.R.string.common_cancel),
                            null
                        )
                        .show()
                }
                is ApplicationBookDataViewModel.Destination.DeleteConfirmMemo -> {
                    // Same dialog again, with OK routed to onClickMemoDeleteOk.
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.application_book_data_delete_confirm_title))
                        .setMessage(getString(
                            R.string.application_book_data_delete_confirm_message,
                            it.title
                        ))
                        .setPositiveButton(
                            getString(com.jalvovan.feature.common.R.string.common_ok),
                            { _, _ -> viewModel.onClickMemoDeleteOk(it.uid) }
                        )
                        .setNegativeButton(
                            getString(com.jalvovan.feature.common.R.string.common_cancel),
                            null
                        )
                        .show()
                }
                is ApplicationBookDataViewModel.Destination.Finish -> finish()
                is ApplicationBookDataViewModel.Destination.FinishWithBookmark -> {
                    // setResult must come before finish for the caller to receive it. The bookmark
                    // is converted by a toContentValues overload that takes no product key, and
                    // ContentValues travels in the bundle as a Parcelable. The plain Finish branch
                    // sets no result, leaving the default RESULT_CANCELED.
                    setResult(
                        RESULT_OK,
                        Intent().apply {
                            putExtras(
                                bundleOf(
                                    ACTIVITY_RESULT_KEY_CONTENT_VALUES to
                                            it.bookmark.toContentValues()
                                )
                            )
                        }
                    )
                    finish()
                }
                is ApplicationBookDataViewModel.Destination.FinishWithHistory -> {
                    // Uses the same result key as the bookmark case, so a caller reads one key
                    // whichever kind of item was chosen.
                    setResult(
                        RESULT_OK,
                        Intent().apply {
                            putExtras(bundleOf(
                                ACTIVITY_RESULT_KEY_CONTENT_VALUES to
                                        it.history.toContentValues()
                            ))
                        }
                    )
                    finish()
                }
                is ApplicationBookDataViewModel.Destination.MemoEdit -> {
                    // Passes this activity plus the product key and uid carried by the event. The
                    // null and true arguments are forwarded as they are.
                    memoEditNavigator.navigate(
                        this,
                        it.productKey,
                        it.uid,
                        null,
                        true
                    )
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)

        // The screen gets the same view model instance whose destination flow is collected above.
        setContent {
            ApplicationBookDataScreen(viewModel = viewModel)
        }

        // viewModel.onCreate runs only on a first launch. When the activity is recreated with
        // saved state, such as after rotation, the view model retained by viewModels() is reused
        // and the call is skipped so its work is not repeated.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    internal companion object {
        /**
         * Stores productKey.value under KEY_PRODUCT_KEY. The view model producer reads it back
         * with getString and requireNotNull, so an intent without it throws when the view model is
         * first created.
         */
        fun createIntent(context: Context, productKey: ProductKey) =
            Intent(context, ApplicationBookDataActivity::class.java).apply {
                putExtras(bundleOf(KEY_PRODUCT_KEY to productKey.value))
            }

        private const val KEY_PRODUCT_KEY = "product_key"

        /**
         * Callers read the returned ContentValues from the result intent's extras under this key.
         * Only the FinishWithBookmark and FinishWithHistory branches set it.
         */
        const val ACTIVITY_RESULT_KEY_CONTENT_VALUES = "content_values"
    }
}
