/*
 * Renders a drug price list screen with a top bar, a scrolling list split into sections, and a
 * footer of four filter buttons. The first overload collects the view model's UiState and passes
 * it on, with a method reference for each action, to the second overload. That overload draws only
 * from the given state and callbacks. Each entry in state.sections becomes a header followed by
 * its item rows, and the footer labels come from the current filter values in the same state. Taps
 * go back to the view model through the callbacks, and the screen keeps no remembered state of its
 * own.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Item
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.ext.compose.item
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.todaydrugtherapy.R
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.AdoptDrugType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.DosageFormType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.GenericType
import com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel.ProductGroupType

/**
 * Wires the view model into the stateless overload below. Each callback is a bound method
 * reference, so a tap calls straight into the matching view model method.
 */
@Composable
fun TodayDrugTherapyDrugPriceFrom2013Screen(
    viewModel: TodayDrugTherapyDrugPriceFrom2013ViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // resumes collecting when it returns. Reading through the delegate means each new UiState
    // recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Every action the screen offers is forwarded here. A callback added to the stateless overload
    // must also be wired at this call, or the code will not compile.
    TodayDrugTherapyDrugPriceFrom2013Screen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickRefresh = viewModel::onClickRefresh,
        onClickCheckbox = viewModel::onClickCheckbox,
        onClickMemo = viewModel::onClickMemo,
        onClickAdoptDrug = viewModel::onClickAdoptDrug,
        onClickGeneric = viewModel::onClickGeneric,
        onClickDosageForm = viewModel::onClickDosageForm,
        onClickProductGroup = viewModel::onClickProductGroup,
    )
}

/**
 * Stateless overload that reads everything from its parameters, so it can be driven by a
 * hand-built UiState. Row callbacks receive the tapped item. The four footer callbacks take no
 * argument, so the view model must decide what to do from its own state.
 */
@Composable
fun TodayDrugTherapyDrugPriceFrom2013Screen(
    state: TodayDrugTherapyDrugPriceFrom2013ViewModel.UiState,
    onClickBack: () -> Unit,
    onClickRefresh: () -> Unit,
    onClickCheckbox: (TodayDrugTherapyDrugPriceFrom2013Item) -> Unit,
    onClickMemo: (TodayDrugTherapyDrugPriceFrom2013Item) -> Unit,
    onClickAdoptDrug: () -> Unit,
    onClickGeneric: () -> Unit,
    onClickDosageForm: () -> Unit,
    onClickProductGroup: () -> Unit,
) {
    // Everything below is drawn inside AppTheme, and the colors and text styles are read through
    // MaterialTheme lookups.
    AppTheme {
        // The Scaffold reserves room for the top bar and passes it as padding. That padding is
        // applied to the content Column so that neither the list nor the footer draws under the
        // bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            // The first title line shows state.title unchanged.
                            Text(
                                text = state.title,
                                style = MaterialTheme.textStyles.smallBold,
                                color = MaterialTheme.colors.textInverse,
                            )
                            // The subtitle is not shown as is. It is passed as a format argument
                            // to a string resource, so the resource decides the text around it.
                            Text(
                                text = stringResource(
                                    R.string.todaydrugtherapy_drug_price_subtitle,
                                    state.subtitle,
                                ),
                                style = MaterialTheme.textStyles.medium,
                                color = MaterialTheme.colors.textInverse,
                            )
                        }
                    },
                    modifier = Modifier.shadow(elevation = 4.dp),
                    navigationIcon = {
                        IconButton(
                            onClick = onClickBack,
                            content = `ComposableSingletons$TodayDrugTherapyDrugPriceFrom2013ScreenKt`.backIcon,
                        )
                    },
                    actions = {
                        IconButton(
                            onClick = onClickRefresh,
                            content = `ComposableSingletons$TodayDrugTherapyDrugPriceFrom2013ScreenKt`.refreshIcon,
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colors.backgroundAccent)
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary,
            content = { padding ->
                Column(Modifier.padding(padding)) {
                    // weight(1f) gives the list the height left over after the footer Row is
                    // measured. This keeps the footer at the bottom while the list scrolls above
                    // it. Without the weight, the list could take the full height and push the
                    // footer off screen.
                    LazyColumn(modifier = Modifier
                        .fillMaxWidth()
                        .weight(
                            weight = 1f,
                        )) {
                        // Sections are emitted in state order, each as one header entry and then
                        // one row per item. The header is emitted without any check, so a section
                        // with an empty items list still shows its header.
                        state.sections.forEach { section ->
                            item(
                                type = ItemType.Header(
                                    kId = section.kId,
                                    standardName = section.standardName
                                ),
                            ) {
                                // The header displays only standardName. kId is used only to build
                                // the header's list entry type.
                                TodayDrugTherapyDrugPriceFrom2013SectionHeader(
                                    standardName = section.standardName,
                                )
                            }
                            // Both lambdas build a fresh ItemType.Item from the section's kId and
                            // standardName plus the item, then read key or contentType from it.
                            // LazyColumn requires keys to be unique across all entries, headers
                            // included, and a repeated key throws at runtime. ItemType therefore
                            // has to produce a distinct key for every header and row, including an
                            // item that appears in two sections.
                            items(
                                items = section.items,
                                key = {
                                    ItemType.Item(
                                        kId = section.kId,
                                        standardName = section.standardName,
                                        item = it,
                                    ).key
                                },
                                contentType = {
                                    ItemType.Item(
                                        kId = section.kId,
                                        standardName = section.standardName,
                                        item = it,
                                    ).contentType
                                }
                            ) {
                                // The row gets the list type from the same state snapshot as
                                // the list.
                                TodayDrugTherapyDrugPriceFrom2013ItemRow(
                                    item = it,
                                    listType = state.listType,
                                    onClickCheckbox = { onClickCheckbox(it) },
                                    onClickMemo = { onClickMemo(it) },
                                )
                            }
                        }
                    }

                    // Four buttons share the row, each with weight 1f, so each takes a quarter of
                    // the width. Each has a 48dp minimum height, a rectangular shape and no
                    // content padding, so they sit flush against one another.
                    Row(Modifier.fillMaxWidth()) {
                        // Adopt-drug filter button. The tap goes to onClickAdoptDrug, and its
                        // label reflects state.adoptDrugType.
                        Button(
                            onClick = onClickAdoptDrug,
                            modifier = Modifier
                                .heightIn(min = 48.dp)
                                .weight(
                                    weight = 1f,
                                ),
                            shape = RectangleShape,
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colors.backgroundBottomBar,
                                contentColor = MaterialTheme.colors.textInverse,
                            ),
                            contentPadding = PaddingValues(),
                        ) {
                            // ALL shows the plain title, while PLUS and MINUS show their own
                            // labels. The when is an expression over an enum, so it must cover
                            // every constant, and a new AdoptDrugType will not compile until it
                            // gets a label here. Labels longer than two lines are cut off with an
                            // ellipsis.
                            Text(
                                text = stringResource(
                                    id = when (state.adoptDrugType) {
                                        AdoptDrugType.ALL -> R.string.todaydrugtherapy_drug_price_footer_adopt_drug_title
                                        AdoptDrugType.PLUS -> R.string.todaydrugtherapy_drug_price_footer_adopt_drug_type_plus
                                        AdoptDrugType.MINUS -> R.string.todaydrugtherapy_drug_price_footer_adopt_drug_type_minus
                                    }
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.textStyles.medium,
                            )
                        }
                        // Generic filter button, built like the adopt-drug button but calling
                        // onClickGeneric.
                        Button(
                            onClick = onClickGeneric,
                            modifier = Modifier
                                .heightIn(min = 48.dp)
                                .weight(
                                    weight = 1f,
                                ),
                            shape = RectangleShape,
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colors.backgroundBottomBar,
                                contentColor = MaterialTheme.colors.textInverse,
                            ),
                            contentPadding = PaddingValues(),
                        ) {
                            // Label from state.genericType. ALL shows the title, and BRAND_NAME
                            // and GENERIC show their own labels. The when is exhaustive in the
                            // same way as the adopt-drug label.
                            Text(
                                text = stringResource(
                                    id = when (state.genericType) {
                                        GenericType.ALL -> R.string.todaydrugtherapy_drug_price_footer_generic_title
                                        GenericType.BRAND_NAME -> R.string.todaydrugtherapy_drug_price_footer_generic_type_brand_name
                                        GenericType.GENERIC -> R.string.todaydrugtherapy_drug_price_footer_generic_type_generic
                                    }
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.textStyles.medium,
                            )
                        }
                        // Dosage form filter button, built the same way but calling
                        // onClickDosageForm.
                        Button(
                            onClick = onClickDosageForm,
                            modifier = Modifier
                                .heightIn(min = 48.dp)
                                .weight(
                                    weight = 1f,
                                ),
                            shape = RectangleShape,
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colors.backgroundBottomBar,
                                contentColor = MaterialTheme.colors.textInverse,
                            ),
                            contentPadding = PaddingValues(),
                        ) {
                            // Label from state.dosageFormType, covering four cases: ALL shows the
                            // title, and INTERNAL_USE, INJECTABLE and TOPICAL each show their own
                            // label.
                            Text(
                                text = stringResource(
                                    id = when (state.dosageFormType) {
                                        DosageFormType.ALL -> R.string.todaydrugtherapy_drug_price_footer_dosage_form_title
                                        DosageFormType.INTERNAL_USE -> R.string.todaydrugtherapy_drug_price_footer_dosage_form_type_internal_use
                                        DosageFormType.INJECTABLE -> R.string.todaydrugtherapy_drug_price_footer_dosage_form_type_injectable
                                        DosageFormType.TOPICAL -> R.string.todaydrugtherapy_drug_price_footer_dosage_form_type_topical
                                    }
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.textStyles.medium,
                            )
                        }
                        // Product group filter button, built the same way but calling
                        // onClickProductGroup.
                        Button(
                            onClick = onClickProductGroup,
                            modifier = Modifier
                                .heightIn(min = 48.dp)
                                .weight(
                                    weight = 1f,
                                ),
                            shape = RectangleShape,
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colors.backgroundBottomBar,
                                contentColor = MaterialTheme.colors.textInverse,
                            ),
                            contentPadding = PaddingValues(),
                        ) {
                            // Unlike the other three buttons, this label can come from data.
                            // state.productGroupType is nullable, and null is treated the same as
                            // All, both showing the fixed title. For a ProductGroup the group's
                            // name is shown, and an empty string is used when the name is null. In
                            // that case the button shows no text but can still be tapped.
                            Text(
                                text = when (val productGroupType = state.productGroupType) {
                                    // Covering null together with All keeps the when exhaustive
                                    // without a separate null check before it.
                                    null, ProductGroupType.All -> stringResource(
                                        id = R.string.todaydrugtherapy_drug_price_footer_product_group_title
                                    )
                                    is ProductGroupType.ProductGroup -> productGroupType.productGroup.name ?: ""
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.textStyles.medium,
                            )
                        }
                    }
                }
            }
        )
    }
}
