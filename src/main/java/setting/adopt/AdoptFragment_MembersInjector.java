package setting.adopt;

import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.feature.common.navigator.MemoNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdoptFragment_MembersInjector implements MembersInjector<AdoptFragment> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<MemoNavigator> memoNavigatorProvider;

  public AdoptFragment_MembersInjector(Provider<TodoRepository> todoRepositoryProvider,
      Provider<MemoNavigator> memoNavigatorProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.memoNavigatorProvider = memoNavigatorProvider;
  }

  public static MembersInjector<AdoptFragment> create(
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<MemoNavigator> memoNavigatorProvider) {
    return new AdoptFragment_MembersInjector(todoRepositoryProvider, memoNavigatorProvider);
  }

  @Override
  public void injectMembers(AdoptFragment instance) {
    // Each injectMembers call asks both providers again, so repeating it on one fragment replaces
    // both fields with whatever the providers now return.
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectMemoNavigator(instance, memoNavigatorProvider.get());
  }

  public static void injectTodoRepository(AdoptFragment instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectMemoNavigator(AdoptFragment instance, MemoNavigator memoNavigator) {
    instance.memoNavigator = memoNavigator;
  }
}
