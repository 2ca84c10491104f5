/*
 * Backs a screen that lists drug price sections, filtered by adoption, generic, dosage form and
 * product group. onCreate fills the title and subtitle. onResume loads the product groups once,
 * resolves the starting product group from kUid and runs the first search. Each filter picker has
 * two handlers: one emits a navigation event to open the picker, and the other stores the picked
 * value and searches again. Screen data lives in one StateFlow, and one-shot navigation goes
 * through a SharedFlow; the adoption, generic and dosage handlers do nothing until onResume has
 * set productGroupType.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Item
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyDrugPriceFrom2013Section
import com.jalvovan.domain.data.product.todaydrugtherapy.TodayDrugTherapyProductGroup
import com.jalvovan.domain.repository.TodayDrugTherapyRepository
import com.jalvovan.domain.repository.TodoRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * The repositories are injected, and the four assisted values come from the caller. The string
 * productKey is wrapped into a ProductKey, and kUid only picks the product group selected on first
 * resume.
 */
class TodayDrugTherapyDrugPriceFrom2013ViewModel @AssistedInject constructor(
    private val todayDrugTherapyRepository: TodayDrugTherapyRepository,
    private val todoRepository: TodoRepository,
    @param:Assisted("productKey") productKey: String,
    @param:Assisted private val lineNumber: Int,
    @param:Assisted("uid") private val uid: String,
    @param:Assisted("kUid") private val kUid: String?,
) : ViewModel() {
    /**
     * Every change goes through update, which copies the current UiState, so fields the handler
     * does not touch are kept.
     */
    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> get() = _state.asStateFlow()

    /**
     * No replay or buffer is given, so an event emitted while nothing collects is dropped, and
     * emit suspends until active collectors take it.
     */
    private val _destination: MutableSharedFlow<Destination> = MutableSharedFlow()
    val destination: Flow<Destination> get() = _destination.asSharedFlow()

    /**
     * In this initializer, productKey refers to the String constructor parameter, which this
     * property then shadows everywhere else in the class.
     */
    private val productKey = ProductKey(productKey)
    /**
     * Empty means not loaded yet. An empty repository result also stays empty, so it is fetched
     * again on every resume.
     */
    private var productGroups: List<TodayDrugTherapyProductGroup> = listOf()

    fun onCreate() = viewModelScope.launch {
        try {
            // A missing content or display index leaves an empty title or subtitle instead of
            // failing.
            val content = todoRepository.getContent(productKey)
            val displayIndex = todoRepository.getDisplayIndex(productKey, lineNumber)
            _state.update {
                it.copy(
                    title = content?.name ?: "",
                    subtitle = displayIndex?.kanji ?: "",
                )
            }
        } catch (e: Exception) {
            // On failure the title and subtitle keep their defaults, which are empty strings.
            Timber.e(e)
        }
    }

    fun onResume() = viewModelScope.launch {
        try {
            // Loaded at most once per ViewModel while non-empty, so a resume after returning from
            // a picker reuses the cached list.
            if (productGroups.isEmpty()) {
                productGroups = todayDrugTherapyRepository.getProductGroups(productKey, uid)
            }

            // A group the user already picked survives resumes. On first resume, the first group
            // whose kUid equals the assisted kUid is used; if none matches, All is used.
            val productGroupType = _state.value.productGroupType ?: (
                    productGroups.firstOrNull { it.kUid == kUid }
                        ?.let { ProductGroupType.ProductGroup(it) } ?: ProductGroupType.All
                    )

            val sections = search(
                productKey,
                uid,
                _state.value.adoptDrugType,
                _state.value.genericType,
                _state.value.dosageFormType,
                productGroupType,
            )
            // productGroupType and sections are set together, so the filter handlers, which
            // require a non-null productGroupType, work only after this succeeds.
            _state.update {
                it.copy(
                    productGroupType = productGroupType,
                    sections = sections,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    // 価格・割合・メモの順に表示を切り替える
    fun onClickRefresh() {
        // Cycles DRUG_PRICE → PERCENTAGE → MEMO → DRUG_PRICE; for example, three clicks return to
        // DRUG_PRICE.
        _state.update {
            it.copy(
                listType = when (_state.value.listType) {
                    ListType.DRUG_PRICE -> ListType.PERCENTAGE
                    ListType.PERCENTAGE -> ListType.MEMO
                    ListType.MEMO -> ListType.DRUG_PRICE
                },
            )
        }
    }

    /**
     * The screen is updated first, then the new value is stored. Both use the clicked item's old
     * isAdoptDrug, so an item showing false becomes true on screen and true is passed to the
     * repository.
     */
    fun onClickCheckbox(
        item: TodayDrugTherapyDrugPriceFrom2013Item,
    ) = viewModelScope.launch {
        // Matching is by receipt code, not by identity, so every item with that code in any
        // section is flipped.
        with(_state) {
            // 画面上での採用チェックを変更
            update {
                it.copy(
                    sections = it.sections.map { section ->
                        section.copy(
                            items = section.items.map { item2 ->
                                if (item2.receiptElectronicProcessingCode == item.receiptElectronicProcessingCode) {
                                    item2.copy(isAdoptDrug = !item2.isAdoptDrug)
                                } else {
                                    item2
                                }
                            },
                        )
                    },
                )
            }
        }
        // 採用状態の記録を変更
        item.receiptElectronicProcessingCode?.apply {
            // Runs only for a non-null code, with this bound to that code.
            todoRepository.updateAdoptDrug(this, !item.isAdoptDrug)
        }
    }

    fun onClickMemo(item: TodayDrugTherapyDrugPriceFrom2013Item) = viewModelScope.launch {
        // An item without a code opens no memo editor, and its code value becomes the memo's uid.
        val uid = item.receiptElectronicProcessingCode ?: return@launch
        _destination.emit(
            Destination.MemoEdit(
                productKey = ProductKey.adoptDrugMemo,
                uid = uid.value,
                lineNumber = lineNumber,
            ),
        )
    }

    fun onClickAdoptDrug() = viewModelScope.launch {
        _destination.emit(Destination.SelectAdoptDrug)
    }

    fun onClickAdoptDrugType(
        type: AdoptDrugType,
    ) = viewModelScope.launch {
        // Before onResume has set the product group, the choice is ignored and the stored filter
        // stays unchanged.
        val productGroupType = _state.value.productGroupType ?: return@launch
        try {
            // The new filter is stored before searching, so the picker value shows even if the
            // search throws and the sections stay stale.
            _state.update { it.copy(adoptDrugType = type) }
            val sections = search(
                productKey,
                uid,
                type,
                _state.value.genericType,
                _state.value.dosageFormType,
                productGroupType,
            )
            _state.update { it.copy(sections = sections) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickGeneric() = viewModelScope.launch {
        _destination.emit(Destination.SelectGeneric)
    }

    fun onClickGenericType(
        type: GenericType,
    ) = viewModelScope.launch {
        // Same guard as the adoption filter: nothing changes until a product group is resolved.
        val productGroupType = _state.value.productGroupType ?: return@launch
        try {
            _state.update { it.copy(genericType = type) }
            val sections = search(
                productKey,
                uid,
                _state.value.adoptDrugType,
                type,
                _state.value.dosageFormType,
                productGroupType,
            )
            _state.update { it.copy(sections = sections) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickDosageForm() = viewModelScope.launch {
        _destination.emit(Destination.SelectDosageForm)
    }

    fun onClickDosageFormType(
        type: DosageFormType,
    ) = viewModelScope.launch {
        // Same guard: the dosage choice is dropped while productGroupType is still null.
        val productGroupType = _state.value.productGroupType ?: return@launch
        try {
            _state.update { it.copy(dosageFormType = type) }
            val sections = search(
                productKey,
                uid,
                _state.value.adoptDrugType,
                _state.value.genericType,
                type,
                productGroupType,
            )
            _state.update { it.copy(sections = sections) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickProductGroup() = viewModelScope.launch {
        // With no loaded groups there is nothing to pick from, so no navigation happens.
        if (productGroups.isEmpty()) return@launch
        _destination.emit(
            Destination.SelectProductGroup(
                productGroups = productGroups,
            ),
        )
    }

    fun onClickProductGroupType(
        type: ProductGroupType,
    ) = viewModelScope.launch {
        try {
            // Unlike the other filter handlers, this one has no null guard, because it supplies
            // the product group itself.
            _state.update { it.copy(productGroupType = type) }
            val sections = search(
                productKey,
                uid,
                _state.value.adoptDrugType,
                _state.value.genericType,
                _state.value.dosageFormType,
                type,
            )
            _state.update { it.copy(sections = sections) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // 画面用の絞り込み条件をドメインの型に変換して検索する（ALLは絞り込みなし）
    private suspend fun search(
        productKey: ProductKey,
        uid: String,
        adoptDrugType: AdoptDrugType,
        genericType: GenericType,
        dosageFormType: DosageFormType,
        productGroupType: ProductGroupType,
    ): List<TodayDrugTherapyDrugPriceFrom2013Section> {
        // Each screen enum maps one-to-one onto the domain enum of the same name; ALL maps to
        // null.
        val adoptDrugType = when (adoptDrugType) {
            AdoptDrugType.ALL -> null
            AdoptDrugType.PLUS -> com.jalvovan.domain.data.AdoptDrugType.PLUS
            AdoptDrugType.MINUS -> com.jalvovan.domain.data.AdoptDrugType.MINUS
        }
        val genericType = when (genericType) {
            GenericType.ALL -> null
            GenericType.BRAND_NAME -> com.jalvovan.domain.data.GenericType.BRAND_NAME
            GenericType.GENERIC -> com.jalvovan.domain.data.GenericType.GENERIC
        }
        val dosageFormType = when (dosageFormType) {
            DosageFormType.ALL -> null
            DosageFormType.INTERNAL_USE -> com.jalvovan.domain.data.DosageFormType.INTERNAL_USE
            DosageFormType.INJECTABLE -> com.jalvovan.domain.data.DosageFormType.INJECTABLE
            DosageFormType.TOPICAL -> com.jalvovan.domain.data.DosageFormType.TOPICAL
        }
        // For kuid, All maps to null and a specific group passes its own kUid.
        return todayDrugTherapyRepository.get2013DrugPriceSections(
            productKey = productKey,
            uid = uid,
            adoptDrugType = adoptDrugType,
            genericType = genericType,
            dosageFormType = dosageFormType,
            kuid = when (productGroupType) {
                is ProductGroupType.All -> null
                is ProductGroupType.ProductGroup -> productGroupType.productGroup.kUid
            },
        )
    }

    /**
     * A null productGroupType means the starting group has not been resolved yet; onResume
     * replaces it with All or a specific group.
     */
    data class UiState(
        val title: String = "",
        val subtitle: String = "",
        val listType: ListType = ListType.DRUG_PRICE,
        val adoptDrugType: AdoptDrugType = AdoptDrugType.ALL,
        val genericType: GenericType = GenericType.ALL,
        val dosageFormType: DosageFormType = DosageFormType.ALL,
        val productGroupType: ProductGroupType? = null,
        val sections: List<TodayDrugTherapyDrugPriceFrom2013Section> = emptyList(),
    )

    /**
     * Selects which value the list shows. The cycling order comes from onClickRefresh, not from
     * the order declared here.
     */
    enum class ListType {
        DRUG_PRICE,
        PERCENTAGE,
        MEMO,
    }

    /**
     * Only PLUS and MINUS narrow the search; ALL matches every item.
     */
    enum class AdoptDrugType {
        ALL,
        PLUS,
        MINUS,
    }

    enum class GenericType {
        ALL,
        BRAND_NAME,
        GENERIC,
    }

    /**
     * Only a non-ALL value narrows the search.
     */
    enum class DosageFormType {
        ALL,
        INTERNAL_USE,
        INJECTABLE,
        TOPICAL,
    }

    /**
     * All searches without a group filter. ProductGroup carries the chosen group, and search uses
     * its kUid.
     */
    sealed interface ProductGroupType {
        data object All : ProductGroupType
        data class ProductGroup(
            val productGroup: TodayDrugTherapyProductGroup,
        ) : ProductGroupType
    }

    /**
     * One-shot navigation requests, emitted on destination and never stored in UiState.
     */
    sealed interface Destination {
        data object Finish : Destination

        data object SelectAdoptDrug : Destination

        data object SelectGeneric : Destination

        data object SelectDosageForm : Destination

        /**
         * Carries the cached groups so the picker needs no repository call.
         */
        data class SelectProductGroup(
            val productGroups: List<TodayDrugTherapyProductGroup>,
        ) : Destination

        /**
         * The memo editor gets ProductKey.adoptDrugMemo, the item's receipt code as uid and this
         * screen's lineNumber.
         */
        data class MemoEdit(
            val productKey: ProductKey,
            val uid: String,
            val lineNumber: Int,
        ) : Destination
    }
}
