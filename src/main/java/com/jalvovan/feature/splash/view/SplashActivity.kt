/*
 * Shows the system splash screen at launch, then hands off to the screen the view model picks.
 * onCreate installs the splash and keeps it up while the view model reports loading. It then
 * starts collecting destinations, and only after that asks the view model to load, and only on a
 * fresh start. Each destination maps to one injected navigator, and the activity finishes after
 * navigating.
 */
package com.jalvovan.feature.splash.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.common.navigator.LoginAuthorizeNavigator
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.common.navigator.TabNavigator
import com.jalvovan.feature.splash.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var loginAuthorizeNavigator: LoginAuthorizeNavigator

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    @Inject
    lateinit var tabNavigator: TabNavigator

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, which the splashscreen library requires.
        val splashScreen = installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Keep the system splash visible while the view model is still loading
        splashScreen.setKeepOnScreenCondition { viewModel.state.value.isLoading }

        // Collection starts before viewModel.onCreate below because the destination flow replays
        // nothing, so a value emitted before this collector subscribes would not reach the
        // activity.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is SplashViewModel.Destination.LoginAuthorize -> {
                        loginAuthorizeNavigator.navigate(this)
                        // Finishing takes the splash off the back stack, so pressing Back on the
                        // next screen does not return here.
                        finish()
                    }
                    is SplashViewModel.Destination.LoginIntroduction -> {
                        loginIntroductionNavigator.navigate(this)
                        finish()
                    }
                    is SplashViewModel.Destination.Tab -> {
                        tabNavigator.navigate(this)
                        finish()
                    }
                }
            }
            .launchIn(lifecycleScope)

        // A recreated activity gets the same view model back, so loading runs only on the first
        // creation.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}
