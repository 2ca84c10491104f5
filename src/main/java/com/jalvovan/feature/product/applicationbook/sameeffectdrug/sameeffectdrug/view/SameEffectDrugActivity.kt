/*
 * Shows the same effect drug screen for a product key, generic id and int read from the launching
 * intent, which are handed through a Hilt creation callback to the assisted factory that builds
 * the view model. The activity then collects the view model's destination and error flows, turning
 * each destination into a navigator call or finish() and each error into a short toast. It also
 * forwards its own creation and resume to the view model. Callers build the launching intent with
 * createIntent, which writes the keys read back here.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.jalvovan.domain.data.GenericId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.product.applicationbook.R
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel.SameEffectDrugViewModel
import com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel.SameEffectDrugViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class SameEffectDrugActivity : Hilt_SameEffectDrugActivity() {

    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    @Inject
    lateinit var memoEditNavigator: MemoEditNavigator

    /**
     * Created lazily on first access; the extras producer registers a callback through which Hilt
     * calls the assisted factory. requireNotNull throws when the extras or either string is
     * absent, while Bundle.getInt returns 0 for a missing key, so that check fails only when there
     * are no extras at all.
     */
    private val viewModel: SameEffectDrugViewModel by viewModels(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback { factory: SameEffectDrugViewModelFactory ->
            factory.create(
                productKey = requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)),
                genericId = requireNotNull(intent.extras?.getString(KEY_GENERIC_ID)),
                lineNumber = requireNotNull(intent.extras?.getInt(KEY_LINE_NUMBER)),
            )
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is set to draw behind the system bars before
        // any content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Begin: Observe view model flows
        viewModel.destination
            .onEach {
                // Handled only while the activity is at least STARTED, since flowWithLifecycle
                // below stops collecting when it falls under that state and resumes on return, so
                // navigation never starts from a stopped activity.
                when (it) {
                    is SameEffectDrugViewModel.Destination.ApplicationBook -> {
                        applicationBookNavigator.navigate(
                            context = this,
                            productKey = it.productKey,
                            displayIndex = it.displayIndex,
                            content = it.content,
                        )
                    }

                    is SameEffectDrugViewModel.Destination.MemoEdit -> {
                        // The memo editor is opened with its link hidden every time it is reached
                        // from here.
                        memoEditNavigator.navigate(
                            context = this,
                            productKey = it.productKey,
                            uid = it.uid,
                            lineNumber = it.lineNumber,
                            isLinkVisible = false,
                        )
                    }

                    is SameEffectDrugViewModel.Destination.Finish -> finish()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        viewModel.error
            .onEach {
                // Each error kind maps to one fixed message shown as a short toast, collected
                // under the same STARTED rule as destinations.
                when (it) {
                    is SameEffectDrugViewModel.Error.DataNotIncludedInTodayDrugTherapy -> {
                        Toast.makeText(
                            this,
                            R.string.application_book_same_effect_drug_error_data_not_included_in_today_drug_therapy,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }

                    is SameEffectDrugViewModel.Error.TodayDrugTherapyNotInstalled -> {
                        Toast.makeText(
                            this,
                            R.string.application_book_same_effect_drug_error_today_drug_therapy_not_installed,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        // End

        setContent {
            SameEffectDrugScreen(viewModel = viewModel)
        }

        // A null bundle means a fresh start, so onCreate is not repeated when the activity is
        // recreated from saved state, for example after a rotation that keeps the same view model.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, including the first one right after onCreate.
        viewModel.onResume()
    }

    companion object {
        // region Intent keys
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_GENERIC_ID = "generic_id"
        private const val KEY_LINE_NUMBER = "line_number"
        // endregion

        fun createIntent(context: Context, productKey: ProductKey, genericId: GenericId, lineNumber: Int): Intent {
            // Stores the raw values of the wrapper types under the same keys the view model
            // producer reads, so renaming a key means changing both places.
            return Intent(context, SameEffectDrugActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_PRODUCT_KEY to productKey.value,
                        KEY_GENERIC_ID to genericId.value,
                        KEY_LINE_NUMBER to lineNumber,
                    ),
                )
            }
        }
    }
}
