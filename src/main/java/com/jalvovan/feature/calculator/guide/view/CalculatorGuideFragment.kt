package com.jalvovan.feature.calculator.guide.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.calculator.R
import com.jalvovan.feature.calculator.common.Calculator
import com.jalvovan.feature.calculator.databinding.FragmentCalculatorGuideBinding
import com.jalvovan.feature.calculator.guide.viewmodel.CalculatorGuideViewModel
import com.jalvovan.feature.calculator.guide.viewmodel.CalculatorGuideViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class CalculatorGuideFragment :
    Hilt_CalculatorGuideFragment(R.layout.fragment_calculator_guide) {

    companion object {
        private const val KEY_CALCULATOR = "calculator"

        fun newInstance(calculator: Calculator) =
            CalculatorGuideFragment().apply {
                // Calculator must be Parcelable; the view model reads it back under this same key.
                arguments = bundleOf(KEY_CALCULATOR to calculator)
            }
    }

    private val viewModel by viewModels<CalculatorGuideViewModel>(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CalculatorGuideViewModelFactory> { factory ->
                factory.create(
                    requireNotNull(
                        BundleCompat.getParcelable(requireArguments(), KEY_CALCULATOR, Calculator::class.java)
                    )
                )
            }
        }
    )

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.let { FragmentCalculatorGuideBinding.bind(it) }?.run {
            webView.settings.apply {
                javaScriptEnabled = true

                // 한 페이지 보이기.
                loadWithOverviewMode = true
                useWideViewPort = true

                // 파일 접근
                allowFileAccess = true

                // 확대/축소
                try {
                    builtInZoomControls = true
                    setSupportZoom(true)
                    // Writes the private zoom-control field after the public setters; any failure,
                    // such as a missing field, is logged and the zoom buttons are hidden through
                    // the public setting, keeping pinch zoom.
                    val zoom = javaClass.getDeclaredField("mBuiltInZoomControls")
                    zoom.isAccessible = true
                    zoom[this] = false
                } catch (security: Exception) {
                    Timber.e(security)
                    displayZoomControls = false
                }
            }

            // Collection starts before onCreate below, since loadUrl drops emissions that have no
            // active collector.
            viewModel.loadUrl.onEach {
                webView.loadUrl(it.toString())
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // On recreation the WebView restores its own state, when it has any, instead of loading
            // the URL again.
            if (savedInstanceState == null) {
                viewModel.onCreate()
            } else if (webView.restoreState(savedInstanceState) == null) {
                viewModel.onCreate()
            }
        }
    }

    // What onViewCreated restores when the fragment is recreated: the WebView's page and history.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.let { FragmentCalculatorGuideBinding.bind(it) }?.webView?.saveState(outState)
    }
}
