/*
 * Shows the application version screen by putting a Compose UI inside a fragment and passing it
 * this fragment's view model. The view model's onCreate runs only when the fragment is first
 * created, not when its state is restored.
 */
package com.jalvovan.feature.applicationversion.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jalvovan.feature.applicationversion.viewmodel.ApplicationVersionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ApplicationVersionFragment : Fragment() {
    companion object {
        fun newInstance(): ApplicationVersionFragment {
            return ApplicationVersionFragment()
        }
    }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and keeps the
     * state loaded by its first onCreate call.
     */
    private val viewModel: ApplicationVersionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ApplicationVersionScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means a recreation, where the kept view model already holds its data.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

}
