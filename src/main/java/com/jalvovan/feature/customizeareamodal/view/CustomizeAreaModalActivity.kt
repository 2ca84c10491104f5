/*
 * Shows a full-screen modal for one CustomizeArea passed in the launching intent. createIntent
 * puts the area into the extras, and the view model's assisted factory reads it back. Launching
 * without createIntent makes requireNotNull throw when onCreate first touches the view model.
 * onCreate collects the view model's destinations only while the activity is started. Each
 * destination closes the modal with a fade-out, and a Web destination first opens its URI.
 */
package com.jalvovan.feature.customizeareamodal.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.feature.common.navigator.WebNavigator
import com.jalvovan.feature.customizeareamodal.viewmodel.CustomizeAreaModalViewModel
import com.jalvovan.feature.customizeareamodal.viewmodel.CustomizeAreaModalViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
internal class CustomizeAreaModalActivity : Hilt_CustomizeAreaModalActivity() {
    @Inject
    lateinit var webNavigator: WebNavigator

    // The assisted factory receives the CustomizeArea passed in the launching intent.
    private val viewModel by viewModels<CustomizeAreaModalViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CustomizeAreaModalViewModelFactory> { factory ->
                val customizeArea = requireNotNull(
                    IntentCompat.getParcelableExtra(
                        intent,
                        KEY_CUSTOMIZE_AREA,
                        CustomizeArea::class.java,
                    )
                )
                factory.create(customizeArea)
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Zero enter and exit animations make the modal appear without the default window
        // transition.
        overridePendingTransition(0, 0)

        // flowWithLifecycle stops collection below STARTED and restarts it on return. Destinations
        // emitted while the activity is stopped are handled only if the view model's flow still
        // delivers them then.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is CustomizeAreaModalViewModel.Destination.Close -> {
                        finish()
                        // The fade-out is set after finish so that it applies to this activity's
                        // close. API 34 and newer take the close-specific override, and older
                        // releases fall back to the deprecated call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, android.R.anim.fade_out)
                        } else {
                            @Suppress("DEPRECATION")
                            overridePendingTransition(0, android.R.anim.fade_out)
                        }
                    }
                    is CustomizeAreaModalViewModel.Destination.Web -> {
                        // The web screen is started from this activity before it finishes, so the
                        // navigator still receives a live context.
                        webNavigator.navigate(this, destination.uri, null)
                        finish()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, android.R.anim.fade_out)
                        } else {
                            @Suppress("DEPRECATION")
                            overridePendingTransition(0, android.R.anim.fade_out)
                        }
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            CustomizeAreaModalScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including the first one after onCreate.
        viewModel.onResume()
    }

    companion object {
        /**
         * The same key is used for writing in createIntent and for reading in the view model
         * extras producer, so both must stay in sync.
         */
        private const val KEY_CUSTOMIZE_AREA = "customize_area"
        fun createIntent(context: Context, customizeArea: CustomizeArea): Intent {
            return Intent(context, CustomizeAreaModalActivity::class.java).apply {
                val args = bundleOf(
                    KEY_CUSTOMIZE_AREA to customizeArea,
                )
                putExtras(args)
            }
        }
    }
}
