package com.jalvovan.feature.tab.tabcommon.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.jalvovan.domain.data.AppException
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.DisplayIndex
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.data.customizearea.CustomizeArea
import com.jalvovan.domain.repository.AuthRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

class TabViewModel(
    private val authRepository: AuthRepository
) : ViewModel() {

    // A failed logout is only logged; the user is still sent to the login introduction.
    private suspend fun logout(e: AppException.Api.Unauthorized) {
        try {
            authRepository.logout()
        } catch (e: Exception) {
            Timber.e(e)
        }
        // This e is the Unauthorized argument again; the caught exception named e exists only
        // inside the catch block. The error is emitted before the destination.
        _error.emit(Error.Toast(e))
        _destination.emit(Destination.LoginIntroduction)
    }

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and a value emitted while nothing collects is dropped.
     */
    private val _destination = MutableSharedFlow<Destination>()
    private val _error = MutableSharedFlow<Error>()

    /**
     * Sealed, so a when over it can be exhaustive without an else branch.
     */
    sealed interface Destination {
        data object LoginIntroduction : Destination
        data class CustomizeAreaModal(val customizeArea: CustomizeArea) : Destination
        data object StoreTabConfirm : Destination
        data class ApplicationBookWithContent(val content: Content) : Destination
        data class ApplicationBookWithContentDisplayIndex(
            val content: Content,
            val displayIndex: DisplayIndex
        ) : Destination

        data class ApplicationBookWithHistory(
            val content: Content,
            val uid: String,
            val title: String
        ) : Destination

        data class EbookPdf(val bookId: BookId, val page: String?) : Destination
        data class EbookImage(val bookId: BookId, val page: String?) : Destination
        data class CrossSearchFilter(val bookIds: List<BookId>) : Destination
        data class ExternalApp(val url: Uri) : Destination
    }

    enum class DisplayMode {
        DEFAULT,
        SEARCH,
        SEARCH_RESULT
    }
}
