/*
 * Hosts the book-deletion screen. It renders the Compose UI and turns events from the shared view
 * model into Android actions. While the activity is at least STARTED, it collects two flows:
 * destinations, which show a confirm dialog, close the screen or open login introduction, and
 * errors, which become toasts. The view model's start logic runs only on first creation.
 */
package com.jalvovan.feature.bookdelete.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.bookdelete.R
import com.jalvovan.feature.bookdelete.viewmodel.BookDeleteViewModel
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BookDeleteActivity : Hilt_BookDeleteActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, so callers need only a context to open this
         * screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BookDeleteActivity::class.java)
        }
    }

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    /**
     * Scoped to the activity, so it outlives configuration changes and is the same instance passed
     * to BookDeleteScreen.
     */
    private val viewModel: BookDeleteViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        viewModel.destination.onEach { destination ->
            when (destination) {
                BookDeleteViewModel.Destination.DeleteConfirm -> {
                    CommonAlertDialogBuilder(this)
                        .setMessage(getString(R.string.bookdelete_confirm_message))
                        .setPositiveButton(getString(com.jalvovan.feature.common.R.string.common_delete)) {
                            // Only the delete button reports back to the view model; cancel has no
                            // callback, so declining sends nothing.
                            viewModel.onClickDeleteConfirmOk()
                        }
                        .setNegativeButton(getString(com.jalvovan.feature.common.R.string.common_cancel))
                        .show()
                }
                BookDeleteViewModel.Destination.Finish -> {
                    finish()
                }
                BookDeleteViewModel.Destination.LoginIntroduction -> {
                    loginIntroductionNavigator.navigate(this)
                    // Finishing after navigating takes this screen off the back stack, so back
                    // does not return to it.
                    finish()
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
        viewModel.error.onEach { error ->
            when (error) {
                is BookDeleteViewModel.Error.Toast -> {
                    // The text comes from the wrapped exception through ErrorMessageResolver.
                    Toast.makeText(
                        this,
                        ErrorMessageResolver.getMessage(this, error.e),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
        setContent {
            BookDeleteScreen(viewModel)
        }
        // The bundle is null only on first creation. After recreation the retained view model has
        // already started, so onCreate is not called again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
