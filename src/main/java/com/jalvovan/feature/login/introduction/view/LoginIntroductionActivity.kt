/*
 * Hosts the login introduction screen and turns the view model's destination events into
 * navigation. onCreate subscribes to the destination flow before it sets the Compose content, and
 * the screen gets the same view model instance. An external-app destination goes to the injected
 * launcher with its url, and a login destination starts LoginActivity.
 */
package com.jalvovan.feature.login.introduction.view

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
import com.jalvovan.feature.login.introduction.viewmodel.LoginIntroductionViewModel
import com.jalvovan.feature.login.introduction.viewmodel.LoginIntroductionViewModel.Destination
import com.jalvovan.feature.login.login.view.LoginActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt fills externalAppLauncher during super.onCreate, before the collector below can use it.
 */
@AndroidEntryPoint
class LoginIntroductionActivity : Hilt_LoginIntroductionActivity() {
    companion object {
        /**
         * Builds a plain start intent with no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, LoginIntroductionActivity::class.java)
    }

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * and the composed screen shares it.
     */
    private val viewModel: LoginIntroductionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // flowWithLifecycle collects only while the activity is at least STARTED and restarts
        // collection when it becomes visible again; launchIn on lifecycleScope cancels it when the
        // activity is destroyed.
        viewModel
            .destination
            .onEach { destination ->
                when (destination) {
                    is Destination.ExternalApp -> {
                        externalAppLauncher.open(destination.url)
                    }
                    is Destination.Login -> {
                        // This activity is not finished here, so pressing back from the login
                        // screen returns to it.
                        startActivity(LoginActivity.createIntent(this))
                    }
                }
            }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        setContent {
            LoginIntroductionScreen(viewModel)
        }
    }
}
