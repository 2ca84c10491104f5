package com.jalvovan.feature.product.applicationbook.copyright.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.product.applicationbook.R
import com.jalvovan.feature.product.applicationbook.copyright.viewmodel.ApplicationBookCopyrightViewModel
import com.jalvovan.feature.product.applicationbook.copyright.viewmodel.ApplicationBookCopyrightViewModelFactory
import com.jalvovan.feature.product.applicationbook.databinding.FragmentApplicationBookCopyrightBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class ApplicationBookCopyrightFragment : Hilt_ApplicationBookCopyrightFragment(
    R.layout.fragment_application_book_copyright) {
    /**
     * Arguments are read when viewModel is first accessed. requireNotNull throws
     * IllegalArgumentException if the fragment was not built through newInstance.
     */
    private val viewModel by viewModels<ApplicationBookCopyrightViewModel>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<ApplicationBookCopyrightViewModelFactory> { factory ->
            val productKey = requireNotNull(arguments?.getString(KEY_PRODUCT_KEY))
            val fileName = requireNotNull(arguments?.getString(KEY_FILE_NAME))
            factory.create(productKey, fileName)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentView = this.view ?: return
        val binding = FragmentApplicationBookCopyrightBinding.bind(fragmentView)

        binding.web.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true
        }
        // Zoom support is switched on first, then the internal zoom-controls field is set to false
        // by reflection. If the lookup or the write throws, the error is logged and
        // displayZoomControls is turned off instead, which leaves pinch zoom enabled.
        try {
            binding.web.settings.apply {
                builtInZoomControls = true
                setSupportZoom(true)
            }
            // Hide the zoom controls while keeping zoom support
            val c = binding.web.settings.javaClass
            val f = c.getDeclaredField("mBuiltInZoomControls")
            f.isAccessible = true
            f.set(binding.web.settings, false)
        } catch (e: Exception) {
            Timber.e(e)
            binding.web.settings.displayZoomControls = false
        }

        // Collection is tied to the view lifecycle and starts before onCreate can trigger a load.
        // It stops when the view is destroyed.
        viewModel.loadUrl
                .onEach { binding.web.loadUrl(it.toString())  }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        // onCreate is called only on first creation, so a recreated fragment keeps its restored
        // page history instead of loading again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        } else {
            binding.web.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView's pages go into the bundle that onViewCreated restores them from.
        view?.let { FragmentApplicationBookCopyrightBinding.bind(it).web.saveState(outState) }
    }


    companion object {
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_FILE_NAME = "file_name"

        fun newInstance(productKey: ProductKey, fileName: String) =
                ApplicationBookCopyrightFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_PRODUCT_KEY, productKey.value)
                        putString(KEY_FILE_NAME, fileName)
                    }
                }
    }
}
