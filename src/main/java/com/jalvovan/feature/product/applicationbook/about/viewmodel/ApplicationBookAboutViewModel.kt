package com.jalvovan.feature.product.applicationbook.about.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.product.applicationbook.ApplicationBookAboutItem
import com.jalvovan.domain.repository.ApplicationBookRepository
import com.jalvovan.domain.repository.TodoRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ApplicationBookAboutViewModel @AssistedInject constructor(
    private val applicationBookRepository: ApplicationBookRepository,
    private val todoRepository: TodoRepository,
    @Assisted("productKey") productKey: String,
    @Assisted("subtitle") private val subtitle: String?,
    @Assisted private val aboutDepth: Int
) : ViewModel() {

    private val _state: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * This property shadows the raw constructor string, so every repository call and destination
     * gets the wrapped ProductKey.
     */
    private val productKey = ProductKey(productKey)

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost rather than
     * delivered later.
     */
    private val _destination: MutableSharedFlow<Destination> = MutableSharedFlow()

    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    // Listeners.
    fun onCreate() = viewModelScope.launch {
        try {
            // The title is read before the items, so if either call throws, the state keeps its
            // defaults. A null content leaves the title null.
            val title = todoRepository.getContent(productKey)
            val items = applicationBookRepository.getAboutItems(productKey, aboutDepth)
            _state.update {
                it.copy(
                    title = title?.name,
                    subtitle = subtitle,
                    items = items
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickAdoptDrugImport(item: ApplicationBookAboutItem.AdoptDrugImport) =
        viewModelScope.launch {
            _destination.emit(
                Destination.Import(
                    productKey,
                    title = item.title ?: "",
                    item.text,
                    isAdoptDrug = true
                )
            )
        }

    fun onClickCategory(item: ApplicationBookAboutItem.Category) = viewModelScope.launch {
        try {
            // The result is copied into a mutable set so the repository's value is not changed in
            // place, and adding an existing key has no effect. For example, clicking an item with
            // the flag false adds the key, and the item then shows true.
            val bootCategoryApps = todoRepository.getBootCategoryApps().toMutableSet()

            if (!item.shouldShowCategoriesOnLaunch) {
                bootCategoryApps.add(productKey)
            } else {
                bootCategoryApps.remove(productKey)
            }

            todoRepository.setBootCategoryApps(bootCategoryApps)

            _state.update { state ->
                state.copy(items = state.items.map {
                    // The clicked item is matched by equality with its state at click time. If
                    // state has changed since then, nothing flips even though the setting was
                    // already stored, and equal duplicates would all flip.
                    if (it is ApplicationBookAboutItem.Category && it == item) {
                        it.copy(shouldShowCategoriesOnLaunch = !item.shouldShowCategoriesOnLaunch)
                    } else {
                        it
                    }
                })
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickDrugIncremental(item: ApplicationBookAboutItem.DrugIncremental) =
        viewModelScope.launch {
            try {
                // The stored value is the negation of the flag on the clicked item, not of the
                // value currently held in state.
                todoRepository.setIsIncrementalSearchOn(
                    !item.isIncrementalSearchEnabled,
                    productKey
                )

                _state.update { state ->
                    state.copy(items = state.items.map {
                        if (it is ApplicationBookAboutItem.DrugIncremental && it == item) {
                            it.copy(isIncrementalSearchEnabled = !item.isIncrementalSearchEnabled)
                        } else {
                            it
                        }
                    })
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    fun onClickHtml(item: ApplicationBookAboutItem.Html) =
        viewModelScope.launch {
            // An Html item without a URL emits nothing.
            val uri = item.url ?: return@launch
            _destination.emit(
                Destination.Web(
                    _state.value.title,
                    subtitle = item.title,
                    uri
                )
            )
        }

    fun onClickImport(item: ApplicationBookAboutItem.Import) =
        viewModelScope.launch {
            // A null title becomes an empty string. isAdoptDrug is false here, which is the only
            // difference from onClickAdoptDrugImport.
            _destination.emit(Destination.Import(productKey, title = item.title ?: "", item.text, isAdoptDrug = false))
        }

    fun onClickIncremental(item: ApplicationBookAboutItem.Incremental) =
        viewModelScope.launch {
            try {
                todoRepository.setIsIncrementalSearchOn(
                    !item.isIncrementalSearchEnabled,
                    productKey
                )

                _state.update { state ->
                    state.copy(items = state.items.map {
                        if (it is ApplicationBookAboutItem.Incremental && it == item) {
                            it.copy(isIncrementalSearchEnabled = !item.isIncrementalSearchEnabled)
                        } else {
                            it
                        }
                    })
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

    /**
     * The child screen uses the list's title as its subtitle and loads items one level deeper, so
     * depth 1 opens depth 2.
     */
    fun onClickList(item: ApplicationBookAboutItem.List) = viewModelScope.launch {
        _destination.emit(
            Destination.About(
                productKey,
                item.title,
                aboutDepth = aboutDepth + 1
            )
        )
    }

    /**
     * This only asks for confirmation; nothing is reset until onClickResetOk.
     */
    fun onClickReset() = viewModelScope.launch {
        _destination.emit(Destination.ResetConfirm)
    }

    /**
     * ResetFinish is emitted only after the reset succeeds. A failure is logged and produces no
     * event.
     */
    fun onClickResetOk() = viewModelScope.launch {
        try {
            todoRepository.resetResponseAnswer(productKey)
            _destination.emit(Destination.ResetFinish)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun onClickVersion(item: ApplicationBookAboutItem.Version) =
        viewModelScope.launch {
            _destination.emit(Destination.Version(productKey, item.fileName))
        }

    /**
     * Navigation events passed through destination, each consumed once by its collector.
     */
    sealed interface Destination {


        data class Version(
            val productKey: ProductKey,
            val fileName: String?
        ) : Destination


        data class About(
            val productKey: ProductKey,
            val subtitle: String?,
            val aboutDepth: Int,
        ) : Destination

        /**
         * url is never null here because onClickHtml returns before emitting when the item has no
         * URL.
         */
        data class Web(val title: String?, val subtitle: String?, val url: Uri) : Destination

        data object ResetConfirm : Destination

        data object ResetFinish : Destination


        data class Import(
            val productKey: ProductKey,
            val title: String,
            val importString: String?,
            val isAdoptDrug: Boolean
        ) : Destination
    }

    /**
     * Holds the defaults, with no title and an empty item list, until onCreate succeeds.
     */
    data class UiState(
        val title: String? = null,
        val subtitle: String? = null,
        val items: List<ApplicationBookAboutItem> = listOf()
    )

    companion object {
        const val DEFAULT_ABOUT_DEPTH = 1
    }
}
