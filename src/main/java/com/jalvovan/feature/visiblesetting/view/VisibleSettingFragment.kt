/*
 * Shows a Compose screen inside a Hilt-injected fragment. onCreateView returns a ComposeView that
 * renders VisibleSettingScreen with the fragment-scoped view model. onViewCreated then sets the
 * action bar title and notifies the view model. The host activity must be an AppCompatActivity, or
 * the title cast throws. The view model's onCreate runs only on a fresh start, not when saved
 * state is being restored.
 */
package com.jalvovan.feature.visiblesetting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.jalvovan.feature.visiblesetting.R
import com.jalvovan.feature.visiblesetting.viewmodel.VisibleSettingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VisibleSettingFragment : Hilt_VisibleSettingFragment() {

    /**
     * Scoped to this fragment, so it outlives configuration changes.
     */
    private val viewModel: VisibleSettingViewModel by viewModels()

    companion object {
        fun newInstance() = VisibleSettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VisibleSettingScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ActionBarのタイトル設定
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.visiblesetting_title)

        // 画面読み込みイベント処理
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

}
