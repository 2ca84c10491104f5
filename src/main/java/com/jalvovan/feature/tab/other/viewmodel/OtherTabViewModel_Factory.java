/*
 * Builds OtherTabViewModel instances from three repositories and a logger obtained through
 * Providers. create only stores the Providers. Each get call fetches one value from every Provider
 * and passes them in order to newInstance, which calls the constructor.
 */
package com.jalvovan.feature.tab.other.viewmodel;

import com.jalvovan.domain.eop.logger.OtherEopLogger;
import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.ImageRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtherTabViewModel_Factory implements Factory<OtherTabViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<OtherEopLogger> otherEopLoggerProvider;

  private OtherTabViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<OtherEopLogger> otherEopLoggerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.otherEopLoggerProvider = otherEopLoggerProvider;
  }

  @Override
  public OtherTabViewModel get() {
    // Each call builds a new OtherTabViewModel; whether the repositories inside it are shared
    // between calls depends on what the Providers return.
    return newInstance(appRepositoryProvider.get(), imageRepositoryProvider.get(), todoRepositoryProvider.get(), otherEopLoggerProvider.get());
  }

  public static OtherTabViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<OtherEopLogger> otherEopLoggerProvider) {
    return new OtherTabViewModel_Factory(appRepositoryProvider, imageRepositoryProvider, todoRepositoryProvider, otherEopLoggerProvider);
  }

  /**
   * Takes the dependencies directly, so a view model can be built without any Providers; the
   * logger argument goes to the constructor's fourth parameter.
   */
  public static OtherTabViewModel newInstance(AppRepository appRepository,
      ImageRepository imageRepository, TodoRepository todoRepository, OtherEopLogger eopLogger) {
    return new OtherTabViewModel(appRepository, imageRepository, todoRepository, eopLogger);
  }
}
