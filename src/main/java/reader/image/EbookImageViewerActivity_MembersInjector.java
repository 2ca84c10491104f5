/*
 * Fills the five dependency fields of an EbookImageViewerActivity from Dagger providers. create
 * stores the providers in a new injector. injectMembers then calls get once on each provider,
 * always in the same order, and passes each result to a matching static setter that writes the
 * activity's field directly. The setters are public and static, so a caller can set a single field
 * without building an injector.
 */
package reader.image;

import com.jalvovan.domain.eop.logger.EbookViewerEopLogger;
import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.HistoryRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EbookImageViewerActivity_MembersInjector implements MembersInjector<EbookImageViewerActivity> {
  // Source of the AppRepository written into the activity; get is called on it once per
  // injectMembers call, never when the injector is built.
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<EbookViewerEopLogger> ebookViewerEopLoggerProvider;

  // Private, so instances come only from create, which passes the providers straight through in
  // the same order.
  private EbookImageViewerActivity_MembersInjector(Provider<AppRepository> appRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<EbookViewerEopLogger> ebookViewerEopLoggerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.ebookViewerEopLoggerProvider = ebookViewerEopLoggerProvider;
  }

  @Override
  public void injectMembers(EbookImageViewerActivity instance) {
    // If any get throws, the fields set before it keep their new values and the later fields keep
    // whatever they held, so a failed injection can leave the activity half filled.
    injectAppRepository(instance, appRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectTodoRepository(instance, todoRepositoryProvider.get());
    injectHistoryRepository(instance, historyRepositoryProvider.get());
    injectEbookViewerEopLogger(instance, ebookViewerEopLoggerProvider.get());
  }

  // Only stores the providers and resolves nothing yet; the argument order must match the
  // constructor's, since all five parameters are matched by position.
  public static MembersInjector<EbookImageViewerActivity> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<EbookViewerEopLogger> ebookViewerEopLoggerProvider) {
    return new EbookImageViewerActivity_MembersInjector(appRepositoryProvider, authRepositoryProvider, todoRepositoryProvider, historyRepositoryProvider, ebookViewerEopLoggerProvider);
  }

  public static void injectAppRepository(EbookImageViewerActivity instance,
      AppRepository appRepository) {
    // Assigns the field directly, so appRepository on the activity must not be private; a null
    // instance throws NullPointerException here.
    instance.appRepository = appRepository;
  }

  public static void injectAuthRepository(EbookImageViewerActivity instance,
      AuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectTodoRepository(EbookImageViewerActivity instance,
      TodoRepository todoRepository) {
    instance.todoRepository = todoRepository;
  }

  public static void injectHistoryRepository(EbookImageViewerActivity instance,
      HistoryRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }

  public static void injectEbookViewerEopLogger(EbookImageViewerActivity instance,
      EbookViewerEopLogger ebookViewerEopLogger) {
    // The logger is set last, so code run during an earlier provider's get cannot rely on it being
    // present.
    instance.ebookViewerEopLogger = ebookViewerEopLogger;
  }
}
