package reader.old;

import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderActivity_MembersInjector implements MembersInjector<ReaderActivity> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public ReaderActivity_MembersInjector(Provider<AppRepository> appRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public static MembersInjector<ReaderActivity> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ReaderActivity_MembersInjector(appRepositoryProvider, authRepositoryProvider, todoRepositoryProvider);
  }

  @Override
  public void injectMembers(ReaderActivity instance) {
    injectAppRepository(instance, appRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectTodoRepository(instance, todoRepositoryProvider.get());
  }

  /**
   * Overwrites any existing value without checking it, including when the new value is null.
   */
  public static void injectAppRepository(ReaderActivity instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectAuthRepository(ReaderActivity instance, AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectTodoRepository(ReaderActivity instance, TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }
}
