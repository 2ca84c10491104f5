package com.jalvovan.feature.product.applicationbook.version.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.product.applicationbook.copyright.view.ApplicationBookCopyrightFragment
import com.jalvovan.feature.product.applicationbook.version.viewmodel.ApplicationBookVersionViewModel
import com.jalvovan.feature.product.applicationbook.version.viewmodel.ApplicationBookVersionViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ApplicationBookVersionFragment : Hilt_ApplicationBookVersionFragment() {

    private val viewModel: ApplicationBookVersionViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ApplicationBookVersionViewModelFactory> {
                // requireNotNull makes view model creation throw if the product key argument is
                // missing, while a missing file name is passed on as null.
                it.create(
                    productKey = requireNotNull(arguments?.getString(KEY_PRODUCT_KEY)),
                    fileName = arguments?.getString(KEY_FILE_NAME),
                )
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ApplicationBookVersionScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so no
        // transaction is attempted while the fragment is stopped, and launching in the view
        // lifecycle scope ends collection when the view is destroyed.
        viewModel.destination
            .onEach {
                when (it) {
                    is ApplicationBookVersionViewModel.Destination.Copyright -> {
                        parentFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                com.jalvovan.feature.common.R.anim.common_slide_in_right,
                                com.jalvovan.feature.common.R.anim.common_slide_out_left,
                                android.R.anim.slide_in_left,
                                android.R.anim.slide_out_right,
                            )
                            .replace(
                                id,
                                ApplicationBookCopyrightFragment.newInstance(
                                    productKey = it.productKey,
                                    fileName = it.fileName,
                                )
                            )
                            .addToBackStack(null)
                            .commit()
                    }
                }
            }
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // With saved state present the fragment is being recreated, so onCreate is skipped to
        // avoid repeating its work.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_FILE_NAME = "file_name"

        /**
         * Writes the product key's raw value and the nullable file name under the same keys the
         * view model factory reads back.
         */
        fun newInstance(
            productKey: ProductKey,
            fileName: String?,
        ) = ApplicationBookVersionFragment().apply {
            arguments = bundleOf(
                KEY_PRODUCT_KEY to productKey.value,
                KEY_FILE_NAME to fileName,
            )
        }
    }
}
