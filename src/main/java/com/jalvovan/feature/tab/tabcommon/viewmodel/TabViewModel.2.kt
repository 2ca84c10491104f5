package com.jalvovan.feature.tab.tabcommon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.domain.eop.logger.BookshelfEopLogger
import com.jalvovan.domain.eop.logger.CrossSearchEopLogger
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger
import com.jalvovan.domain.eop.logger.HomeEopLogger
import com.jalvovan.domain.eop.logger.TabBarEopLogger
import com.jalvovan.domain.repository.AnnouncementRepository
import com.jalvovan.domain.repository.AppRepository
import com.jalvovan.domain.repository.AuthRepository
import com.jalvovan.domain.repository.BookRepository
import com.jalvovan.domain.repository.CustomizeAreaRepository
import com.jalvovan.domain.repository.DeepLinkRepository
import com.jalvovan.domain.repository.EbookRepository
import com.jalvovan.domain.repository.HistoryRepository
import com.jalvovan.domain.repository.SearchRepository
import com.jalvovan.domain.repository.TodoRepository
import com.jalvovan.domain.repository.UserRepository
import com.jalvovan.domain.utility.Watch
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TabViewModel @Inject constructor(
    private val announcementRepository: AnnouncementRepository,
    private val appRepository: AppRepository,
    private val authRepository: AuthRepository,
    private val bookRepository: BookRepository,
    private val customizeAreaRepository: CustomizeAreaRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val ebookRepository: EbookRepository,
    private val historyRepository: HistoryRepository,
    private val searchRepository: SearchRepository,
    private val todoRepository: TodoRepository,
    private val userRepository: UserRepository,
    private val bookshelfEopLogger: BookshelfEopLogger,
    private val crossSearchEopLogger: CrossSearchEopLogger,
    private val crossSearchResultEopLogger: CrossSearchResultEopLogger,
    private val homeEopLogger: HomeEopLogger,
    private val tabBarEopLogger: TabBarEopLogger,
    private val watch: Watch,
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())

    /**
     * With no replay and no buffer, a destination emitted while nothing collects is dropped, and
     * emit suspends until every active collector has taken it.
     */
    private val _destination = MutableSharedFlow<Destination>()

    /**
     * Errors are one-shot events with the same delivery rules as destinations.
     */
    private val _error = MutableSharedFlow<Error>()

    private var searchResultBookIds: List<BookId> = emptyList()

    init {
        // The announcement flow is a StateFlow, so this collection never completes.
        viewModelScope.launch {
            announcementRepository.getAnnouncement()
                .collect { announcements ->
                    _state.update { state -> state.copy(allAnnouncements = announcements) }
                }
        }
        // This runs in its own coroutine because collect suspends until its flow ends, so a second
        // collect in the same coroutine would wait behind the first.
        viewModelScope.launch {
            deepLinkRepository.getDeepLinks()
                .filterNotNull()
                .collect { deepLink ->
                    _state.update { state ->
                        state.copy(
                            autoClickedPosition = deepLink.ebook?.position ?: state.autoClickedPosition,
                        )
                    }
                }
        }
    }

    /**
     * Collectors get a read-only view, so only this class can change the state.
     */
    val state: StateFlow<UiState>
        get() = _state.asStateFlow()

    val destination: Flow<Destination>
        get() = _destination.asSharedFlow()

    val error: Flow<Error>
        get() = _error.asSharedFlow()
}
