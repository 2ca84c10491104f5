/*
 * Hosts the folder sort screen. It obtains the view model, collects the navigation flow to finish
 * the activity and the error flow to show a toast, then sets the composed screen as content. Both
 * flows are collected only while the activity is at least STARTED. The view model's onCreate is
 * called last, after the collectors and content are in place.
 */
package com.jalvovan.feature.foldersort.view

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
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.foldersort.viewmodel.FolderSortViewModel
import com.jalvovan.feature.foldersort.viewmodel.FolderSortViewModel.Destination
import com.jalvovan.feature.foldersort.viewmodel.FolderSortViewModel.Error
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FolderSortActivity : Hilt_FolderSortActivity() {
    /**
     * The viewModels delegate scopes the instance to this activity and keeps it across
     * configuration changes, so a recreated activity gets the same view model.
     */
    private val viewModel: FolderSortViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Collection runs in lifecycleScope on the main thread. flowWithLifecycle cancels it when
        // the activity drops below STARTED and restarts it when the activity returns.
        viewModel.destination
            .onEach {
                when (it) {
                    Destination.Finish -> finish()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // エラートースト用のコルーチンを設定
        viewModel.error
            .onEach {
                when (it) {
                    is Error.Toast -> {
                        // ErrorMessageResolver turns the wrapped error into user-facing text using
                        // this activity as the context.
                        Toast.makeText(
                            this,
                            ErrorMessageResolver.getMessage(this, it.e),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent { FolderSortScreen(viewModel) }

        // The retained instance is null whenever the view model is new (first creation or after
        // process death), so viewModel.onCreate does not run again on configuration changes.
        if (lastNonConfigurationInstance == null) viewModel.onCreate()
    }

    companion object {
        /**
         * Callers start the screen with this intent, which carries no extras.
         */
        fun createIntent(context: Context) =
            Intent(context, FolderSortActivity::class.java)
    }
}
