/*
 * Hosts the book download screen: the launch intent carries a BookDownloadMode, which the Hilt
 * creation callback passes to BookDownloadViewModelFactory to build the view model. onCreate
 * collects three view model flows, but only while the activity is at least STARTED. Destination
 * values navigate or show a license dialog, Error values show a snackbar, and Event values drive a
 * single horizontal progress dialog through start, progress, finish and error. The Compose UI
 * comes from BookDownloadScreen, and viewModel.onCreate runs only when there is no saved state.
 */
package com.jalvovan.feature.bookdownload.view

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil3.Image
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.target.Target
import com.google.android.material.snackbar.Snackbar
import com.jalvovan.feature.bookdownload.R
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel.Destination
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel.Error
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel.Event
import com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModelFactory
import com.jalvovan.feature.common.data.BookDownloadMode
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator
import com.jalvovan.feature.common.utility.ErrorMessageResolver
import com.jalvovan.feature.common.utility.ImageSourceResolver
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BookDownloadActivity : Hilt_BookDownloadActivity() {

    companion object {
        /**
         * The same key is written by createIntent and read in the extrasProducer, so both sides
         * must keep using this constant.
         */
        private const val KEY_BOOK_DOWNLOAD_MODE = "book_download_mode"

        /**
         * The mode is read back with getParcelableExtra, so it has to travel as a Parcelable for
         * the view model to be built.
         */
        fun createIntent(context: Context, mode: BookDownloadMode): Intent =
            Intent(context, BookDownloadActivity::class.java).apply {
                putExtras(bundleOf(KEY_BOOK_DOWNLOAD_MODE to mode))
            }
    }

    @Inject
    lateinit var loginIntroductionNavigator: LoginIntroductionNavigator

    /**
     * Shared by all event branches, so later progress, finish or error events reach the dialog
     * from the latest DownloadStarted; it stays null until the first download starts.
     */
    private var progressDialog: ProgressDialog? = null

    private val viewModel: BookDownloadViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BookDownloadViewModelFactory> {
                // Throws IllegalArgumentException when the extra is absent, for example when the
                // activity was launched without createIntent.
                val mode = requireNotNull(
                    IntentCompat.getParcelableExtra(
                        intent,
                        KEY_BOOK_DOWNLOAD_MODE,
                        BookDownloadMode::class.java,
                    ),
                )
                // Runs only when the view model is first created; after a configuration change the
                // existing instance is reused and this block is skipped.
                it.create(mode)
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // 画面遷移
        viewModel.destination
            .onEach { destination: Destination ->
                when (destination) {
                    Destination.LoginIntroduction -> {
                        // Finishing right after navigating keeps this screen from staying
                        // underneath the login introduction.
                        loginIntroductionNavigator.navigate(this)
                        finish()
                    }

                    is Destination.TrialLicenseAgreement -> {
                        val builder = AlertDialog.Builder(this)
                        // The WebView renders the license URL as the dialog body; only OK reports
                        // the bookId back, while Cancel just closes the dialog.
                        WebView(this).apply {
                            loadUrl(destination.url.toString())
                            builder.setView(this)
                                .setPositiveButton(com.jalvovan.feature.common.R.string.common_ok) { _: DialogInterface, _: Int ->
                                    viewModel.onClickTrialLicenseAgreementOk(destination.bookId)
                                }
                                .setNegativeButton(com.jalvovan.feature.common.R.string.common_cancel, null)
                                .show()
                        }
                    }

                    Destination.Finish -> finish()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // エラー表示
        viewModel.error
            .onEach { error: Error ->
                when (error) {
                    is Error.Toast -> showSnackbar(ErrorMessageResolver.getMessage(this, error.e))
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // イベント
        viewModel.event
            .onEach { event: Event ->
                when (event) {
                    is Event.DownloadStarted -> {
                        // Dismissing any earlier dialog first means a second DownloadStarted
                        // leaves exactly one dialog on screen.
                        progressDialog?.dismiss()

                        progressDialog = ProgressDialog(this).apply {
                            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                            // A range of 100 matches the percentage that DownloadProgress
                            // computes.
                            max = 100
                            progress = 0
                            setTitle(event.bookName)
                            setMessage(getString(R.string.bookdownload_downloading))
                            setCancelable(true)
                            // Back or an outside tap cancels the dialog, which is the only path
                            // here that tells the view model to stop the download.
                            setOnCancelListener {
                                viewModel.onCancelDownload()
                            }
                        }
                        progressDialog?.show()

                        // 書籍の表紙画像をダイアログのアイコンに表示する
                        val imageLoader = SingletonImageLoader.get(this@BookDownloadActivity)
                        // The cover image loads asynchronously, so each callback reads
                        // progressDialog when it fires and sets the icon on whichever dialog is
                        // current; both the placeholder and the error case show common_no_image.
                        val request = ImageRequest.Builder(this@BookDownloadActivity).data(
                            ImageSourceResolver.resolve(event.bookId).url
                        ).placeholder(com.jalvovan.feature.common.R.drawable.common_no_image)
                            .error(com.jalvovan.feature.common.R.drawable.common_no_image)
                            .target(object : Target {
                                override fun onStart(placeholder: Image?) {
                                    progressDialog?.setIcon(placeholder?.asDrawable(resources))
                                }

                                override fun onSuccess(result: Image) {
                                    progressDialog?.setIcon(result.asDrawable(resources))
                                }

                                override fun onError(error: Image?) {
                                    progressDialog?.setIcon(error?.asDrawable(resources))
                                }
                            }).build()
                        imageLoader.enqueue(request)
                    }

                    is Event.DownloadProgress -> {
                        // Treats value as a 0–1 fraction and truncates: 0.427 gives 42.7, which
                        // becomes 42.
                        val progress = (event.progress.value * 100).toInt()
                        // A write happens only when the percentage changed; when there is no
                        // dialog, the safe call updates nothing.
                        if (progressDialog == null || progressDialog?.progress != progress) {
                            progressDialog?.progress = progress
                        }
                    }

                    is Event.DownloadFinished -> {
                        progressDialog?.dismiss()

                        // The trial message takes no arguments, while the full message is
                        // formatted with the book name.
                        val message = if (event.isTrial) {
                            getString(R.string.bookdownload_finish_trial)
                        } else {
                            getString(R.string.bookdownload_finish_full, event.bookName)
                        }
                        showSnackbar(message)
                    }

                    is Event.DownloadError -> {
                        // Closing the dialog before the snackbar keeps the error message from
                        // being hidden behind it.
                        progressDialog?.dismiss()

                        showSnackbar(ErrorMessageResolver.getMessage(this, event.exception))
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            BookDownloadScreen(viewModel)
        }

        // A recreation with saved state skips this call, so the view model's start-up work is not
        // repeated after rotation.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its activity window.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    private fun showSnackbar(text: String) {
        // The snackbar is anchored to the content root, and its text gets unlimited lines so long
        // error messages are not cut to the default line count.
        Snackbar.make(findViewById<android.view.View>(android.R.id.content)!!, text, Snackbar.LENGTH_LONG).setBackgroundTint(
            ResourcesCompat.getColor(resources, com.jalvovan.feature.common.R.color.common_bg, null)
        ).setTextColor(ResourcesCompat.getColor(resources, com.jalvovan.feature.common.R.color.common_text_black, null)).apply {
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.apply {
                maxLines = Int.MAX_VALUE
            }
        }.show()
    }
}
