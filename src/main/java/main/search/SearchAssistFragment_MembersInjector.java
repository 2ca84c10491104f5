package main.search;

import com.jalvovan.domain.repository.TodoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAssistFragment_MembersInjector implements MembersInjector<SearchAssistFragment> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  public SearchAssistFragment_MembersInjector(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public static MembersInjector<SearchAssistFragment> create(
      Provider<TodoRepository> todoRepositoryProvider) {
    return new SearchAssistFragment_MembersInjector(todoRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchAssistFragment instance) {
    // Calling injectMembers again fetches a value again and overwrites the field; whether it is
    // the same object depends on the provider's binding.
    injectTodoRepository(instance, todoRepositoryProvider.get());
  }

  public static void injectTodoRepository(SearchAssistFragment instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }
}
