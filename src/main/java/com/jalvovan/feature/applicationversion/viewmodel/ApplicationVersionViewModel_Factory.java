/*
 * Builds ApplicationVersionViewModel instances for Dagger. create stores three providers: one for
 * the app repository, one for the watch and one for the logger. Each get() call asks every
 * provider for one value and passes the three to newInstance. newInstance then calls the
 * constructor with the repository, the watch and the logger, in that order. No dependency is read
 * before get() runs, so a view model's inputs are resolved only when one is requested.
 */
package com.jalvovan.feature.applicationversion.viewmodel;

import com.jalvovan.domain.eop.logger.AppVersionEopLogger;
import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationVersionViewModel_Factory implements Factory<ApplicationVersionViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<Watch> watchProvider;

  private final Provider<AppVersionEopLogger> appVersionEopLoggerProvider;

  private ApplicationVersionViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<Watch> watchProvider, Provider<AppVersionEopLogger> appVersionEopLoggerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.watchProvider = watchProvider;
    this.appVersionEopLoggerProvider = appVersionEopLoggerProvider;
  }

  @Override
  public ApplicationVersionViewModel get() {
    // The providers are read left to right in constructor order, and each call builds a new view
    // model, since this factory keeps no cached instance.
    return newInstance(appRepositoryProvider.get(), watchProvider.get(), appVersionEopLoggerProvider.get());
  }

  public static ApplicationVersionViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<Watch> watchProvider, Provider<AppVersionEopLogger> appVersionEopLoggerProvider) {
    return new ApplicationVersionViewModel_Factory(appRepositoryProvider, watchProvider, appVersionEopLoggerProvider);
  }

  // This is static so a caller that already holds the three dependencies can build the view model
  // without any providers.
  public static ApplicationVersionViewModel newInstance(AppRepository appRepository, Watch watch,
      AppVersionEopLogger appVersionEopLogger) {
    return new ApplicationVersionViewModel(appRepository, watch, appVersionEopLogger);
  }
}
