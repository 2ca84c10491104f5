package main.fragment;

import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.feature.common.navigator.MemoNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoStickyFragment_MembersInjector implements MembersInjector<MemoStickyFragment> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<MemoNavigator> memoNavigatorProvider;

  public MemoStickyFragment_MembersInjector(Provider<TodoRepository> todoRepositoryProvider,
      Provider<MemoNavigator> memoNavigatorProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.memoNavigatorProvider = memoNavigatorProvider;
  }

  public static MembersInjector<MemoStickyFragment> create(
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<MemoNavigator> memoNavigatorProvider) {
    return new MemoStickyFragment_MembersInjector(todoRepositoryProvider, memoNavigatorProvider);
  }

  @Override
  public void injectMembers(MemoStickyFragment instance) {
    // Each get() runs before its setter's body, so a null instance still triggers the provider
    // call and only then throws NullPointerException on the field write.
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectMemoNavigator(instance, memoNavigatorProvider.get());
  }

  public static void injectTodoRepository(MemoStickyFragment instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectMemoNavigator(MemoStickyFragment instance,
      MemoNavigator memoNavigator) {
    instance.memoNavigator = memoNavigator;
  }
}
