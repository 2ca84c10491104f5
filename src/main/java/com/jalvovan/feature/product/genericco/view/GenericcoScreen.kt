/*
 * Shows the generic-product screen for one drug: a top bar with the drug name and back, edit and
 * refresh actions, a scrolling list grouped into sections with one header per section and one row
 * per product, and a footer of three filter buttons. The first overload collects the view model's
 * state and passes it, with a method reference for each event, to the second overload, which only
 * reads that state and forwards clicks. Nothing here changes state. A click calls into the view
 * model, which must publish a new UiState for the screen to recompose with different content.
 */
package com.jalvovan.feature.product.genericco.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.jalvovan.domain.data.product.genericco.GenericcoProduct
import com.jalvovan.feature.common.ext.compose.item
import com.jalvovan.feature.common.ext.compose.itemsIndexed
import com.jalvovan.feature.common.ext.compose.textStyles
import com.jalvovan.feature.common.ext.compose.colors
import com.jalvovan.feature.common.theme.AppTheme
import com.jalvovan.feature.product.genericco.R
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel

/**
 * Entry overload for production use. It holds no state of its own and only wires the view model's
 * state and handlers into the stateless overload below.
 */
@Composable
fun GenericcoScreen(
    viewModel: GenericcoViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Without
    // an initial value it needs a StateFlow, so the screen always has a current UiState to draw,
    // and each new value recomposes through the delegate.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The stateless overload gets only the state and plain function values, so it can be driven
    // without a view model, for example in a preview or test, and still draw the same layout.
    GenericcoScreen(
        state = state,
        onClickBack = viewModel::onClickBack,
        onClickEdit = viewModel::onClickEdit,
        onClickRefresh = viewModel::onClickRefresh,
        onClickCheckbox = viewModel::onClickCheckbox,
        onClickListMemo = viewModel::onClickListMemo,
        onClickListItem = viewModel::onClickListItem,
        onClickAdoptDrug = viewModel::onClickAdoptDrug,
        onClickGeneric = viewModel::onClickGeneric,
        onClickDosageForm = viewModel::onClickDosageForm,
    )
}

/**
 * Stateless overload that draws everything from state and reports each user action through the
 * matching callback. The three product callbacks receive the product the user touched, and all
 * other callbacks take no arguments.
 */
@Composable
fun GenericcoScreen(
    state: GenericcoViewModel.UiState,
    onClickBack: () -> Unit,
    onClickEdit: () -> Unit,
    onClickRefresh: () -> Unit,
    onClickCheckbox: (GenericcoProduct) -> Unit,
    onClickListMemo: (GenericcoProduct) -> Unit,
    onClickListItem: (GenericcoProduct) -> Unit,
    onClickAdoptDrug: () -> Unit,
    onClickGeneric: () -> Unit,
    onClickDosageForm: () -> Unit,
) {
    // AppTheme wraps the whole screen so that MaterialTheme.colors and MaterialTheme.textStyles
    // used below resolve to the app's theme values.
    AppTheme {
        // Scaffold passes the space taken by the top bar as the content lambda's padding. Applying
        // it to the Column keeps the first list item from being drawn under the bar.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title is two stacked lines: a fixed screen title first, then the
                            // current drug's name.
                            Text(
                                text = stringResource(R.string.genericco_title),
                                color = MaterialTheme.colors.textInverse,
                                style = MaterialTheme.textStyles.smallBold,
                            )

                            // When state.drug is null the subtitle shows empty text rather than
                            // being removed from the Column.
                            Text(
                                text = state.drug?.name ?: "",
                                color = MaterialTheme.colors.textInverse,
                                style = MaterialTheme.textStyles.medium
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onClickBack,
                            content = `ComposableSingletons$GenericcoScreenKt`.backIcon,
                        )
                    },
                    actions = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Edit and refresh only forward the click. Whatever they change
                            // reaches this screen later through state.
                            IconButton(
                                onClick = onClickEdit,
                                content = `ComposableSingletons$GenericcoScreenKt`.editIcon,
                            )
                            IconButton(
                                onClick = onClickRefresh,
                                content = `ComposableSingletons$GenericcoScreenKt`.refreshIcon,
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colors.backgroundAccent,
                    ),
                    modifier = Modifier
                        .shadow(4.dp),
                )
            },
            containerColor = MaterialTheme.colors.backgroundPrimary,
            content = { padding ->
                Column(
                    modifier = Modifier.padding(padding),
                ) {
                    // Inside a Column, weighted children are measured after unweighted ones.
                    // weight(1f) therefore gives the list only the height left over after the
                    // footer row, which keeps the footer pinned at the bottom while the list
                    // scrolls above it.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        content = {
                            state.sections.forEachIndexed { sectionIndex, section ->
                                item(
                                    type = ItemType.Header(sectionIndex, section.standardName)
                                ) {
                                    // Each section emits its header item before its product rows.
                                    // The header type carries sectionIndex as well as
                                    // standardName, so two sections both named "A" yield Header(0,
                                    // "A") and Header(1, "A") rather than a clash. Rows follow the
                                    // same scheme: the third product of the second section gets
                                    // Item(1, 2, product).
                                    GenericcoSectionHeader(
                                        standardName = section.standardName,
                                    )
                                }

                                // key and content type of each row are both derived from its item type
                                itemsIndexed(
                                    items = section.products,
                                    type = { index, it -> ItemType.Item(sectionIndex, index, it) },
                                ) { _, it ->
                                    // The row gets the list type plus callbacks bound to the
                                    // product, so each event names the product it came from. Row
                                    // keys come from the item type and must stay unique across all
                                    // sections, because LazyColumn rejects duplicate keys.
                                    GenericcoProductRow(
                                        product = it,
                                        listType = state.listType,
                                        onClickList = GenericcoListItemClick(onClickListItem, it),
                                        onClickCheckbox = GenericcoCheckboxClick(onClickCheckbox, it),
                                        onClickMemo = GenericcoListMemoClick(onClickListMemo, it),
                                    )
                                }
                            }
                        },
                    )

                    // Footer of three filter buttons. Each button has weight(1f), so each gets one
                    // third of the width, and heightIn keeps every button at least 48dp tall.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The button only reports the click. Its label follows
                        // state.adoptDrugType, so the label changes only after the view model
                        // publishes a new value.
                        Button(
                            shape = RectangleShape,
                            onClick = onClickAdoptDrug,
                            modifier = Modifier
                                .heightIn(min = 48.dp)
                                .weight(1f),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colors.backgroundBottomBar,
                                contentColor = MaterialTheme.colors.textInverse
                            ),
                            content = {
                                 Text(
                                     text = stringResource(
                                         when (state.adoptDrugType) {
                                             // ALL shows the plain footer title, marking the
                                             // filter as unset, while the other two values show
                                             // their own label. The when has no else branch, so
                                             // adding an AdoptDrugType constant stops compilation
                                             // here until it gets a string.
                                             GenericcoViewModel.AdoptDrugType.ALL -> R.string.genericco_footer_adopt_drug_title
                                             GenericcoViewModel.AdoptDrugType.PLUS -> R.string.genericco_footer_adopt_drug_type_plus
                                             GenericcoViewModel.AdoptDrugType.MINUS -> R.string.genericco_footer_adopt_drug_type_minus
                                         }
                                     ),
                                     style = MaterialTheme.textStyles.medium
                                 )
                            },
                        )
                        // Same pattern as the first button, driven by state.genericType and
                        // reporting clicks through onClickGeneric.
                        Button(
                            shape = RectangleShape,
                            onClick = onClickGeneric,
                            modifier = Modifier
                                .heightIn(min = 48.dp)
                                .weight(1f),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colors.backgroundBottomBar,
                                contentColor = MaterialTheme.colors.textInverse
                            ),
                            content = {
                                Text(
                                    text = stringResource(
                                        when (state.genericType) {
                                            // ALL falls back to the footer title, as in the other
                                            // two buttons. Because the when must be exhaustive,
                                            // any new GenericType constant needs a string mapped
                                            // here.
                                            GenericcoViewModel.GenericType.ALL -> R.string.genericco_footer_generic_title
                                            GenericcoViewModel.GenericType.BRAND_NAME -> R.string.genericco_footer_generic_type_brand_name
                                            GenericcoViewModel.GenericType.GENERIC -> R.string.genericco_footer_generic_type_generic
                                        }
                                    ),
                                    style = MaterialTheme.textStyles.medium
                                )
                            },
                        )
                        // Same pattern again, driven by state.dosageFormType and reporting clicks
                        // through onClickDosageForm.
                        Button(
                            shape = RectangleShape,
                            onClick = onClickDosageForm,
                            modifier = Modifier
                                .heightIn(min = 48.dp)
                                .weight(1f),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = MaterialTheme.colors.backgroundBottomBar,
                                contentColor = MaterialTheme.colors.textInverse
                            ),
                            content = {
                                Text(
                                    text = stringResource(
                                        when (state.dosageFormType) {
                                            // Four cases: ALL shows the footer title and each of
                                            // the other three shows its own label. A
                                            // DosageFormType constant added without a mapping here
                                            // fails to compile.
                                            GenericcoViewModel.DosageFormType.ALL -> R.string.genericco_footer_dosage_form_title
                                            GenericcoViewModel.DosageFormType.INTERNAL_USE -> R.string.genericco_footer_dosage_form_type_internal_use
                                            GenericcoViewModel.DosageFormType.INJECTABLE -> R.string.genericco_footer_dosage_form_type_injectable
                                            GenericcoViewModel.DosageFormType.TOPICAL -> R.string.genericco_footer_dosage_form_type_topical
                                        }
                                    ),
                                    style = MaterialTheme.textStyles.medium
                                )
                            },
                        )
                    }
                }
            },
        )
    }
}
