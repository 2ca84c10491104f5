/*
 * Builds HistoryRepositoryImpl instances from ten dependency providers. The static create method
 * captures the providers once. Each later call to get resolves every provider in parameter order
 * and hands the results to newInstance, which calls the repository constructor in the same order.
 * The factory keeps no repository of its own, so every get yields a new one. Whether the database,
 * the DAOs and the other inputs are shared between repositories depends only on what each provider
 * returns. newInstance can also be called directly when the dependencies are already at hand.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.domain.utility.Watch;
import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao;
import com.jalvovan.infra.database.app.dao.ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao;
import com.jalvovan.infra.database.app.dao.HistoryDao;
import com.jalvovan.infra.database.app.dao.HistoryJoinContentsDao;
import com.jalvovan.infra.database.app.dao.SearchHistoryDao;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Implements Factory, so the injector can use it wherever a provider of HistoryRepositoryImpl is
 * needed. Its fields are final and nothing changes after construction, so one instance can serve
 * any number of get calls.
 */
public final class HistoryRepositoryImpl_Factory implements Factory<HistoryRepositoryImpl> {
  /**
   * Each field holds an unresolved provider, so a dependency is looked up only when a repository
   * is actually built, not when the factory is created.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ContentAccessLogDao> contentAccessLogDaoProvider;

  private final Provider<ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao> contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<HistoryJoinContentsDao> historyJoinContentsDaoProvider;

  private final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<PathProvider> pathProvider;

  private final Provider<Watch> watchProvider;

  /**
   * Private, so instances come only from create. The providers are stored as given with no null
   * checks, so a null provider fails only later, with a NullPointerException inside get.
   */
  private HistoryRepositoryImpl_Factory(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ContentAccessLogDao> contentAccessLogDaoProvider,
      Provider<ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao> contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoProvider,
      Provider<HistoryDao> historyDaoProvider,
      Provider<HistoryJoinContentsDao> historyJoinContentsDaoProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider,
      Provider<Watch> watchProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.contentAccessLogDaoProvider = contentAccessLogDaoProvider;
    this.contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoProvider = contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.historyJoinContentsDaoProvider = historyJoinContentsDaoProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.pathProvider = pathProvider;
    this.watchProvider = watchProvider;
  }

  @Override
  public HistoryRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in this fixed order. A
    // provider that throws stops construction before any later provider is consulted and before
    // the repository exists.
    return newInstance(coroutineContextProvider.get(), appDatabaseProvider.get(), contentAccessLogDaoProvider.get(), contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoProvider.get(), historyDaoProvider.get(), historyJoinContentsDaoProvider.get(), searchHistoryDaoProvider.get(), sharedPreferenceProvider.get(), pathProvider.get(), watchProvider.get());
  }

  /**
   * Entry point used to wire this factory. Every parameter has a distinct provider type, so
   * passing them in the wrong order fails to compile rather than silently swapping dependencies.
   */
  public static HistoryRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ContentAccessLogDao> contentAccessLogDaoProvider,
      Provider<ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao> contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoProvider,
      Provider<HistoryDao> historyDaoProvider,
      Provider<HistoryJoinContentsDao> historyJoinContentsDaoProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider,
      Provider<Watch> watchProvider) {
    return new HistoryRepositoryImpl_Factory(coroutineContextProvider, appDatabaseProvider, contentAccessLogDaoProvider, contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDaoProvider, historyDaoProvider, historyJoinContentsDaoProvider, searchHistoryDaoProvider, sharedPreferenceProvider, pathProvider, watchProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the HistoryRepositoryImpl constructor
   * directly, mirroring its argument order, so a repository can be built without going through
   * providers.
   */
  public static HistoryRepositoryImpl newInstance(CoroutineContext coroutineContext,
      AppDatabase appDatabase, ContentAccessLogDao contentAccessLogDao,
      ContentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao,
      HistoryDao historyDao, HistoryJoinContentsDao historyJoinContentsDao,
      SearchHistoryDao searchHistoryDao, SharedPreference sharedPreference, PathProvider pathProvider,
      Watch watch) {
    return new HistoryRepositoryImpl(coroutineContext, appDatabase, contentAccessLogDao, contentAccessLogJoinContentsJoinHiddenContentJoinPurchasedContentJoinLicenseJoinTrialExpirationDao, historyDao, historyJoinContentsDao, searchHistoryDao, sharedPreference, pathProvider, watch);
  }
}
