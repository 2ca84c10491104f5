/*
 * Loads one folder's contents, lets the user reorder them and turns taps into navigation events.
 * onCreate fills the state with the folder name and its non-hidden contents; until it finishes,
 * the title is null and the list is empty, so taps do nothing. Reordering changes the shown list
 * first and then saves the move. Tap results go out through the destination flow.
 */
package com.jalvovan.feature.home.foldercontents.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ProductKeyBase
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.ProductRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ホーム画面＞フォルダ＞中身のViewModel
 */
class HomeFolderContentsViewModel @AssistedInject constructor(
    private val ebookRepository: EbookRepository,
    private val productRepository: ProductRepository,
    @Assisted folderId: Int,
) : ViewModel() {
    /**
     * Ebook contents pick a viewer by their type, calculator keys open the calculator, and other
     * contents need a valid license.
     */
    sealed interface Destination {
        data object Finish : Destination

        /** [Content]の1つ内の1つの電子書籍 */
        data class EbookImage(val productKey: ProductKey) : Destination

        /** [Content]の1つ内の1つの電子書籍 */
        data class EbookPdf(val productKey: ProductKey) : Destination

        /** [Content]の1つ内の1つのアプリ・カード */
        data class ApplicationBook(val content: Content) : Destination

        /** [Content]の1つ内の1つの付録電卓 */
        data class Calculator(val productKey: ProductKeyBase.Calculator) : Destination

        /** ライセンスが無効 */
        data object Version : Destination
    }

    data class UiState(
        val title: String? = null,
        val contents: List<Content> = emptyList(),
    )

    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector has received the
     * value; with no collector, the event is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    /**
     * The assisted integer becomes a string-backed id, so 12 becomes FolderId("12").
     */
    private val folderId = FolderId(folderId.toString())

    /** エントリーポイント */
    fun onCreate() = viewModelScope.launch {
        try {
            val folder = productRepository.getFolder(folderId)
            val hiddenProductKeys = productRepository.getHiddenProductKeys()
            // Hidden contents are removed before they reach the state, so they can be neither
            // tapped nor moved.
            val contents = productRepository.getFolderContents(folderId)
                .filter { it.productKey !in hiddenProductKeys }
            _state.update {
                it.copy(
                    title = folder?.name,
                    contents = contents,
                )
            }
        } catch (e: Exception) {
            // On any failure the earlier state stays as it was.
            Timber.e(e)
        }
    }

    /** 「＜戻る」タップ */
    fun onClickBack() = viewModelScope.launch {
        _destination.emit(Destination.Finish)
    }

    /** コンテンツの並び替え */
    fun onMoveContent(from: Int, to: Int) = viewModelScope.launch {
        // Moving to the same index changes nothing and is not saved.
        if (from == to) return@launch

        try {
            val contents = _state.value.contents.toMutableList()
            // From [A, B, C], moving 0 to 2 removes A to leave [B, C], then inserts it at 2 to
            // give [B, C, A]; a bad index throws here, before any state change or save.
            contents.add(to, contents.removeAt(from))
            _state.update { it.copy(contents = contents) }
            productRepository.updateFolderContentsOrder(folderId, from, to)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /** タップ */
    fun onClickContent(productKey: ProductKey) = viewModelScope.launch {
        // A key not in the current list is ignored.
        val content = _state.value.contents.firstOrNull { it.productKey == productKey } ?: return@launch
        if (productKey.isEbook) {
            // The ISBN is built from the product key's value, and the ebook check runs before the
            // calculator and license checks.
            val ebookType = ebookRepository.getEbookType(Isbn(productKey.value))
            _destination.emit(
                when (ebookType) {
                    EbookType.PDF -> Destination.EbookPdf(productKey)
                    EbookType.IMAGE -> Destination.EbookImage(productKey)
                },
            )
            return@launch
        }

        val productKeyBaseCalculator = productKey.toCalculator()
        if (productKeyBaseCalculator != null) {
            // 付録電卓
            _destination.emit(Destination.Calculator(productKeyBaseCalculator))
            return@launch
        }

        // The license is checked only for contents that are neither ebooks nor calculators.
        if (!productRepository.isLicenseValid(productKey)) {
            _destination.emit(Destination.Version)
        } else {
            _destination.emit(Destination.ApplicationBook(content))
        }
    }
}
