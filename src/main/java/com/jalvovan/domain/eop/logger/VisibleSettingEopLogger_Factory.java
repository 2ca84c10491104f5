/*
 * Supplies VisibleSettingEopLogger objects from providers of a repository, a process-wide
 * coroutine scope and an IO coroutine context. create keeps the providers without reading them;
 * get reads one value from each and passes them in constructor order to newInstance, which calls
 * the constructor. The providers are the only state, so sharing of collaborators between loggers
 * is settled entirely by them.
 */
package com.jalvovan.domain.eop.logger;

import com.jalvovan.domain.repository.EopRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class VisibleSettingEopLogger_Factory implements Factory<VisibleSettingEopLogger> {
  private final Provider<EopRepository> eopRepositoryProvider;

  private final Provider<CoroutineScope> processCoroutineScopeProvider;

  private final Provider<CoroutineContext> ioCoroutineContextProvider;

  private VisibleSettingEopLogger_Factory(Provider<EopRepository> eopRepositoryProvider,
      Provider<CoroutineScope> processCoroutineScopeProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    this.eopRepositoryProvider = eopRepositoryProvider;
    this.processCoroutineScopeProvider = processCoroutineScopeProvider;
    this.ioCoroutineContextProvider = ioCoroutineContextProvider;
  }

  @Override
  public VisibleSettingEopLogger get() {
    // All three providers are read on each call and a new logger is constructed, so separate get
    // calls never return the same object.
    return newInstance(eopRepositoryProvider.get(), processCoroutineScopeProvider.get(), ioCoroutineContextProvider.get());
  }

  public static VisibleSettingEopLogger_Factory create(
      Provider<EopRepository> eopRepositoryProvider,
      Provider<CoroutineScope> processCoroutineScopeProvider,
      Provider<CoroutineContext> ioCoroutineContextProvider) {
    return new VisibleSettingEopLogger_Factory(eopRepositoryProvider, processCoroutineScopeProvider, ioCoroutineContextProvider);
  }

  /**
   * Usable without providers by code that already holds the three values; the parameter order
   * follows the constructor and must be kept in line with it.
   */
  public static VisibleSettingEopLogger newInstance(EopRepository eopRepository,
      CoroutineScope processCoroutineScope, CoroutineContext ioCoroutineContext) {
    return new VisibleSettingEopLogger(eopRepository, processCoroutineScope, ioCoroutineContext);
  }
}
