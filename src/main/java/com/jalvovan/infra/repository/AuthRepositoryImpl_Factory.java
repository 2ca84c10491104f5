/*
 * Builds AuthRepositoryImpl from a Context, an AppCookieManager, two REST service interfaces
 * (DaimonService and M2PlusService), the ContentAccessLogDao, SharedPreference, a Crashlytics
 * client and a coroutine context. get() resolves the eight providers in field order and hands the
 * results to the repository constructor, so each call produces a new instance. The static create()
 * and newInstance() let callers build the factory or the repository directly.
 */
package com.jalvovan.infra.repository;

import android.content.Context;

import com.jalvovan.domain.utility.AppCookieManager;
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao;
import com.jalvovan.infra.firebase.CrashlyticsClient;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.rest.DaimonService;
import com.jalvovan.infra.rest.M2PlusService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<Context> contextProvider;

  /**
   * The fully qualified types in the fields and constructor name the same classes that newInstance
   * takes through imports.
   */
  private final Provider<com.jalvovan.domain.utility.AppCookieManager> appCookieManagerProvider;

  private final Provider<com.jalvovan.infra.rest.DaimonService> daimonServiceProvider;

  /**
   * M2PlusService is the same type that ServiceModule_ProvideM2PlusServiceFactory produces from
   * Retrofit; AnnouncementRepositoryImpl also receives it.
   */
  private final Provider<com.jalvovan.infra.rest.M2PlusService> m2PlusServiceProvider;

  private final Provider<com.jalvovan.infra.database.app.dao.ContentAccessLogDao> contentAccessLogDaoProvider;

  private final Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider;

  private final Provider<com.jalvovan.infra.firebase.CrashlyticsClient> crashlyticsClientProvider;

  /**
   * Only a CoroutineContext is injected here, with no CoroutineScope, unlike the announcement and
   * app repository factories.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  private AuthRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<com.jalvovan.domain.utility.AppCookieManager> appCookieManagerProvider,
      Provider<com.jalvovan.infra.rest.DaimonService> daimonServiceProvider,
      Provider<com.jalvovan.infra.rest.M2PlusService> m2PlusServiceProvider,
      Provider<com.jalvovan.infra.database.app.dao.ContentAccessLogDao> contentAccessLogDaoProvider,
      Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider,
      Provider<com.jalvovan.infra.firebase.CrashlyticsClient> crashlyticsClientProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.appCookieManagerProvider = appCookieManagerProvider;
    this.daimonServiceProvider = daimonServiceProvider;
    this.m2PlusServiceProvider = m2PlusServiceProvider;
    this.contentAccessLogDaoProvider = contentAccessLogDaoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.crashlyticsClientProvider = crashlyticsClientProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call resolves all eight providers and builds a new repository. A failure in any
    // provider, including a null-check failure in a module factory behind it, propagates out of
    // get() and no repository is created.
    return newInstance(contextProvider.get(), appCookieManagerProvider.get(), daimonServiceProvider.get(), m2PlusServiceProvider.get(), contentAccessLogDaoProvider.get(), sharedPreferenceProvider.get(), crashlyticsClientProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Stores the providers only; none is resolved until get() runs.
   */
  public static AuthRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<com.jalvovan.domain.utility.AppCookieManager> appCookieManagerProvider,
      Provider<com.jalvovan.infra.rest.DaimonService> daimonServiceProvider,
      Provider<com.jalvovan.infra.rest.M2PlusService> m2PlusServiceProvider,
      Provider<com.jalvovan.infra.database.app.dao.ContentAccessLogDao> contentAccessLogDaoProvider,
      Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider,
      Provider<com.jalvovan.infra.firebase.CrashlyticsClient> crashlyticsClientProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new AuthRepositoryImpl_Factory(contextProvider, appCookieManagerProvider, daimonServiceProvider, m2PlusServiceProvider, contentAccessLogDaoProvider, sharedPreferenceProvider, crashlyticsClientProvider, coroutineContextProvider);
  }

  /**
   * The parameter order matches AuthRepositoryImpl's constructor. All eight types are distinct, so
   * a misordered argument is rejected at compile time.
   */
  public static AuthRepositoryImpl newInstance(Context context, AppCookieManager appCookieManager,
      DaimonService daimonService, M2PlusService m2PlusService,
      ContentAccessLogDao contentAccessLogDao, SharedPreference sharedPreference,
      CrashlyticsClient crashlyticsClient, CoroutineContext coroutineContext) {
    return new AuthRepositoryImpl(context, appCookieManager, daimonService, m2PlusService, contentAccessLogDao, sharedPreference, crashlyticsClient, coroutineContext);
  }
}
