/*
 * Hosts the drug price from 2010 screen in a Hilt activity whose view model is built by an
 * assisted factory from intent extras. Callers start it with createIntent, which writes the
 * product key, line number and uid under the keys the factory reads back. In onCreate the activity
 * listens for navigation destinations from the view model and sets the Compose screen. It calls
 * viewModel.onCreate only on a fresh start, not after recreation.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.view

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
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel.TodayDrugTherapyDrugPriceFrom2010ViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel.TodayDrugTherapyDrugPriceFrom2010ViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TodayDrugTherapyDrugPriceFrom2010Activity :
    Hilt_TodayDrugTherapyDrugPriceFrom2010Activity() {

    /**
     * Hilt hands the creation callback the factory. Each extra goes through requireNotNull, so
     * launching without extras throws when the view model is first created.
     */
    private val viewModel: TodayDrugTherapyDrugPriceFrom2010ViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<TodayDrugTherapyDrugPriceFrom2010ViewModelFactory> { factory ->
                factory.create(
                    productKey = requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)),
                    lineNumber = requireNotNull(intent.extras?.getInt(KEY_LINE_NUMBER)),
                    uid = requireNotNull(intent.extras?.getString(KEY_UID)),
                )
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up for edge-to-edge before any content
        // is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Destination events are collected only while the activity is at least STARTED, and a
        // Finish destination closes the activity.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is TodayDrugTherapyDrugPriceFrom2010ViewModel.Destination.Finish -> finish()
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        setContent {
            TodayDrugTherapyDrugPriceFrom2010Screen(
                viewModel = viewModel,
            )
        }

        // A null bundle means a fresh start. After recreation the retained view model keeps its
        // state, so its onCreate is not called again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    companion object {

        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_LINE_NUMBER = "line_number"
        private const val KEY_UID = "uid"

        /**
         * Builds the launch intent, storing the product key's value as a string so the extras
         * producer can read it back with getString.
         */
        fun createIntent(
            context: Context,
            productKey: ProductKey,
            lineNumber: Int,
            uid: String,
        ): Intent {
            return Intent(context, TodayDrugTherapyDrugPriceFrom2010Activity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_PRODUCT_KEY to productKey.value,
                        KEY_LINE_NUMBER to lineNumber,
                        KEY_UID to uid,
                    ),
                )
            }
        }
    }
}
