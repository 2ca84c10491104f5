/*
 * Backs the bookshelf tab by holding a UiState in a StateFlow and sending one-shot navigation and
 * error events through two SharedFlows. Three coroutines started in init keep the shown books
 * current. Repository update signals trigger a full reload, download progress re-derives each
 * item's status in place, and download errors go to ErrorCollector. UI callbacks usually log an
 * event, read state.value, call repositories and then write the result back with _state.update.
 * Every rebuilt book list pairs each book with the current downloadProgress snapshot through
 * getDownloadStatus. onCreate restores the saved display mode and folder, and onResume syncs with
 * the server and reloads.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.Progress
import com.jalvovan.domain.data.book.AppBook
import com.jalvovan.domain.data.book.Book
import com.jalvovan.domain.data.book.BookDownloadStatus
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.Ebook
import com.jalvovan.domain.data.book.Isbn
import com.jalvovan.domain.data.bookshelf.BookDisplayMode
import com.jalvovan.domain.data.product.ebook.EbookType
import com.jalvovan.domain.eop.BookStatus
import com.jalvovan.domain.eop.logger.BookshelfEopLogger
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.FolderRepository
import com.jalvovan.domain.repository.LicenseRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.utility.Watch
import com.jalvovan.feature.common.data.FolderEditMode
import com.jalvovan.feature.tab.bookshelf.bookshelf.data.BookItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies every repository, the event logger and Watch, whose now value is the time passed
 * to the license and trial checks in onClickDownloadedBook.
 */
@HiltViewModel
class BookshelfTabViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val authRepository: AuthRepository,
    internal val bookRepository: BookRepository,
    private val ebookRepository: EbookRepository,
    internal val folderRepository: FolderRepository,
    private val licenseRepository: LicenseRepository,
    private val todoRepository: TodoRepository,
    private val bookshelfEopLogger: BookshelfEopLogger,
    private val watch: Watch,
) : ViewModel() {
    /**
     * All writes go through update, which applies each copy atomically; books fetched before the
     * update are folded in as they were read.
     */
    internal val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is lost rather than replayed later.
     */
    private val _destination = MutableSharedFlow<Destination>()
    val destination: Flow<Destination> = _destination.asSharedFlow()

    /**
     * Holds the same no-replay rule as _destination, so an error emitted while the screen is not
     * collecting is dropped.
     */
    internal val _error = MutableSharedFlow<Error>()
    val error: Flow<Error> = _error.asSharedFlow()

    init {
        // book, license が更新された場合に反映させる
        viewModelScope.launch {
            // Each signal is mapped to Unit so the three flows can be merged. Any one of them
            // causes a full reload using the folder and filter in force at that moment.
            merge(
                bookRepository.purchasedBooksUpdated.map { },
                bookRepository.downloadFinished.map { },
                licenseRepository.licensesUpdated.map { },
            ).collect {
                // The try is inside collect, so a failed reload only shows a snackbar and the next
                // signal is still handled.
                try {
                    val books = getBooks(
                        selectedFolder = state.value.selectedFolder,
                        isNotDownloadedOnly = state.value.isNotDownloadedOnly,
                    )
                    // downloadProgress maps a book id to its Progress. Its current value is read
                    // once, so books absent from it get Downloaded or NotDownloaded from
                    // isInstalled.
                    val progresses = bookRepository.downloadProgress.value
                    _state.update { s ->
                        s.copy(
                            bookItems = books.map { book ->
                                BookItem(
                                    book = book,
                                    downloadStatus = getDownloadStatus(book, progresses[book.id]),
                                )
                            }
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    _error.emit(Error.Snackbar(e))
                }
            }
        }

        // download error を通知する。
        viewModelScope.launch {
            // Unauthorized logs out, an exceeded device limit shows its alert, and any other error
            // becomes a snackbar.
            bookRepository.downloadError.collect(ErrorCollector(this@BookshelfTabViewModel))
        }

        // download progress が更新された場合に state を更新する。
        viewModelScope.launch {
            // Only the items already listed are updated, and no books are fetched. isInstalled
            // therefore comes from the held book, and a finished download shows as Downloaded only
            // once the downloadFinished reload replaces that book.
            bookRepository.downloadProgress.collect { progresses ->
                _state.update { s ->
                    s.copy(
                        bookItems = s.bookItems.map { item ->
                            item.copy(
                                downloadStatus = getDownloadStatus(item.book, progresses[item.book.id])
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * A missing saved mode falls back to LIST, and a null folder id means all books. Books are not
     * loaded here; the onResume reload uses the restored folder.
     */
    fun onCreate() = viewModelScope.launch {
        try {
            val displayMode = appRepository.getBookshelfBookDisplayMode() ?: BookDisplayMode.LIST
            val selectedFolder = appRepository.getBookshelfSelectedFolderId()
            _state.update { s ->
                s.copy(selectedFolder = selectedFolder, bookDisplayMode = displayMode)
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    /**
     * The sync and the reload run as two independent coroutines. If the sync emits
     * purchasedBooksUpdated or licensesUpdated, the init collector reloads once more.
     */
    fun onResume() {
        bookshelfEopLogger.pageview()
        // 購入情報、ライセンス情報を同期する
        viewModelScope.launch {
            try {
                bookRepository.syncPurchasedBooks()
                // Licenses are synced only after purchases succeed, so a failed purchase sync
                // skips the license sync too.
                licenseRepository.syncLicenses()
            } catch (e: AppException.Api.Unauthorized) {
                // Unauthorized ends the session through logout. Any other sync error is only
                // logged, so the user sees nothing.
                Timber.e(e)
                logout(e)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // フォルダと本の一覧を更新する
        viewModelScope.launch {
            try {
                val folders = folderRepository.getFolders()
                val books = getBooks(
                    selectedFolder = state.value.selectedFolder,
                    isNotDownloadedOnly = state.value.isNotDownloadedOnly,
                )
                val progresses = bookRepository.downloadProgress.value
                _state.update { s ->
                    s.copy(
                        folders = folders,
                        bookItems = books.map { book ->
                            BookItem(
                                book = book,
                                downloadStatus = getDownloadStatus(book, progresses[book.id]),
                            )
                        },
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
            }
        }
    }

    fun onMenuClick() = viewModelScope.launch {
        bookshelfEopLogger.tapMenuButton()
        _destination.emit(Destination.Menu)
    }

    /**
     * The folder is looked up only to log its name. An id not in folders logs tapAll but is still
     * selected and saved.
     */
    fun onClickFolder(folderId: FolderId?) = viewModelScope.launch {
        // 選択されたフォルダ（null は「すべて」）
        val folder = folderId?.let { id -> state.value.folders.firstOrNull { it.id == id } }

        // フォルダにのログを送信
        if (folder == null) {
            bookshelfEopLogger.tapAll()
        } else {
            bookshelfEopLogger.tapFolder(folder.name)
        }

        // フォルダの変更に応じて本の一覧を更新し、フォルダの切り替えを反映する
        try {
            // The not-downloaded filter applies only to all books, but the flag is kept in state.
            // For example, with the flag on, choosing a folder lists all its books, and choosing
            // null again gives true && true, which restores the filter.
            val isNotDownloadedOnly = folderId == null && state.value.isNotDownloadedOnly
            val books = getBooks(folderId, isNotDownloadedOnly)
            val progresses = bookRepository.downloadProgress.value
            // The selection is written only after getBooks succeeds, so a failure leaves both the
            // shown folder and the saved id unchanged.
            _state.update { state ->
                state.copy(
                    bookItems = books.map { book ->
                        BookItem(
                            book = book,
                            downloadStatus = getDownloadStatus(book, progresses[book.id]),
                        )
                    },
                    selectedFolder = folderId,
                )
            }
            // 選択されたフォルダを保存
            appRepository.setBookshelfSelectedFolderId(folderId)
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    fun onClickCreateFolder() = viewModelScope.launch {
        bookshelfEopLogger.tapCreateFolder()
        _destination.emit(Destination.CreateFolder)
    }

    /**
     * This only validates the name. A passing name is handed to the folder edit screen in Create
     * mode, and no folder is created here.
     */
    fun onClickCreateFolderOk(folderName: String) = viewModelScope.launch {
        bookshelfEopLogger.tapCreateFolderDialogCreate(folderName)
        try {
            // The empty check runs before the duplicate check. The duplicate check is an exact,
            // case-sensitive match with no trimming, so "Books" clashes with "Books" but not with
            // "books".
            if (folderName.isEmpty()) {
                throw AppException.Folder.EmptyName()
            }

            // フォルダ名の重複チェック
            for (folder in state.value.folders) {
                if (folder.name == folderName) {
                    throw AppException.Folder.DuplicateName(folderName)
                }
            }
            _destination.emit(Destination.FolderEdit(FolderEditMode.Create(folderName)))
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    fun onClickCreateFolderCancel() {
        bookshelfEopLogger.tapCreateFolderDialogCancel()
    }

    /**
     * The new flag is the negation of the current one and is stored only if the reload succeeds.
     * The filter is applied even when a folder is selected, although UiState shows the toggle only
     * under all.
     */
    fun onClickNotDownloadedOnly() = viewModelScope.launch {
        bookshelfEopLogger.tapFilterNotInDevice()
        try {
            val notDownloadedOnly = !state.value.isNotDownloadedOnly
            val books = getBooks(state.value.selectedFolder, notDownloadedOnly)
            val progresses = bookRepository.downloadProgress.value
            _state.update { state ->
                state.copy(
                    bookItems = books.map { book ->
                        BookItem(
                            book = book,
                            downloadStatus = getDownloadStatus(book, progresses[book.id]),
                        )
                    },
                    isNotDownloadedOnly = notDownloadedOnly,
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    /**
     * Does nothing while all books are shown, which matches isFolderEditVisible.
     */
    fun onClickFolderEdit() = viewModelScope.launch {
        val selectedFolder = state.value.selectedFolder ?: return@launch

        bookshelfEopLogger.tapEditFolder()
        _destination.emit(Destination.FolderEdit(FolderEditMode.Edit(selectedFolder)))
    }

    fun onClickFolderSetting() = viewModelScope.launch {
        bookshelfEopLogger.tapSettingFolder()
        _destination.emit(Destination.FolderSettingSelect)
    }

    fun onClickFolderSettingSelectRename() = viewModelScope.launch {
        // If the selected id is null or not in folders, the dialog is never requested.
        val folder = state.value.folders.firstOrNull { it.id == state.value.selectedFolder } ?: return@launch

        bookshelfEopLogger.tapFolderSettingMenuRename()
        _destination.emit(Destination.RenameFolder(folder.name))
    }

    /**
     * An unchanged name returns before logging and validation. Because of that, the duplicate loop
     * below cannot match the folder's own current name.
     */
    fun onClickRenameFolderOk(folderName: String) = viewModelScope.launch {
        // 選択されたフォルダ
        val folder = state.value.folders.firstOrNull { it.id == state.value.selectedFolder } ?: return@launch

        // フォルダ名が変更されていない
        if (folder.name == folderName) {
            return@launch
        }

        bookshelfEopLogger.tapRenameFolderDialogRename(folderName)
        try {
            if (folderName.isEmpty()) {
                throw AppException.Folder.EmptyName()
            }
            // フォルダ名の重複チェック
            for (f in state.value.folders) {
                if (f.name == folderName) {
                    throw AppException.Folder.DuplicateName(folderName)
                }
            }
            // フォルダ名を変更して更新
            folderRepository.updateFolder(id = folder.id, name = folderName)
            // The folder list is fetched again after renaming rather than patched locally, so the
            // state matches what the repository stored.
            val folders = folderRepository.getFolders()
            _state.update { it.copy(folders = folders) }
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    fun onClickRenameFolderCancel() {
        bookshelfEopLogger.tapRenameFolderDialogCancel()
    }

    fun onClickFolderSettingSelectDelete() = viewModelScope.launch {
        val folder = state.value.folders.firstOrNull { it.id == state.value.selectedFolder } ?: return@launch

        bookshelfEopLogger.tapFolderSettingMenuDelete()
        _destination.emit(Destination.DeleteFolder(folder.name))
    }

    /**
     * Deletes by the selected id without checking that it is in folders. The view then falls back
     * to all books and keeps the not-downloaded flag, as onClickFolder(null) does.
     */
    fun onClickDeleteFolderOk() = viewModelScope.launch {
        // 選択されたフォルダ
        val selectedFolder = state.value.selectedFolder ?: return@launch

        bookshelfEopLogger.tapDeleteFolderDialogDelete()
        try {
            folderRepository.deleteFolder(selectedFolder)

            // フォルダ一覧を更新
            val folders = folderRepository.getFolders()

            // フィルタ条件にあわせた Book 一覧を更新
            val isNotDownloadedOnly = state.value.isNotDownloadedOnly
            val books = getBooks(null, isNotDownloadedOnly)
            val progresses = bookRepository.downloadProgress.value

            _state.update { state ->
                state.copy(
                    folders = folders,
                    selectedFolder = null,
                    bookItems = books.map { book ->
                        BookItem(
                            book = book,
                            downloadStatus = getDownloadStatus(book, progresses[book.id]),
                        )
                    },
                )
            }
            // 選択されたフォルダを保存
            appRepository.setBookshelfSelectedFolderId(null)
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    fun onClickDeleteFolderCancel() {
        bookshelfEopLogger.tapDeleteFolderDialogCancel()
    }

    fun onClickFolderSettingSelectCancel() {
        bookshelfEopLogger.tapFolderSettingMenuCancel()
    }

    fun onClickDisplayMode() = viewModelScope.launch {
        bookshelfEopLogger.tapLayout()
        try {
            _state.update { state ->
                state.copy(
                    bookDisplayMode = when (state.bookDisplayMode) {
                        BookDisplayMode.LIST -> BookDisplayMode.GRID
                        BookDisplayMode.GRID -> BookDisplayMode.LIST
                    }
                )
            }
            // state.value is read after the update, so the new mode is saved. If saving fails, the
            // screen keeps the new mode.
            appRepository.setBookshelfBookDisplayMode(state.value.bookDisplayMode)
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    /**
     * Runs synchronously with no coroutine. It ignores ids not in the current list and books whose
     * id already has an entry in the progress map, so a second tap cannot start a duplicate
     * download. Only an AppBook can be a trial.
     */
    fun onClickNotDownloadedBook(id: BookId) {
        val book = state.value.bookItems.find { it.book.id == id }?.book ?: return

        // ダウンロード中のものは何もしない
        if (bookRepository.downloadProgress.value.containsKey(id)) {
            return
        }

        bookshelfEopLogger.tapBook(id, book is AppBook && book.isTrial, BookStatus.NOT_IN_DEVICE)
        bookRepository.downloadBook(
            id = id,
            name = book.name,
            copyright = book.copyright,
            isTrial = book is AppBook && book.isTrial,
        )
    }

    fun onClickDownloadingBook(id: BookId) {
        // Cancels the download for this id; progress changes then reach the UI through the
        // downloadProgress collector.
        bookRepository.cancelDownload(id)
    }

    /**
     * The outer catches map each failure of checkOpenAvailability to a user error and a logged
     * BookStatus. The inner try covers only resolving the destination.
     */
    fun onClickDownloadedBook(id: BookId) = viewModelScope.launch {
        val book = state.value.bookItems.find { it.book.id == id }?.book ?: return@launch
        val isTrial = book is AppBook && book.isTrial
        try {
            // 本を開くことができるか
            book.checkOpenAvailability(watch.now)

            // AVAILABLE is logged as soon as the check passes, even if resolving the destination
            // then fails.
            bookshelfEopLogger.tapBook(book.id, isTrial, BookStatus.AVAILABLE)

            try {
                // 本を開く
                val destination = when (book) {
                    is Ebook -> when (ebookRepository.getEbookType(book.id)) {
                        EbookType.IMAGE -> Destination.EbookImage(book.id)
                        EbookType.PDF -> Destination.EbookPdf(book.id)
                    }
                    is AppBook -> {
                        // The content key is built from the book id's raw value. A null result
                        // becomes Book.NotFound and is shown as a snackbar.
                        val content = todoRepository.getContent(ProductKey(book.id.value)) ?: throw AppException.Book.NotFound()
                        Destination.ApplicationBook(content)
                    }
                }
                _destination.emit(destination)
            } catch (e: Exception) {
                Timber.e(e)
                _error.emit(Error.Snackbar(e))
            }
        } catch (expired: AppException.License.Expired) {
            Timber.e(expired)
            _error.emit(Error.Snackbar(expired))
            bookshelfEopLogger.tapBook(book.id, isTrial, BookStatus.FAILED_TO_CHECK_LICENSE)
        } catch (licenseNotFound: AppException.License.NotFound) {
            Timber.e(licenseNotFound)
            // A missing license shows NoLicenseAlert with the book name instead of a snackbar.
            _error.emit(Error.NoLicenseAlert(book.name))
            bookshelfEopLogger.tapBook(book.id, isTrial, BookStatus.FAILED_TO_CHECK_LICENSE)
        } catch (disable: AppException.Setting.Disable) {
            Timber.e(disable)
            _error.emit(Error.Snackbar(disable))
            bookshelfEopLogger.tapBook(book.id, isTrial, BookStatus.NOT_AVAILABLE)
        } catch (trialExpired: AppException.Trial.Expired) {
            Timber.e(trialExpired)
            _error.emit(Error.Snackbar(trialExpired))
            bookshelfEopLogger.tapBook(book.id, isTrial, BookStatus.TRIAL_EXPIRED)
        }
    }

    /**
     * Moves one item by removing it and reinserting it at `to`, an index into the list after
     * removal. For example, [A, B, C] with from=0, to=2 becomes [B, C] and then [B, C, A].
     * Out-of-range indexes throw. The new order is shown first and then saved for the selected
     * folder (null saves the order of "all"), so a failed save leaves it on screen.
     */
    fun onMoveContent(from: Int, to: Int) = viewModelScope.launch {
        // 本の並び順を入れ替える
        _state.update { s ->
            s.copy(bookItems = s.bookItems.toMutableList().apply { add(to, removeAt(from)) })
        }
        try {
            // Saves the ids of the items on screen in their new order. Under all books with the
            // filter on, that is only the filtered subset.
            folderRepository.updateBooksInFolder(state.value.selectedFolder, state.value.bookItems.map { it.book.id })
        } catch (e: Exception) {
            Timber.e(e)
            _error.emit(Error.Snackbar(e))
        }
    }

    fun onClickOpenLicenseOk() = viewModelScope.launch {
        // Emits the license page URL as an ExternalApp destination.
        _destination.emit(Destination.ExternalApp(com.jalvovan.domain.utility.ExternalApp.LicencePage.url))
    }

    /**
     * Navigation targets emitted once through destination. Those with data carry what the target
     * screen needs, such as the folder name for the rename and delete dialogs.
     */
    sealed interface Destination {
        data object LoginIntroduction : Destination

        data class ExternalApp(val url: Uri) : Destination

        data object Menu : Destination

        data object CreateFolder : Destination

        data class FolderEdit(val mode: FolderEditMode) : Destination

        data object FolderSettingSelect : Destination

        data class RenameFolder(val folderName: String) : Destination

        data class DeleteFolder(val folderName: String) : Destination

        data class EbookImage(val id: Isbn) : Destination
        data class EbookPdf(val id: Isbn) : Destination
        data class ApplicationBook(val content: Content) : Destination
    }

    /**
     * In this class Toast is emitted only by logout, and NoLicenseAlert only when a book has no
     * license.
     */
    sealed interface Error {
        data class Snackbar(val e: Exception) : Error

        data class Toast(val e: Exception) : Error

        data object DeviceLimitExceededAlert : Error

        data class NoLicenseAlert(val bookName: String) : Error
    }

    /**
     * The defaults show all books, unfiltered, as a list, until onCreate and onResume fill the
     * state.
     */
    data class UiState(
        val folders: List<Folder> = emptyList(),
        val selectedFolder: FolderId? = null,
        val isNotDownloadedOnly: Boolean = false,
        val bookDisplayMode: BookDisplayMode = BookDisplayMode.LIST,
        val bookItems: List<BookItem> = emptyList(),
    ) {
        /**
         * The three flags depend only on selectedFolder. The filter toggle is shown under all
         * books, and folder edit and settings only inside a folder.
         */
        val isNotDownloadedOnlyVisible: Boolean get() = selectedFolder == null
        val isFolderEditVisible: Boolean get() = selectedFolder != null
        val isFolderSettingVisible: Boolean get() = selectedFolder != null
    }

    /**
     * A null folder lists every book, and otherwise only that folder's books are listed. Invisible
     * books are always dropped, and installed ones are dropped when the flag is set. For example,
     * with the flag on, a folder holding one installed and one not-installed visible book returns
     * just the second.
     */
    internal suspend fun getBooks(selectedFolder: FolderId?, isNotDownloadedOnly: Boolean): List<Book> {
        val books = when (selectedFolder) {
            null -> bookRepository.getBooks()
            else -> bookRepository.getBooks(selectedFolder)
        }
            .filter { if (isNotDownloadedOnly) !it.isInstalled else true }
            .filter { it.isVisible }
        return books
    }

    // ダウンロード状況を判定する
    internal fun getDownloadStatus(book: Book, progress: Progress?): BookDownloadStatus = when {
        // Active progress wins over isInstalled, so a book being downloaded again shows Processing
        // even though it is installed.
        progress != null -> BookDownloadStatus.Processing(progress)
        book.isInstalled -> BookDownloadStatus.Downloaded
        else -> BookDownloadStatus.NotDownloaded
    }

    /**
     * A failed repository logout is only logged, so the user still gets the Toast and is sent to
     * LoginIntroduction.
     */
    internal suspend fun logout(e: Exception) {
        try {
            authRepository.logout()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // The catch variable ends with its block, so this e is the parameter, the error that
        // caused the logout.
        _error.emit(Error.Toast(e))
        _destination.emit(Destination.LoginIntroduction)
    }
}
