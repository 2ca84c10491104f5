/*
 * Hosts the sticky edit screen and returns its outcome to the caller. The view model is built by a
 * Hilt assisted factory from the ISBN and mode that createIntent puts in the launching intent.
 * onCreate collects the view model's destinations, sets the Compose content, and passes the window
 * center to the view model.
 */
package com.jalvovan.feature.sticky.edit.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator

import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.feature.common.data.StickyEditMode
import com.jalvovan.feature.sticky.edit.viewmodel.StickyEditViewModel
import com.jalvovan.feature.sticky.edit.viewmodel.StickyEditViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class StickyEditActivity : Hilt_StickyEditActivity() {

  /**
   * The extras producer runs only when the view model is first created. A missing ISBN or mode
   * makes requireNotNull throw IllegalArgumentException, so callers must launch through
   * createIntent.
   */
  private val viewModel by viewModels<StickyEditViewModel>(
    extrasProducer = {
      defaultViewModelCreationExtras.withCreationCallback<StickyEditViewModelFactory> { factory ->
        val isbn = requireNotNull(intent?.extras?.getString(KEY_ISBN))
        val mode =
          requireNotNull(IntentCompat.getParcelableExtra(intent, KEY_MODE, StickyEditMode::class.java))
        factory.create(isbn, mode)
      }
    }
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdge()

    super.onCreate(savedInstanceState)

    viewModel.destination
      .onEach { destination ->
        when (destination) {
          is StickyEditViewModel.Destination.Finish -> finish()
          is StickyEditViewModel.Destination.FinishWithResult -> {
            // The caller reads the result intent under the keys id, text, bgColor, x and y.
            Intent()
              .apply {
                // The id is stored as a string, or as null when the destination has none.
                putExtra("id", destination.id?.let { it.value.toString() })
                putExtra("text", destination.text)
                putExtra("bgColor", destination.color)
                putExtra("x", destination.centerX)
                putExtra("y", destination.centerY)
              }
              .also { setResult(Activity.RESULT_OK, it) }
            finish()
          }
        }
      }
      .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
      .launchIn(lifecycleScope)

    setContent { StickyEditScreen(viewModel = viewModel) }

    // Runs whenever the view model is new, including after the process was killed. After a
    // configuration change the view model keeps its state, so the center is not reset. For bounds
    // 0,0,1080,2400 it passes 540,1200.
    if (lastNonConfigurationInstance == null) {
      val windowMetrics =
        WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds
      viewModel.onCreate(windowMetrics.centerX(), windowMetrics.centerY())
    }
  }

  companion object {
    private const val KEY_ISBN = "isbn"
    private const val KEY_MODE = "mode"

    /**
     * The ISBN goes in as its raw string value and the mode as a parcelable, which is how the
     * extras producer reads them back.
     */
    fun createIntent(context: Context, isbn: Isbn, mode: StickyEditMode): Intent =
      Intent(context, StickyEditActivity::class.java)
        .putExtras(bundleOf(KEY_ISBN to isbn.value, KEY_MODE to mode))
  }
}
