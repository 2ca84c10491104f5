/*
 * Shows a calculator web page for the Calculator passed in the fragment's arguments and lets the
 * user open that calculator's guide. The view model is built by a Hilt assisted factory from that
 * argument. It sends URLs through loadUrl, which the WebView loads, and navigation targets through
 * destination, which become fragment transactions. onViewCreated ties both flows and the options
 * menu to the view lifecycle so they stop with the view. onSaveInstanceState stores the WebView
 * history that onViewCreated restores.
 */
package com.jalvovan.feature.calculator.detail.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.calculator.common.Calculator
import com.jalvovan.feature.calculator.databinding.FragmentCalculatorDetailBinding
import com.jalvovan.feature.calculator.detail.viewmodel.CalculatorDetailFragmentViewModel
import com.jalvovan.feature.calculator.detail.viewmodel.CalculatorDetailFragmentViewModelFactory
import com.jalvovan.feature.calculator.guide.view.CalculatorGuideFragment
import com.jalvovan.feature.calculator.R
import com.jalvovan.feature.common.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The layout id passed to the superclass constructor is inflated as the fragment's view, which
 * onViewCreated binds instead of inflating again.
 */
@AndroidEntryPoint
class CalculatorDetailFragment : Hilt_CalculatorDetailFragment(R.layout.fragment_calculator_detail) {

    /**
     * Created lazily on first access. The factory receives the Calculator written by newInstance;
     * requireArguments throws if there are no arguments and requireNotNull throws if the key is
     * missing, so the fragment has to be built through newInstance.
     */
    private val viewModel: CalculatorDetailFragmentViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CalculatorDetailFragmentViewModelFactory> { factory ->
                factory.create(
                    requireNotNull(
                        BundleCompat.getParcelable(
                            requireArguments(),
                            KEY_CALCULATOR,
                            Calculator::class.java
                        )
                    )
                )
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No binding is kept as a field, so the inflated view is bound here; the null-safe chain
        // skips all wiring if there is no view.
        getView()?.let { FragmentCalculatorDetailBinding.bind(it) }?.run {
            setupWebView()

            // Through flowWithLifecycle, navigation events are collected only while the view
            // lifecycle is at least STARTED.
            viewModel.destination
                .onEach { destination ->
                    when (destination) {
                        is CalculatorDetailFragmentViewModel.Destination.Guide -> {

                            // Replaces the R.id.layout container in the parent's manager with the
                            // guide and adds it to the back stack, so Back returns here. The four
                            // animations are enter, exit, pop enter and pop exit.
                            parentFragmentManager
                                .beginTransaction()
                                .setCustomAnimations(
                                    CommonR.anim.common_slide_in_right,
                                    CommonR.anim.common_slide_out_left,
                                    android.R.anim.slide_in_left,
                                    android.R.anim.slide_out_right
                                )
                                .replace(
                                    R.id.layout,
                                    CalculatorGuideFragment.newInstance(destination.calculator)
                                )
                                .addToBackStack(null)
                                .commit()
                        }
                    }
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Unlike destination, this flow is collected for the whole life of the view, including
            // while it is stopped.
            viewModel.loadUrl
                .onEach {
                    webView.loadUrl(it.toString())
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Only a fresh creation asks the view model for the first page; on recreation the
            // WebView restores its own saved history, or asks for the first page if none was saved.
            if (savedInstanceState == null) {
                viewModel.onCreate()
            } else if (webView.restoreState(savedInstanceState) == null) {
                viewModel.onCreate()
            }
        }

        // Because it is registered with viewLifecycleOwner, the menu is removed when the view is
        // destroyed and is present only while the view is RESUMED.
        requireActivity().addMenuProvider(object : MenuProvider {

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.calculator_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.guide) {
                    viewModel.onClickGuide()
                }
                // Every selected item is reported as handled, not only guide.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    // What onViewCreated restores when the fragment is recreated: the WebView's page and history.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the view is already gone, nothing is saved; on recreation restoreState then returns
        // null, and onViewCreated falls back to viewModel.onCreate.
        view?.let { FragmentCalculatorDetailBinding.bind(it) }?.webView?.saveState(outState)
    }

    private fun FragmentCalculatorDetailBinding.setupWebView() {
        with(webView.settings) {
            javaScriptEnabled = true //JavaScript を許可する。                                  // JavaScriptを有効化
            loadWithOverviewMode = true //WebView の読み込み時に、画面の幅に合わせて縮小表示する。     // ページを画面の幅に合わせて縮小表示
            useWideViewPort = true //HTML の viewport メタタグを反映する（スマホでの適切な表示に必要）。 // viewportメタタグを反映
            allowFileAccess = true //WebView 内でファイルアクセスを許可する。                        // ファイルアクセスを許可
            try {
                setBuiltInZoomControls(true)
                setSupportZoom(true)
                // Writing this private field after enabling built-in zoom is meant to keep pinch
                // zoom while hiding the buttons; any reflection failure falls back to hiding the
                // buttons through the public setting, keeping pinch zoom.
                val field =
                    javaClass.getDeclaredField("mBuiltInZoomControls") // 非公開フィールドを取得
                field.isAccessible = true
                field.set(this, false)                                  // ズームボタンを非表示にする
            } catch (e: Exception) {
                Timber.e(e)
                displayZoomControls = false
            }
        }
    }

    companion object {
        /**
         * The same key is used by newInstance to write the Calculator and by the view model extras
         * to read it back.
         */
        private const val KEY_CALCULATOR = "calculator"
        /**
         * The Calculator goes into the bundle as a Parcelable, which is the form
         * BundleCompat.getParcelable reads in the viewModel initializer.
         */
        fun newInstance(calculator: Calculator): CalculatorDetailFragment {
            return CalculatorDetailFragment().apply {
                arguments = bundleOf(
                    KEY_CALCULATOR to calculator
                )
            }
        }
    }
}
