/*
 * Populates five fields of a SearchHistoryFragment, two repositories and three navigators, from
 * javax.inject providers under Dagger's MembersInjector contract. The constructor and create only
 * keep the providers, so no dependency is obtained until injectMembers. That method fetches one
 * value per provider, in field order, and routes each through its own static setter. Each setter
 * writes straight into the fragment's package-visible field and can also be called alone to set
 * one field without touching the others.
 */
package main.search;

import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.feature.common.navigator.CalculatorNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHistoryFragment_MembersInjector implements MembersInjector<SearchHistoryFragment> {
  /**
   * The providers are final and set once, so one injector reuses the same five providers for every
   * fragment it injects.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<CalculatorNavigator> calculatorNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  public SearchHistoryFragment_MembersInjector(Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<CalculatorNavigator> calculatorNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.calculatorNavigatorProvider = calculatorNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
  }

  public static MembersInjector<SearchHistoryFragment> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<CalculatorNavigator> calculatorNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    return new SearchHistoryFragment_MembersInjector(authRepositoryProvider, todoRepositoryProvider, calculatorNavigatorProvider, genericcoNavigatorProvider, loginIntroductionNavigatorProvider);
  }

  @Override
  public void injectMembers(SearchHistoryFragment instance) {
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectCalculatorNavigator(instance, calculatorNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
  }

  /**
   * There is no null check: a null repository passed here is stored in the field unchanged, and
   * any earlier value is overwritten.
   */
  public static void injectAuthRepository(SearchHistoryFragment instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectTodoRepository(SearchHistoryFragment instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectCalculatorNavigator(SearchHistoryFragment instance,
      CalculatorNavigator calculatorNavigator) {
    instance.calculatorNavigator = calculatorNavigator;
  }

  public static void injectGenericcoNavigator(SearchHistoryFragment instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  public static void injectLoginIntroductionNavigator(SearchHistoryFragment instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }
}
