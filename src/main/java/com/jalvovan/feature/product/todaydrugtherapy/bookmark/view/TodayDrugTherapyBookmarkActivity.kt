/*
 * Hosts the bookmark screen for one product line. createIntent packs the product key, line number
 * and uid into extras that the assisted Hilt factory reads back. onCreate closes the activity on
 * Finish destinations, sets the Compose content, and starts the view model on first creation.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.view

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
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel.TodayDrugTherapyBookmarkViewModel
import com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel.TodayDrugTherapyBookmarkViewModelFactory

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TodayDrugTherapyBookmarkActivity : Hilt_TodayDrugTherapyBookmarkActivity() {
    companion object {

        /**
         * These keys are written by createIntent and read in the view model factory callback, so
         * both must match.
         */
        private const val KEY_PRODUCT_KEY: String = "product_key"
        private const val KEY_LINE_NUMBER: String = "line_number"
        private const val KEY_UID: String = "uid"

        /**
         * 画面遷移のインテントを生成します。
         *
         * @param[context] コンテキスト
         * @param[productKey] key: 商品キー
         * @param[lineNumber] key: 行番号
         * @param[uid] key: UID
         */
        fun createIntent(
            context: Context,
            productKey: ProductKey,
            lineNumber: Int,
            uid: String,
        ): Intent = Intent(context, TodayDrugTherapyBookmarkActivity::class.java).apply {
            // ProductKey travels as its string value, read back with getString.
            putExtras(
                bundleOf(
                    KEY_PRODUCT_KEY to productKey.value,
                    KEY_LINE_NUMBER to lineNumber,
                    KEY_UID to uid,
                ),
            )
        }
    }

    /**
     * The creation callback hands the intent's extras to the assisted factory when the view model
     * is first made; a missing extras bundle or string makes requireNotNull throw
     * IllegalArgumentException.
     */
    private val viewModel: TodayDrugTherapyBookmarkViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<TodayDrugTherapyBookmarkViewModelFactory> {
                it.create(
                    productKey = requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)),
                    lineNumber = requireNotNull(intent.extras?.getInt(KEY_LINE_NUMBER)),
                    uid = requireNotNull(intent.extras?.getString(KEY_UID)),
                )
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Collected only while at least STARTED, so a Finish destination closes the activity only
        // while it is visible.
        viewModel
            .destination
            .onEach { destination ->
                when (destination) {
                    is TodayDrugTherapyBookmarkViewModel.Destination.Finish -> {
                        finish()
                    }
                }
            }
            .flowWithLifecycle(
                lifecycle = lifecycle,
                minActiveState = Lifecycle.State.STARTED,
            )
            .launchIn(lifecycleScope)

        setContent {
            TodayDrugTherapyBookmarkScreen(viewModel)
        }

        // savedInstanceState is non-null on recreation, so a rotation, which keeps the view model,
        // does not start it again.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }
}
