/*
 * Hosts the login screen: it renders LoginScreen with a LoginViewModel and turns each Destination
 * that the view model emits into a screen change, an external app launch, a finish, or a blocking
 * error dialog. Navigation comes only from the destination flow, collected while the activity is
 * at least STARTED. The composable UI and the activity share the same view model instance.
 */
package com.jalvovan.feature.login.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.common.androidview.dialog.CommonAlertDialogBuilder
import com.jalvovan.feature.common.navigator.TabNavigator
import com.jalvovan.feature.login.R
import com.jalvovan.feature.login.authorize.view.LoginAuthorizeActivity
import com.jalvovan.feature.login.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ログイン画面.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    companion object {
        /**
         * Builds a plain explicit intent with no extras or flags, so callers must add any flags
         * themselves.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    private val viewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    @Inject
    lateinit var tabNavigator: TabNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // This is subscribed before setContent. flowWithLifecycle stops collecting below STARTED
        // and restarts on return, so dialogs and startActivity calls only happen while the
        // activity is visible.
        viewModel
            .destination
            .onEach { destination ->
                when (destination) {
                    LoginViewModel.Destination.Authorize -> {
                        val intent = LoginAuthorizeActivity.createIntent(this)
                        // CLEAR_TASK combined with NEW_TASK empties the current task, so Back from
                        // the authorize screen cannot return to this login screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }

                    is LoginViewModel.Destination.ExternalApp -> {
                        externalAppLauncher.open(destination.uri)
                    }

                    is LoginViewModel.Destination.Finish -> {
                        finish()
                    }

                    LoginViewModel.Destination.Tab -> {
                        tabNavigator.navigate(this)
                        finish()
                    }

                    is LoginViewModel.Destination.RedirectError -> {
                        // The dialog is not cancelable, so it can only be left through its button,
                        // which hands the same uri back to the view model.
                        CommonAlertDialogBuilder(this)
                            .setTitle(getString(R.string.login_login_error_redirect_title))
                            .setMessage(getString(R.string.login_login_error_redirect_message))
                            .setPositiveButton(getString(R.string.login_login_error_redirect_button)) {
                                viewModel.onClickRedirect(destination.uri)
                            }
                            .setCancelable(false)
                            .show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            LoginScreen(viewModel)
        }
    }
}
