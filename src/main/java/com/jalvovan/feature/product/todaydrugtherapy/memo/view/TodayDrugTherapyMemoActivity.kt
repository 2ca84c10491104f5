/*
 * Displays one memo of a drug-therapy product in a Compose screen and handles the view model's
 * navigation events. A caller builds the launch intent with createIntent, which stores the product
 * key, line number and uid as extras. Those extras are read back when the view model is first
 * created through its assisted factory. In onCreate the activity subscribes to the view model's
 * destination flow before setting the screen content. Each resume is forwarded to the view model.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel.TodayDrugTherapyMemoViewModel
import com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel.TodayDrugTherapyMemoViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TodayDrugTherapyMemoActivity : Hilt_TodayDrugTherapyMemoActivity() {

    companion object {

        /**
         * Extra keys written by createIntent and read back in the view model producer below.
         */
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_LINE_NUMBER = "line_number"
        private const val KEY_UID = "uid"

        /**
         * Only the product key's string value is stored, because the view model factory takes the
         * key as a String.
         */
        fun createIntent(
            context: Context,
            productKey: ProductKey,
            lineNumber: Int,
            uid: String
        ): Intent = Intent(context, TodayDrugTherapyMemoActivity::class.java).apply {
            putExtras(
                bundleOf(
                    KEY_PRODUCT_KEY to productKey.value,
                    KEY_LINE_NUMBER to lineNumber,
                    KEY_UID to uid
                )
            )
        }
    }

    @Inject
    lateinit var memoEditNavigator: MemoEditNavigator
    /**
     * The extras producer runs when the view model is first created, and the intent values are
     * read at that point. If the product key or uid is missing, requireNotNull throws. An absent
     * line number makes getInt return 0, so that check only fails when the intent has no extras at
     * all.
     */
    private val viewModel: TodayDrugTherapyMemoViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<TodayDrugTherapyMemoViewModelFactory> { factory ->
                factory.create(
                    productKey = requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)),
                    lineNumber = requireNotNull(intent.extras?.getInt(KEY_LINE_NUMBER)),
                    uid = requireNotNull(intent.extras?.getString(KEY_UID))
                )
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so the window is configured before any
        // content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Navigation events are collected only while the activity is at least started. The
        // collection ends when the lifecycle scope is cancelled.
        viewModel
            .destination
            .onEach { destination ->
                when (destination) {
                    is TodayDrugTherapyMemoViewModel.Destination.Finish -> {
                        finish()
                    }

                    is TodayDrugTherapyMemoViewModel.Destination.MemoEdit -> {
                        // Opens the edit screen with the product key, uid and line number carried
                        // by the event, and keeps its link hidden.
                        memoEditNavigator.navigate(
                            context = this@TodayDrugTherapyMemoActivity,
                            productKey = destination.productKey,
                            uid = destination.uid,
                            lineNumber = destination.lineNumber,
                            isLinkVisible = false
                        )
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        // The screen receives the same view model instance whose destinations are observed above.
        setContent {
            TodayDrugTherapyMemoScreen(viewModel = viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including when the user returns from the memo edit screen.
        viewModel.onResume()
    }
}
