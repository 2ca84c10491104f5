/*
 * Hosts the startup-content setting screen as a Compose view inside a Hilt-injected fragment. The
 * view model comes from viewModels(), so it outlives configuration changes. The screen reads that
 * view model directly, and the fragment sets the action bar title and starts the first load.
 */
package com.jalvovan.feature.startupcontentsetting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.jalvovan.feature.startupcontentsetting.R
import com.jalvovan.feature.startupcontentsetting.viewmodel.StartupContentSettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class StartupContentSettingFragment : Hilt_StartupContentSettingFragment() {

    companion object {
        fun newInstance() = StartupContentSettingFragment()
    }

    private val viewModel by viewModels<StartupContentSettingViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                StartupContentSettingScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title = getString(R.string.startupcontentsetting_title)

        // Loading runs only when there is no saved state, so recreating the fragment after a
        // configuration change does not load again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
