/*
 * A screen model for one generic-drug entry identified by uid. onCreate loads the drug into
 * UiState and records a history entry, and onResume and every filter change run search, which
 * replaces the listed sections. UiState is exposed as a StateFlow, while navigation and errors go
 * out as one-shot events on two SharedFlows. The three filter selections live in UiState; their
 * ALL value becomes null when passed to the repository, and the other values map to the same-named
 * domain values. Bookmark, memo and adopt-drug actions write through the repositories and log
 * failures with Timber instead of surfacing them.
 */
package com.jalvovan.feature.product.genericco.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.book.AppBookId
import com.jalvovan.domain.data.product.genericco.GenericcoDrug
import com.jalvovan.domain.data.product.genericco.GenericcoProduct
import com.jalvovan.domain.data.product.genericco.GenericcoSection
import com.jalvovan.domain.repository.GenericcoRepository
import com.jalvovan.domain.repository.MemoRepository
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
 * The uid comes through assisted injection, so each instance serves exactly one drug and every
 * repository call below uses that same uid.
 */
class GenericcoViewModel @AssistedInject constructor(
    private val genericcorepository: GenericcoRepository,
    private val memoRepository: MemoRepository,
    private val todoRepository: TodoRepository,
    @Assisted private val uid: String,
) : ViewModel() {

    /**
     * drug stays null until onCreate's lookup returns a value, and sections stay empty until a
     * search succeeds; all three filters start at ALL and the list starts in DRUG_PRICE mode.
     */
    data class UiState(
        val drug: GenericcoDrug? = null,
        val listType: ListType = ListType.DRUG_PRICE,
        val adoptDrugType: AdoptDrugType = AdoptDrugType.ALL,
        val genericType: GenericType = GenericType.ALL,
        val dosageFormType: DosageFormType = DosageFormType.ALL,
        val sections: List<GenericcoSection> = emptyList(),
    )

    /**
     * Only onClickRefresh changes this mode and nothing in this class filters by it, so it affects
     * presentation alone.
     */
    enum class ListType {
        DRUG_PRICE,
        PERCENTAGE,
        MEMO,
    }

    /**
     * These three filter enums are UI-side choices; search converts each one to its domain
     * counterpart or to null for ALL.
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

    enum class DosageFormType {
        ALL,
        INTERNAL_USE,
        INJECTABLE,
        TOPICAL,
    }

    enum class EditType {
        BOOKMARK,
        MEMO,
    }

    sealed interface Destination {
        data object Finish : Destination

        data class SelectEdit(
            val hasBookmark: Boolean,
            val hasMemo: Boolean,
        ) : Destination

        data class MemoEdit(
            val productKey: ProductKey,
            val uid: String,
            val lineNumber: Int,
        ) : Destination

        data object SelectAdoptDrug : Destination

        data object SelectGeneric : Destination

        data object SelectDosageForm : Destination

        data class App(
            val productKey: ProductKey,
            val content: Content,
            val displayIndex: DisplayIndex,
        ) : Destination
    }

    sealed interface Error {
        data object TodayDrugTherapyNotInstalled : Error

        data object DataNotIncludedInTodayDrugTherapy : Error
    }

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    /**
     * With no replay or buffer configured, an event emitted while no collector is subscribed is
     * dropped instead of being kept for later.
     */
    private val _destination: MutableSharedFlow<Destination> = MutableSharedFlow()
    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    private val _error: MutableSharedFlow<Error> = MutableSharedFlow()
    val error: Flow<Error>
        get() = _error.asSharedFlow()

    /**
     * A null drug is stored as-is, and the history entry is then written with a null title.
     */
    fun onCreate(): Job = viewModelScope.launch {
        val drug = genericcorepository.getDrug(uid = uid)
        _state.update { it.copy(drug = drug) }
        todoRepository.updateHistory(ProductKey.genericco, uid, pageAnchor = null, title = drug?.name)
    }

    /**
     * This re-runs the search with the filter values currently held in state, so each resume
     * replaces sections with fresh repository results.
     */
    fun onResume(): Job = viewModelScope.launch {
        search(
            uid = uid,
            adoptDrugType = state.value.adoptDrugType,
            genericType = state.value.genericType,
            dosageFormType = state.value.dosageFormType,
        )
    }

    fun onClickBack(): Job = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    /**
     * If either lookup throws, the error is only logged and no SelectEdit is emitted.
     */
    fun onClickEdit(): Job = viewModelScope.launch {
        try {
            val hasBookmark = todoRepository.getBookmarks(ProductKey.genericco, uid = uid).isNotEmpty()
            val hasMemo = memoRepository.getMemo(AppBookId.Genericco, uid) != null
            _destination.emit(Destination.SelectEdit(hasBookmark, hasMemo))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickBookmark(): Job = viewModelScope.launch {
        try {
            // This toggles the bookmark. If any bookmark exists for this uid, all of them are
            // deleted; otherwise one is added, titled with the drug name (empty while the drug is
            // not loaded, since the stored title is never null).
            if (todoRepository.getBookmarks(ProductKey.genericco, uid).isEmpty()) {
                todoRepository.updateBookmark(ProductKey.genericco, uid, anchor = null, title = state.value.drug?.name ?: "")
            } else {
                todoRepository.deleteBookmarks(ProductKey.genericco, uid)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickMemo(): Job = viewModelScope.launch {
        // The memo editor opens only when the drug has loaded and has a lineNumber; otherwise the
        // tap does nothing.
        val drug = state.value.drug ?: return@launch
        val lineNumber = drug.lineNumber ?: return@launch
        _destination.emit(Destination.MemoEdit(ProductKey.genericco, uid, lineNumber))
    }

    // Cycles through the list display modes.
    fun onClickRefresh() {
        _state.update {
            it.copy(
                listType = when (state.value.listType) {
                    ListType.DRUG_PRICE -> ListType.PERCENTAGE
                    ListType.PERCENTAGE -> ListType.MEMO
                    ListType.MEMO -> ListType.DRUG_PRICE
                },
            )
        }
    }

    /**
     * Every product equal to the argument, by data-class equality and in any section, has its flag
     * flipped in state. The argument keeps the pre-toggle value, so the repository receives the
     * new value. For example, an unchecked product (false) becomes true in state and is saved with
     * isCheck true. A product without a processing code is toggled in memory only.
     */
    fun onClickCheckbox(product: GenericcoProduct): Job = viewModelScope.launch {
        _state.update {
            it.copy(
                sections = it.sections.map { section ->
                    section.copy(
                        products = section.products.map { p ->
                            if (p == product) {
                                p.copy(isAdoptDrug = p.isAdoptDrug.not())
                            } else {
                                p
                            }
                        },
                    )
                },
            )
        }
        product.receiptElectronicProcessingCode?.let { code ->
            todoRepository.updateAdoptDrug(code, isCheck = !product.isAdoptDrug)
        }
    }

    fun onClickListMemo(product: GenericcoProduct): Job = viewModelScope.launch {
        // Unlike onClickMemo, this memo is keyed by adoptDrugMemo and the processing code's value
        // instead of genericco and uid, and it needs both that code and a lineNumber.
        val receiptElectronicProcessingCode = product.receiptElectronicProcessingCode ?: return@launch
        val lineNumber = product.lineNumber ?: return@launch
        _destination.emit(Destination.MemoEdit(ProductKey.adoptDrugMemo, receiptElectronicProcessingCode.value, lineNumber))
    }

    fun onClickListItem(product: GenericcoProduct): Job = viewModelScope.launch {
        try {
            // A missing content or a content without a productKey is treated the same way, as the
            // reference not being installed.
            val content = todoRepository.getLatestTodayDrugTherapy()
            val productKey = content?.productKey
            if (content == null || productKey == null) {
                _error.emit(Error.TodayDrugTherapyNotInstalled)
                return@launch
            }
            // The lookup uses the product's kUid; a null index means the installed reference lacks
            // this product, which becomes a DataNotIncludedInTodayDrugTherapy error.
            val displayIndex = todoRepository.getDisplayIndex(productKey, isTodayDrugTherapy = true, kuid = product.kUid, pageAnchor = null)
            if (displayIndex != null) {
                _destination.emit(Destination.App(productKey, content, displayIndex))
            } else {
                _error.emit(Error.DataNotIncludedInTodayDrugTherapy)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickAdoptDrug(): Job = viewModelScope.launch {
        _destination.emit(Destination.SelectAdoptDrug)
    }

    /**
     * The new type is stored first and then passed to search directly, while the other two filters
     * are read from state.
     */
    fun onClickAdoptDrugType(type: AdoptDrugType): Job = viewModelScope.launch {
        _state.update { it.copy(adoptDrugType = type) }
        search(
            uid = uid,
            adoptDrugType = type,
            genericType = state.value.genericType,
            dosageFormType = state.value.dosageFormType,
        )
    }

    fun onClickGeneric(): Job = viewModelScope.launch {
        _destination.emit(Destination.SelectGeneric)
    }

    fun onClickGenericType(type: GenericType): Job = viewModelScope.launch {
        _state.update { it.copy(genericType = type) }
        search(
            uid = uid,
            adoptDrugType = state.value.adoptDrugType,
            genericType = type,
            dosageFormType = state.value.dosageFormType,
        )
    }

    fun onClickDosageForm(): Job = viewModelScope.launch {
        _destination.emit(Destination.SelectDosageForm)
    }

    fun onClickDosageFormType(type: DosageFormType): Job = viewModelScope.launch {
        _state.update { it.copy(dosageFormType = type) }
        search(
            uid = uid,
            adoptDrugType = state.value.adoptDrugType,
            genericType = state.value.genericType,
            dosageFormType = type,
        )
    }

    /**
     * Filter values map one to one; for example PLUS, ALL and TOPICAL become domain PLUS, null and
     * domain TOPICAL. If the search throws, the error is logged and the previous sections stay on
     * screen.
     */
    private suspend fun search(
        uid: String,
        adoptDrugType: AdoptDrugType,
        genericType: GenericType,
        dosageFormType: DosageFormType,
    ) {
        try {
            val sections = genericcorepository.search(
                uid = uid,
                adoptDrugType = when (adoptDrugType) {
                    AdoptDrugType.ALL -> null
                    AdoptDrugType.PLUS -> com.jalvovan.domain.data.AdoptDrugType.PLUS
                    AdoptDrugType.MINUS -> com.jalvovan.domain.data.AdoptDrugType.MINUS
                },
                genericType = when (genericType) {
                    GenericType.ALL -> null
                    GenericType.BRAND_NAME -> com.jalvovan.domain.data.GenericType.BRAND_NAME
                    GenericType.GENERIC -> com.jalvovan.domain.data.GenericType.GENERIC
                },
                dosageFormType = when (dosageFormType) {
                    DosageFormType.ALL -> null
                    DosageFormType.INTERNAL_USE -> com.jalvovan.domain.data.DosageFormType.INTERNAL_USE
                    DosageFormType.INJECTABLE -> com.jalvovan.domain.data.DosageFormType.INJECTABLE
                    DosageFormType.TOPICAL -> com.jalvovan.domain.data.DosageFormType.TOPICAL
                },
            )
            // Sections are replaced wholesale, so adopt-drug flags toggled in memory give way to
            // whatever the repository now returns.
            _state.update { it.copy(sections = sections) }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
