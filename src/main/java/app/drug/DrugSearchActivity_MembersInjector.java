package app.drug;

import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DrugSearchActivity_MembersInjector implements MembersInjector<DrugSearchActivity> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private DrugSearchActivity_MembersInjector(Provider<TodoRepository> todoRepositoryProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
  }

  @Override
  public void injectMembers(DrugSearchActivity instance) {
    // The providers are consulted on each injectMembers call, not once at construction.
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
  }

  public static MembersInjector<DrugSearchActivity> create(
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider) {
    return new DrugSearchActivity_MembersInjector(todoRepositoryProvider, genericcoNavigatorProvider);
  }

  public static void injectTodoRepository(DrugSearchActivity instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectGenericcoNavigator(DrugSearchActivity instance,
      GenericcoNavigator genericcoNavigator) {
    // A plain field write, so a null navigator is stored as it is.
    instance.genericcoNavigator = genericcoNavigator;
  }
}
