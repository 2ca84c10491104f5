/*
 * Hilt-injected screen that shows AboutThisApplicationScreen in Compose and reacts to the view
 * model's destination events. onCreate subscribes to viewModel.destination before setting content.
 * It routes each event to one of three handlers: the injected version navigator, the external
 * launcher with the event's url, or finish(). Collection runs only while the activity is at least
 * STARTED and pauses when it drops below that state.
 */
package com.jalvovan.feature.aboutthisapplication.view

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
import com.jalvovan.feature.aboutthisapplication.viewmodel.AboutThisApplicationViewModel
import com.jalvovan.feature.common.navigator.ApplicationVersionNavigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class AboutThisApplicationActivity : Hilt_AboutThisApplicationActivity() {
	@Inject
	lateinit var applicationVersionNavigator: ApplicationVersionNavigator

	@Inject
	lateinit var externalAppLauncher: ExternalAppLauncher

	private val viewModel: AboutThisApplicationViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		// Edge-to-edge is enabled before super.onCreate and setContent, so the window is set up
		// before any content is drawn.
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		viewModel.destination
			.onEach { destination ->
				when (destination) {
					is AboutThisApplicationViewModel.Destination.ApplicationVersion -> {
						applicationVersionNavigator.navigate(this)
					}

					is AboutThisApplicationViewModel.Destination.ExternalWeb -> {
						externalAppLauncher.open(destination.url)
					}

					is AboutThisApplicationViewModel.Destination.Finish -> finish()
				}
			}
			.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
			.launchIn(lifecycleScope)

		setContent {
			AboutThisApplicationScreen(viewModel)
		}
	}

	companion object {
		/**
		 * Builds an explicit Intent that targets this activity class from any caller Context.
		 */
		fun createIntent(context: Context): Intent {
			return Intent(context, AboutThisApplicationActivity::class.java)
		}
	}
}
