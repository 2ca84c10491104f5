/*
 * Hosts the login authorize screen and turns destination events from its view model into
 * navigation. The destination flow is subscribed in onCreate before the Compose content is set.
 * Opening an external app keeps this activity alive, while moving to the introduction or tab
 * screens also finishes it. Every onResume is passed on to the view model as well.
 */
package com.jalvovan.feature.login.authorize.view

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
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.common.navigator.TabNavigator
import com.jalvovan.feature.login.authorize.viewmodel.LoginAuthorizeViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ログイン認証画面のActivity。
 *
 */
@AndroidEntryPoint
internal class LoginAuthorizeActivity : Hilt_LoginAuthorizeActivity() {
    companion object {
        /**
         * ログイン認証画面を表示するためのIntentを作成する。
         *
         * @param context コンテキスト
         * @return ログイン認証画面を表示するためのIntent
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginAuthorizeActivity::class.java)
        }
    }

    /**
     * Created lazily by viewModels and kept across configuration changes, so the same instance
     * feeds both the destination flow and the screen.
     */
    private val viewModel: LoginAuthorizeViewModel by viewModels()

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    @Inject
    lateinit var tabNavigator: TabNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed, and flowWithLifecycle pauses it whenever the activity drops below STARTED.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is LoginAuthorizeViewModel.Destination.ExternalApp -> {
                        externalAppLauncher.open(destination.url)
                    }

                    is LoginAuthorizeViewModel.Destination.LoginIntroduction -> {
                        loginIntroductionNavigator.navigate(context = this)
                        // Finishing after navigating means pressing back on the next screen does
                        // not return here.
                        finish()
                    }
                    is LoginAuthorizeViewModel.Destination.Tab -> {
                        tabNavigator.navigate(context = this)
                        finish()
                    }
                }
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            LoginAuthorizeScreen(viewModel = viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from an external app opened by the
        // ExternalApp branch.
        viewModel.onResume()
    }
}
