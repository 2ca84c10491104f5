package app.drug;

import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DrugDetailSearchActivity_MembersInjector implements MembersInjector<DrugDetailSearchActivity> {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private DrugDetailSearchActivity_MembersInjector(Provider<TodoRepository> todoRepositoryProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
  }

  @Override
  public void injectMembers(DrugDetailSearchActivity instance) {
    // Both get calls happen only when injectMembers runs, so a provider is never touched by create
    // alone.
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
  }

  public static MembersInjector<DrugDetailSearchActivity> create(
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider) {
    return new DrugDetailSearchActivity_MembersInjector(todoRepositoryProvider, genericcoNavigatorProvider);
  }

  public static void injectTodoRepository(DrugDetailSearchActivity instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectGenericcoNavigator(DrugDetailSearchActivity instance,
      GenericcoNavigator genericcoNavigator) {
    // This is a direct assignment with no null check, so the field must be visible from this
    // package.
    instance.genericcoNavigator = genericcoNavigator;
  }
}
