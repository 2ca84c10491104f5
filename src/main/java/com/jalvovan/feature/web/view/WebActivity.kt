/*
 * Hosts a WebView that shows one URL. The injected members set up cookies, JavaScript, DOM storage
 * and the user agent. The view model is built from the intent's Uri through a creation callback.
 * The page's load and progress events go to the view model, and its state drives the progress bar.
 * Pages are loaded from the view model's loadUrl flow: on a fresh start onCreate asks the view
 * model for the first load, and on recreation the WebView's saved state is restored instead.
 * Callers should build the launching intent with createIntent, so that its extras match the keys
 * read here.
 */
package com.jalvovan.feature.web.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.di.UserAgent
import com.jalvovan.domain.utility.AppCookieManager
import com.jalvovan.domain.utility.ExternalAppLauncher
import com.jalvovan.feature.web.R
import com.jalvovan.feature.web.databinding.ActivityWebBinding
import com.jalvovan.feature.web.viewmodel.WebViewModel
import com.jalvovan.feature.web.viewmodel.WebViewModelFactory
import com.wada811.viewbindingktx.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows one web page in the app: the url and title come from the intent, the toolbar's up button
 * closes the screen, and links that are not http(s) are handed to another app.
 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity(R.layout.activity_web) {

    /**
     * These lateinit members are set by the base class's inject(), which runs from its
     * context-available listener. That is why they are ready when onCreate reads them.
     */
    @Inject
    lateinit var appCookieManager: AppCookieManager

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var externalAppLauncher: ExternalAppLauncher

    @Inject
    @field:UserAgent
    lateinit var userAgent: String

    private val binding: ActivityWebBinding by viewBinding(ActivityWebBinding::bind)

    /**
     * The view model is created lazily, on its first use at viewModel.state in onCreate. The
     * extras producer passes the Uri stored under KEY_URL to the factory. requireNotNull throws
     * IllegalArgumentException if that extra is missing.
     */
    private val viewModel: WebViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<WebViewModelFactory> { factory ->
                factory.create(requireNotNull(IntentCompat.getParcelableExtra(intent, KEY_URL, Uri::class.java)))
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is kept as a local so onPageFinished can later tell whether the caller gave
        // one. A null title leaves the toolbar without a caller title until the page finishes
        // loading.
        val title = intent.getStringExtra(KEY_TITLE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            this.title = title
        }
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The session cookies of the app go to the WebView's store before the first load.
        appCookieManager.syncToWebViewCookies()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are switched on per WebView, so this call needs the binding's
        // WebView instance, not just the shared CookieManager.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            userAgentString = this@WebActivity.userAgent
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load http and https links itself. Any other scheme,
            // for example a mailto: link, goes to externalAppLauncher, and returning true stops
            // the WebView from trying to load it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                if (url.scheme == "http" || url.scheme == "https") {
                    return false
                }
                externalAppLauncher.open(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                viewModel.onPageStarted()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                viewModel.onPageFinished()
                // With no title from the caller, the page's own title is shown.
                if (title == null) {
                    supportActionBar?.title = view.title
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                viewModel.onProgressChanged(newProgress)
            }
        }

        // The state is collected only while the activity is at least STARTED. A null progress
        // hides the bar; a progress of 40 shows the bar filled to 40.
        viewModel.state
            .onEach { state ->
                val progress = state.progress
                binding.progressBar.visibility = if (progress == null) View.GONE else View.VISIBLE
                if (progress != null) {
                    binding.progressBar.progress = progress
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // Collected before onCreate emits, since loadUrl does not replay.
        viewModel.loadUrl
            .onEach { url -> binding.webView.loadUrl(url.toString()) }
            .launchIn(lifecycleScope)

        // After recreation the WebView restores its own history instead of loading again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        } else {
            binding.webView.restoreState(savedInstanceState)
        }
    }

    /**
     * The history written here is what restoreState reads back in onCreate when savedInstanceState
     * is not null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        /**
         * The Uri is stored as a Parcelable extra, which matches the getParcelableExtra read in
         * the view model's extras producer. A null title makes the toolbar show the page's own
         * title once loading finishes.
         */
        fun createIntent(context: Context, url: Uri, title: String?): Intent {
            return Intent(context, WebActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
        }
    }
}
