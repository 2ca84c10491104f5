package main.search;

import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  public SearchActivity_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    return new SearchActivity_MembersInjector(authRepositoryProvider, todoRepositoryProvider, loginIntroductionNavigatorProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
  }

  /**
   * Can be called on its own to set a single field without any provider; a null value is stored as
   * is.
   */
  public static void injectAuthRepository(SearchActivity instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectTodoRepository(SearchActivity instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectLoginIntroductionNavigator(SearchActivity instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }
}
