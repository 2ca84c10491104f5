/*
 * Builds its view model from three intent extras, shows the Compose screen, and turns the view
 * model's destination events into navigation or finishing. Destinations go to the injected
 * application-book or memo-edit navigator. The view model's onCreate runs only on a fresh start,
 * while its onResume runs on every resume. createIntent packs the extras under the same keys read
 * here.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel.SameEffectDrugForPorphyrizationInformationViewModel
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel.SameEffectDrugForPorphyrizationInformationViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SameEffectDrugForPorphyrizationInformationActivity :
    Hilt_SameEffectDrugForPorphyrizationInformationActivity() {

    /**
     * The Hilt factory gets the product key, line number and word from the extras. getInt returns
     * 0 rather than null for an absent key, so requireNotNull on it fails only when the extras
     * bundle itself is missing.
     */
    private val viewModel: SameEffectDrugForPorphyrizationInformationViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<SameEffectDrugForPorphyrizationInformationViewModelFactory> { factory ->
                factory.create(
                    requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)),
                    requireNotNull(intent.extras?.getInt(KEY_LINE_NUMBER)),
                    requireNotNull(intent.extras?.getString(KEY_WORD))
                )
            }
        }
    )

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var memoEditNavigator: MemoEditNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set before super.onCreate and setContent, so the window is configured
        // before any content is drawn.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // flowWithLifecycle stops collecting below STARTED and restarts on return, so navigation
        // is never triggered while the activity is stopped.
        viewModel.destination.onEach { destination ->
            when (destination) {
                is SameEffectDrugForPorphyrizationInformationViewModel.Destination.App -> applicationBookNavigator.navigate(
                    context = this,
                    displayIndex = destination.displayIndex,
                    productKey = destination.productKey
                )

                is SameEffectDrugForPorphyrizationInformationViewModel.Destination.Finish ->
                    finish()

                is SameEffectDrugForPorphyrizationInformationViewModel.Destination.MemoEdit -> memoEditNavigator.navigate(
                    context = this,
                    productKey = destination.productKey,
                    uid = destination.uid,
                    lineNumber = destination.lineNumber,
                    isLinkVisible = false
                )
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(lifecycleScope)
        setContent {
            SameEffectDrugForPorphyrizationInformationScreen(viewModel)
        }
        // A recreated activity keeps the same view model, so the initial call is not repeated
        // after a configuration change.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from the memo editor or the
        // application book screen.
        viewModel.onResume()
    }

    companion object {

        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_LINE_NUMBER = "line_number"
        private const val KEY_WORD = "word"

        /**
         * The keys and types written here must match what the view model producer reads.
         * productKey is stored as its raw string value.
         */
        fun createIntent(context: Context, productKey: ProductKey, lineNumber: Int, word: String): Intent = Intent(
            context,
            SameEffectDrugForPorphyrizationInformationActivity::class.java
        ).apply {
            val bundle = bundleOf(
                KEY_PRODUCT_KEY to productKey.value,
                KEY_LINE_NUMBER to lineNumber,
                KEY_WORD to word
            )
            putExtras(bundle)
        }
    }
}
