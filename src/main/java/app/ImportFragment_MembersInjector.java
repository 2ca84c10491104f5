package app;

import com.jalvovan.domain.repository.TodoRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ImportFragment_MembersInjector implements MembersInjector<ImportFragment> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private ImportFragment_MembersInjector(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public void injectMembers(ImportFragment instance) {
    injectTodoRepository(instance, todoRepositoryProvider.get());
  }

  public static MembersInjector<ImportFragment> create(
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ImportFragment_MembersInjector(todoRepositoryProvider);
  }

  public static void injectTodoRepository(ImportFragment instance,
      TodoRepository todoRepository) {
    // This assigns the field directly, with no check, so a null value is stored as it is.
    instance.todoRepository = todoRepository;
  }
}
