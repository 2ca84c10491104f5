/*
 * Sets the history repository and logger fields of an AppActivity from two Dagger providers.
 * create wraps the providers in an injector. injectMembers asks each provider for a value and
 * passes it to the matching static setter, the repository first and then the logger. The static
 * setters write the fields directly, so a caller that already holds both values can use them
 * without any provider.
 */
package app;

import com.jalvovan.domain.eop.logger.AppBookViewerEopLogger;
import com.jalvovan.domain.repository.HistoryRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<AppBookViewerEopLogger> appBookViewerEopLoggerProvider;

  private AppActivity_MembersInjector(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AppBookViewerEopLogger> appBookViewerEopLoggerProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.appBookViewerEopLoggerProvider = appBookViewerEopLoggerProvider;
  }

  @Override
  public void injectMembers(AppActivity instance) {
    // The providers are read here, when injection runs, not when create is called.
    injectHistoryRepository(instance, historyRepositoryProvider.get());
    injectAppBookViewerEopLogger(instance, appBookViewerEopLoggerProvider.get());
  }

  public static MembersInjector<AppActivity> create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AppBookViewerEopLogger> appBookViewerEopLoggerProvider) {
    return new AppActivity_MembersInjector(historyRepositoryProvider, appBookViewerEopLoggerProvider);
  }

  public static void injectHistoryRepository(AppActivity instance,
      HistoryRepository historyRepository) {
    // This is a plain field assignment, so the field must be reachable from this package, and a
    // null argument is stored as it is.
    instance.historyRepository = historyRepository;
  }

  public static void injectAppBookViewerEopLogger(AppActivity instance,
      AppBookViewerEopLogger appBookViewerEopLogger) {
    instance.appBookViewerEopLogger = appBookViewerEopLogger;
  }
}
