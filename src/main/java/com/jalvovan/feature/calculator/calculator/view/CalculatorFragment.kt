/*
 * Hosts a WebView that shows a calculator page for one product key, with a menu action that opens
 * a guide screen. The key travels from newInstance through the fragment arguments into a view
 * model built by a Hilt assisted factory. The view model emits URLs, which the WebView loads, and
 * destinations, which trigger fragment transactions. Its onCreate starts the first load only when
 * no WebView state can be restored. onSaveInstanceState and onViewCreated together carry the
 * WebView page and history across recreation.
 */
package com.jalvovan.feature.calculator.calculator.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.calculator.R
import com.jalvovan.feature.calculator.calculator.viewmodel.CalculatorFragmentViewModel
import com.jalvovan.feature.calculator.calculator.viewmodel.CalculatorFragmentViewModelFactory
import com.jalvovan.feature.calculator.databinding.FragmentCalculatorBinding
import com.jalvovan.feature.calculator.guide.view.CalculatorGuideFragment
import com.jalvovan.feature.calculator.list.viewmodel.getCalculator
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class CalculatorFragment : Hilt_CalculatorFragment(R.layout.fragment_calculator) {
    /**
     * The key is read when the view model is first created. requireNotNull throws when arguments
     * are absent, and a bundle without the key yields 0 from getInt.
     */
    private val viewModel: CalculatorFragmentViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<CalculatorFragmentViewModelFactory> { factory ->
                factory.create(requireNotNull(arguments?.getInt(KEY_PRODUCT_KEY)))
            }
        },
    )

    companion object {
        private const val KEY_PRODUCT_KEY = "product_key"

        // Storing the key in arguments rather than in a field lets it survive recreation, when the
        // system rebuilds the fragment through its empty constructor.
        fun newInstance(productKey: Int): CalculatorFragment {
            return CalculatorFragment().apply {
                arguments =
                    bundleOf(
                        KEY_PRODUCT_KEY to productKey,
                    )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is already inflated from the constructor argument, so the binding attaches to
        // that existing view instead of inflating a new one.
        getView()?.let { view ->
            val binding = FragmentCalculatorBinding.bind(view)

            with(binding.webView.settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                allowFileAccess = true
                // Any exception from the reflective steps, such as a missing field on a given
                // WebView implementation, lands in the catch, which logs it before applying the
                // public setting.
                try {
                    builtInZoomControls = true
                    setSupportZoom(true)
                    // Clears the private zoom controls flag on the runtime settings implementation
                    val mBuiltInZoomControls = this.javaClass.getDeclaredField("mBuiltInZoomControls")
                    // The field is private, so access must be opened before it can be written.
                    mBuiltInZoomControls.isAccessible = true
                    mBuiltInZoomControls.set(this, false)
                } catch (error: Exception) {
                    Timber.e(error)
                    // If the field cannot be found or set, the zoom buttons are hidden through the
                    // public setting, keeping pinch zoom.
                    displayZoomControls = false
                }
            }

            // The guide screen receives a calculator built from "JS" followed by the key padded
            // with leading zeros to four characters, so a value of "42" becomes "JS0042".
            // Collection pauses below STARTED, so no transaction is committed while the fragment
            // is stopped.
            viewModel.destination.onEach { destination ->
                when (destination) {
                    is CalculatorFragmentViewModel.Destination.Guide -> parentFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            com.jalvovan.feature.common.R.anim.common_slide_in_right,
                            com.jalvovan.feature.common.R.anim.common_slide_out_left,
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right,
                        )
                        .replace(R.id.layout, CalculatorGuideFragment.newInstance(getCalculator(0, "JS" + destination.productKey.value.padStart(4, '0'))))
                        .addToBackStack(null)
                        .commit()
                }
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Unlike destination, this flow is collected without a lifecycle gate, for as long as
            // the view lifecycle scope is alive.
            viewModel.loadUrl.onEach {
                binding.webView.loadUrl(it.toString())
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // On first creation the view model drives the initial load; after recreation the
            // WebView restores its own state from the saved bundle, or the view model loads again
            // when none was saved.
            if (savedInstanceState == null) {
                viewModel.onCreate()
            } else if (binding.webView.restoreState(savedInstanceState) == null) {
                viewModel.onCreate()
            }
        }

        // Because it is tied to viewLifecycleOwner, the menu is removed along with the view and is
        // present only while the view lifecycle is at least RESUMED.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) = menuInflater.inflate(R.menu.calculator_menu, menu)

                // Every item, including ones not handled here, is reported as consumed.
                override fun onMenuItemSelected(menuItem: MenuItem) =
                    when (menuItem.itemId) {
                        R.id.guide -> {
                            viewModel.onClickGuide()
                            true
                        }
                        else -> true
                    }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    // What onViewCreated restores when the fragment is recreated: the WebView's page and history.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Binding again reaches the current WebView. When no view exists, nothing is saved, and
        // the next onViewCreated falls back to viewModel.onCreate.
        view?.let { FragmentCalculatorBinding.bind(it) }?.webView?.saveState(outState)
    }
}
