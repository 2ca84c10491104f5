/*
 * Hosts the search-target setting screen as a Hilt-injected fragment that draws everything in
 * Compose. onCreateView builds a ComposeView bound to the fragment-scoped ViewModel. onViewCreated
 * then sets the action bar title and, on first display, asks that ViewModel to load data.
 */
package com.jalvovan.feature.searchtargetsetting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels

import com.jalvovan.feature.searchtargetsetting.R
import com.jalvovan.feature.searchtargetsetting.viewmodel.SearchTargetSettingViewModel

import dagger.hilt.android.AndroidEntryPoint

/**
 * 検索対象設定画面。
 */
@AndroidEntryPoint
class SearchTargetSettingFragment : Hilt_SearchTargetSettingFragment() {
    /**
     * 検索対象設定画面の状態および操作を保持するViewModel。
     */
    private val viewModel: SearchTargetSettingViewModel by viewModels()

    /**
     * 検索対象設定画面を表示する`ComposeView`を生成します。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No layout is inflated; the composable supplies the whole UI.
        val view = ComposeView(requireContext())
        view.setContent {
            SearchTargetSettingScreen(viewModel)
        }
        return view
    }

    /**
     * タイトルを設定し、初回表示時のみ画面データを読み込みます。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be an AppCompatActivity for the cast; without a support action bar the
        // title is skipped.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.searchtargetsetting_title)
        // A non-null bundle means the fragment is being recreated, so loading runs only once.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    /**
     * 検索対象設定画面のインスタンスを生成します。
     */
    companion object {
        fun newInstance(): SearchTargetSettingFragment {
            return SearchTargetSettingFragment()
        }
    }
}
