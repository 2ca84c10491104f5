/*
 * Turns each user action on the bookshelf screen into one call to the inherited EopLogger.send.
 * Each call pairs an EopAction with a fixed label, and book and folder events also pass a map of
 * string parameters. The constructor only supplies the repository, coroutine scope and coroutine
 * context that EopLogger declares, and no method here touches them directly. The methods are
 * independent and can be called in any order.
 */
package com.jalvovan.domain.eop.logger

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.book.value
import com.jalvovan.domain.eop.BookStatus
import com.jalvovan.domain.eop.EopAction
import com.jalvovan.domain.eop.EopPage
import com.jalvovan.domain.repository.EopRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 書棚画面のEOPクライアントから呼び出すための関数を定義する
 */
class BookshelfEopLogger @Inject constructor(
    override val eopRepository: EopRepository,
    override val processCoroutineScope: CoroutineScope,
    override val ioCoroutineContext: CoroutineContext,
) : EopLogger {
    /**
     * This value is constant for the class, so every event logged through an instance is tied to
     * EopPage.BOOKSHELF.
     */
    override val page: EopPage = EopPage.BOOKSHELF

    fun pageview() {
        send(EopAction.PAGEVIEW, "bookshelf")
    }

    fun tapSearchBar() {
        send(EopAction.TAP, "search_bar")
    }

    fun tapMenuButton() {
        send(EopAction.TAP, "menu_button")
    }

    /**
     * Every parameter value is a string: isTrial goes through toString, so true becomes "true",
     * while bookId and status are reduced to their value properties.
     */
    fun tapBook(bookId: BookId, isTrial: Boolean, status: BookStatus) {
        send(
            EopAction.TAP, "book", mapOf(
                "app_id" to bookId.value,
                "is_trial" to isTrial.toString(),
                "status" to status.value,
            )
        )
    }

    fun tapAll() {
        send(EopAction.TAP, "all")
    }

    fun tapFolder(folderName: String) {
        // The folder name is passed as given, with no trimming or empty check, under the camelCase
        // key "folderName" that the create and rename dialog events also use.
        send(EopAction.TAP, "folder", mapOf("folderName" to folderName))
    }

    fun tapCreateFolder() {
        send(EopAction.TAP, "create_folder")
    }

    fun tapFilterNotInDevice() {
        send(EopAction.TAP, "filter_not_in_device")
    }

    fun tapEditFolder() {
        send(EopAction.TAP, "edit_folder")
    }

    fun tapSettingFolder() {
        send(EopAction.TAP, "setting_folder")
    }

    fun tapLayout() {
        send(EopAction.TAP, "layout")
    }

    fun tapCreateFolderDialogCreate(folderName: String) {
        send(EopAction.TAP, "create_folder_dialog_create", mapOf("folderName" to folderName))
    }

    fun tapCreateFolderDialogCancel() {
        send(EopAction.TAP, "create_folder_dialog_cancel")
    }

    fun tapFolderSettingMenuRename() {
        send(EopAction.TAP, "folder_setting_menu_rename")
    }

    fun tapFolderSettingMenuDelete() {
        send(EopAction.TAP, "folder_setting_menu_delete")
    }

    fun tapFolderSettingMenuCancel() {
        send(EopAction.TAP, "folder_setting_menu_cancel")
    }

    fun tapRenameFolderDialogRename(folderName: String) {
        send(EopAction.TAP, "rename_folder_dialog_rename", mapOf("folderName" to folderName))
    }

    fun tapRenameFolderDialogCancel() {
        send(EopAction.TAP, "rename_folder_dialog_cancel")
    }

    /**
     * Unlike the create and rename dialog events, neither delete-dialog event carries a folder
     * name.
     */
    fun tapDeleteFolderDialogDelete() {
        send(EopAction.TAP, "delete_folder_dialog_delete")
    }

    fun tapDeleteFolderDialogCancel() {
        send(EopAction.TAP, "delete_folder_dialog_cancel")
    }
}
