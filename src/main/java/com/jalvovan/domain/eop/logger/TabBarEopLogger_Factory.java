/*
 * Builds TabBarEopLogger objects from three providers: a repository, a process-wide coroutine
 * scope and an IO coroutine context. create only stores the providers, and every get call asks
 * each provider for a value and passes them in constructor order to newInstance. The factory keeps
 * no state besides these providers, so whether loggers share collaborators depends only on what
 * the providers return.
 */
package com.jalvovan.domain.eop.logger;

import com.jalvovan.domain.repository.EopRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class TabBarEopLogger_Factory implements Factory<TabBarEopLogger> {
  private final Provider<EopRepository> eopRepositoryProvider;

  private final Provider<CoroutineScope> processCoroutineScopeProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private TabBarEopLogger_Factory(Provider<EopRepository> eopRepositoryProvider,
      Provider<CoroutineScope> processCoroutineScopeProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    this.eopRepositoryProvider = eopRepositoryProvider;
    this.processCoroutineScopeProvider = processCoroutineScopeProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
  }

  @Override
  public TabBarEopLogger get() {
    // The providers are read on every call and newInstance always calls the constructor, so two
    // get calls yield two distinct loggers.
    return newInstance(eopRepositoryProvider.get(), processCoroutineScopeProvider.get(), ioCoroutineContextProvider.get());
  }

  public static TabBarEopLogger_Factory create(
      Provider<EopRepository> eopRepositoryProvider,
      Provider<CoroutineScope> processCoroutineScopeProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    return new TabBarEopLogger_Factory(eopRepositoryProvider, processCoroutineScopeProvider, ioCoroutineContextProvider);
  }

  /**
   * Public and static so callers that already hold the three values can build a logger without
   * providers; the argument order must match the constructor.
   */
  public static TabBarEopLogger newInstance(EopRepository eopRepository,
      CoroutineScope processCoroutineScope, CoroutineContext ioCoroutineContext) {
    return new TabBarEopLogger(eopRepository, processCoroutineScope, ioCoroutineContext);
  }
}
