/*
 * Shows a drug price screen built with Compose, and turns the view model's one-off navigation
 * events into Android UI. The view model is created through a Hilt factory, using the intent
 * extras that createIntent writes. The destination flow drives four picker dialogs, the memo
 * editor and finishing the activity, and each dialog choice is passed back to a matching view
 * model click handler. The view model's first-creation setup runs only when there is no saved
 * state, while onResume is forwarded on every resume.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import android.app.AlertDialog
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
import com.jalvovan.feature.product.todaydrugtherapy.R
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.AdoptDrugType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.Destination
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.DosageFormType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.GenericType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.ProductGroupType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TodayDrugTherapyDrugPriceFrom2013Activity : Hilt_TodayDrugTherapyDrugPriceFrom2013Activity() {

    companion object {
        private const val KEY_PRODUCT_KEY = "product_key"
        private const val KEY_LINE_NUMBER = "line_number"
        private const val KEY_UID = "uid"
        private const val KEY_KUID = "kuid"

        /**
         * Builds the launch intent; the bundle keys must match the ones the view model extras
         * producer reads. The product key is stored as its string value, and kuid may be stored as
         * null.
         */
        fun createIntent(
            context: Context,
            productKey: ProductKey,
            lineNumber: Int,
            uid: String,
            kuid: String?,
        ): Intent {
            return Intent(
                context,
                TodayDrugTherapyDrugPriceFrom2013Activity::class.java
            ).apply {
                putExtras(
                    bundleOf(
                        KEY_PRODUCT_KEY to productKey.value,
                        KEY_LINE_NUMBER to lineNumber,
                        KEY_UID to uid,
                        KEY_KUID to kuid,
                    )
                )
            }
        }
    }

    @Inject
    lateinit var memoEditNavigator: MemoEditNavigator

    /**
     * The factory reads the launch extras when the view model is first needed. requireNotNull
     * throws IllegalArgumentException if the extras, the product key or the uid are missing.
     * Bundle.getInt returns 0 when the line number key is absent, so lineNumber only fails when
     * the whole extras bundle is null. kUid stays optional.
     */
    private val viewModel: TodayDrugTherapyDrugPriceFrom2013ViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<TodayDrugTherapyDrugPriceFrom2013ViewModelFactory> { factory ->
                factory.create(
                    productKey = requireNotNull(intent.extras?.getString(KEY_PRODUCT_KEY)),
                    lineNumber = requireNotNull(intent.extras?.getInt(KEY_LINE_NUMBER)),
                    uid = requireNotNull(intent.extras?.getString(KEY_UID)),
                    kUid = intent.extras?.getString(KEY_KUID),
                )
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Collection is tied to the STARTED state, so events are handled only while the activity
        // is visible. The collector is restarted after each stop and start, and launchIn on
        // lifecycleScope cancels it when the activity is destroyed. It is set up before setContent
        // so that events sent during the first composition are collected.
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is Destination.SelectGeneric -> {
                        // Labels follow GenericType.entries order, so the tapped index can be
                        // mapped straight back with entries[which]. Reordering the enum without
                        // updating this mapping would change which label selects which type.
                        val items = GenericType.entries.map { type ->
                            when (type) {
                                GenericType.ALL -> getString(R.string.todaydrugtherapy_drug_price_footer_generic_type_all)
                                GenericType.BRAND_NAME -> getString(R.string.todaydrugtherapy_drug_price_footer_generic_type_brand_name)
                                GenericType.GENERIC -> getString(R.string.todaydrugtherapy_drug_price_footer_generic_type_generic)
                            }
                        }.toTypedArray()
                        AlertDialog.Builder(this)
                            .setTitle(R.string.todaydrugtherapy_drug_price_footer_generic_title)
                            .setItems(items) { _, which ->
                                viewModel.onClickGenericType(type = GenericType.entries[which])
                            }
                            .show()
                    }

                    is Destination.SelectProductGroup -> {
                        // A fixed "all" label is placed at index 0, ahead of the group names. So a
                        // tapped index of 0 means ProductGroupType.All, and any other index refers
                        // to productGroups[which - 1]. For example, which = 2 selects
                        // productGroups[1]. The lambda keeps using the destination that opened
                        // this dialog.
                        val items = (
                                listOf(getString(R.string.todaydrugtherapy_drug_price_footer_product_group_type_all)) +
                                        destination.productGroups.map { it.name }
                                ).toTypedArray()
                        AlertDialog.Builder(this)
                            .setTitle(R.string.todaydrugtherapy_drug_price_footer_product_group_title)
                            .setItems(items) { _, which ->
                                viewModel.onClickProductGroupType(
                                    type = if (which == 0) {
                                        // Index 0 is the prepended "all" entry, not a product
                                        // group.
                                        ProductGroupType.All
                                    } else {
                                        // Subtracts 1 to skip the "all" label at index 0.
                                        ProductGroupType.ProductGroup(destination.productGroups[which - 1])
                                    }
                                )
                            }
                            .show()
                    }

                    is Destination.SelectAdoptDrug -> {
                        // As with the generic picker, labels are built in AdoptDrugType.entries
                        // order, so the dialog index maps back to the enum by position.
                        val items = AdoptDrugType.entries.map { type ->
                            when (type) {
                                AdoptDrugType.ALL -> getString(R.string.todaydrugtherapy_drug_price_footer_adopt_drug_type_all)
                                AdoptDrugType.PLUS -> getString(R.string.todaydrugtherapy_drug_price_footer_adopt_drug_type_plus)
                                AdoptDrugType.MINUS -> getString(R.string.todaydrugtherapy_drug_price_footer_adopt_drug_type_minus)
                            }
                        }.toTypedArray()
                        AlertDialog.Builder(this)
                            .setTitle(R.string.todaydrugtherapy_drug_price_footer_adopt_drug_title)
                            .setItems(items) { _, which ->
                                viewModel.onClickAdoptDrugType(type = AdoptDrugType.entries[which])
                            }.show()
                    }

                    is Destination.SelectDosageForm -> {
                        // Four labels in DosageFormType.entries order, so indexes 0 to 3 map back
                        // to the enum in that same order.
                        val items = DosageFormType.entries.map { type ->
                            when (type) {
                                DosageFormType.ALL -> getString(R.string.todaydrugtherapy_drug_price_footer_dosage_form_type_all)
                                DosageFormType.INTERNAL_USE -> getString(R.string.todaydrugtherapy_drug_price_footer_dosage_form_type_internal_use)
                                DosageFormType.INJECTABLE -> getString(R.string.todaydrugtherapy_drug_price_footer_dosage_form_type_injectable)
                                DosageFormType.TOPICAL -> getString(R.string.todaydrugtherapy_drug_price_footer_dosage_form_type_topical)
                            }
                        }.toTypedArray()
                        AlertDialog.Builder(this)
                            .setTitle(R.string.todaydrugtherapy_drug_price_footer_dosage_form_title)
                            .setItems(items) { _, which ->
                                viewModel.onClickDosageFormType(type = DosageFormType.entries[which])
                            }
                            .show()
                    }

                    is Destination.MemoEdit -> {
                        // Opens the memo editor for the row named in the event, with the link
                        // hidden. Its values come from the event, not from this activity's intent.
                        memoEditNavigator.navigate(
                            context = this,
                            productKey = destination.productKey,
                            lineNumber = destination.lineNumber,
                            uid = destination.uid,
                            isLinkVisible = false,
                        )
                    }

                    Destination.Finish -> {
                        // Closes the screen when the view model sends the Finish event.
                        finish()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // The Compose screen gets the same view model instance that sends the destination events
        // above.
        setContent { TodayDrugTherapyDrugPriceFrom2013Screen(viewModel) }

        // Runs the view model's start-up work only on first creation. After a configuration
        // change, the view model survives and savedInstanceState is non-null, so the work is not
        // repeated.
        if (savedInstanceState == null) {
            viewModel.onCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the first one and the return from the memo editor, so
        // the view model can refresh its data there.
        viewModel.onResume()
    }
}
