/*
 * Builds ApplicationBookDataViewModel objects that need four injected repositories plus a bookType
 * chosen at call time. The four providers are kept from create, and get pulls one value from each
 * and passes them with bookType to newInstance, which calls the constructor. Because get takes an
 * argument, this class does not implement Factory, and ApplicationBookDataViewModelFactory_Impl
 * exposes it through the factory interface.
 */
package feature.applicationbook;

import com.jalvovan.domain.repository.BookmarkRepository;
import com.jalvovan.domain.repository.HistoryRepository;
import com.jalvovan.domain.repository.MemoRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class ApplicationBookDataViewModel_Factory {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private ApplicationBookDataViewModel_Factory(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public ApplicationBookDataViewModel get(String bookType) {
    return newInstance(bookmarkRepositoryProvider.get(), historyRepositoryProvider.get(), memoRepositoryProvider.get(), todoRepositoryProvider.get(), bookType);
  }

  public static ApplicationBookDataViewModel_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ApplicationBookDataViewModel_Factory(bookmarkRepositoryProvider, historyRepositoryProvider, memoRepositoryProvider, todoRepositoryProvider);
  }

  public static ApplicationBookDataViewModel newInstance(BookmarkRepository bookmarkRepository,
      HistoryRepository historyRepository, MemoRepository memoRepository,
      TodoRepository todoRepository, String bookType) {
    // Constructs a fresh view model on every call, with nothing cached.
    return new ApplicationBookDataViewModel(bookmarkRepository, historyRepository, memoRepository, todoRepository, bookType);
  }
}
