/*
 * Shows a web page in a WebView and puts a title and subtitle in the host activity's action bar.
 * newInstance stores the title, subtitle and URL in the fragment arguments, and the view model is
 * built from them through a Hilt creation callback. onViewCreated sets up the WebView. It then
 * sends the view model's state to the action bar and its loadUrl values to the WebView. On a fresh
 * start it calls viewModel.onCreate(); after recreation it restores the WebView state that
 * onSaveInstanceState wrote instead.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.product.applicationbook.R
import com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel.ApplicationBookAboutWebViewModel
import com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel.ApplicationBookAboutWebViewModelFactory
import com.jalvovan.feature.product.applicationbook.databinding.FragmentApplicationBookAboutWebBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class ApplicationBookAboutWebFragment : Hilt_ApplicationBookAboutWebFragment(R.layout.fragment_application_book_about_web) {
    /**
     * Title and subtitle may be null, but a missing arguments bundle or a missing URL throws when
     * the view model is first created.
     */
    private val viewModel: ApplicationBookAboutWebViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ApplicationBookAboutWebViewModelFactory> { factory ->
                factory.create(
                    arguments?.getString(KEY_TITLE),
                    arguments?.getString(KEY_SUBTITLE),
                    requireNotNull(BundleCompat.getParcelable(requireArguments(), KEY_URL, Uri::class.java))
                )
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This binds to the layout already inflated from the constructor's layout id, and returns
        // early if there is no view.
        val binding = FragmentApplicationBookAboutWebBinding.bind(this.view ?: return)

        // Scripts are enabled, file URLs are allowed, and pages honour their viewport and start
        // zoomed out to fit the screen width.
        with(binding.webView.settings) {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = true
            // Enable pinch zoom while hiding the on-screen zoom controls
            try {
                builtInZoomControls = true
                setSupportZoom(true)

                val settingsClass = javaClass
                // getDeclaredField searches only the runtime settings class, not its superclasses;
                // if the field is absent there, the catch hides the zoom buttons through the
                // public setting, keeping pinch zoom.
                val declaredField = settingsClass.getDeclaredField("mBuiltInZoomControls")
                declaredField.isAccessible = true
                // The field is written directly, so the setter's usual handling does not run.
                declaredField.set(this, false)
            } catch (e: Exception) {
                Timber.e(e)
                displayZoomControls = false
            }
        }

        viewModel.state
            .onEach { state ->
                with(requireActivity() as AppCompatActivity) {
                    supportActionBar?.apply {
                        title = state.title
                        subtitle = state.subtitle
                    }
                }
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This flow is not limited to STARTED, so a URL that arrives while stopped still loads.
        viewModel.loadUrl
            .onEach { url -> binding.webView.loadUrl(url.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Restoring the saved history instead of calling onCreate again keeps the page the user
        // was on.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        } else {
            binding.webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView's pages go into the bundle that onViewCreated restores them from.
        view?.let { FragmentApplicationBookAboutWebBinding.bind(it).webView.saveState(outState) }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_URL = "url"

        /**
         * Uri is Parcelable, so it is stored as-is and read back with BundleCompat.getParcelable.
         */
        fun newInstance(
            title: String?,
            subtitle: String?,
            url: Uri,
        ): ApplicationBookAboutWebFragment {
            return ApplicationBookAboutWebFragment().apply {
                arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_SUBTITLE to subtitle,
                    KEY_URL to url,
                )
            }
        }
    }
}
