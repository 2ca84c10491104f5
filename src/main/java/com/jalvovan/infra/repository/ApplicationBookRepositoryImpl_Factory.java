/*
 * Builds ApplicationBookRepositoryImpl from ten dependencies: a coroutine context, the
 * ProductDatabase, five DAOs from the app database package, SharedPreference, a PathProvider and a
 * base URL String. Each get() asks every provider once, in declaration order, and passes the
 * results straight to the repository constructor. The providers are the factory's only state, so
 * it creates a new repository on every call.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.database.app.dao.AdoptDrugDao;
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao;
import com.jalvovan.infra.database.app.dao.MarkingDao;
import com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao;
import com.jalvovan.infra.database.app.dao.MemoDao;
import com.jalvovan.infra.database.product.ProductDatabase;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ApplicationBookRepositoryImpl_Factory implements Factory<ApplicationBookRepositoryImpl> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Product data arrives as one whole database object, while app data arrives as separate DAOs,
   * and the repository receives both forms.
   */
  private final Provider<com.jalvovan.infra.database.product.ProductDatabase> productDatabaseProvider;

  /**
   * The five DAO providers from here on all come from com.jalvovan.infra.database.app.dao. They
   * are passed in the same order in the constructor, create(), get() and newInstance().
   */
  private final Provider<com.jalvovan.infra.database.app.dao.AdoptDrugDao> adoptDrugDaoProvider;

  private final Provider<com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao> categoryDisplayOnBookOpenDaoProvider;

  private final Provider<com.jalvovan.infra.database.app.dao.MarkingDao> markingDaoProvider;

  private final Provider<com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao> markingJoinContentsDaoProvider;

  private final Provider<com.jalvovan.infra.database.app.dao.MemoDao> memoDaoProvider;

  private final Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider;

  /**
   * Named pathProvider rather than pathProviderProvider; its get() returns the PathProvider passed
   * to the repository.
   */
  private final Provider<com.jalvovan.infra.utility.PathProvider> pathProvider;

  /**
   * The base URL is the only String parameter, so the type checker catches it if it is placed in
   * any other slot.
   */
  private final Provider<String> baseUrlProvider;

  private ApplicationBookRepositoryImpl_Factory(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<com.jalvovan.infra.database.product.ProductDatabase> productDatabaseProvider,
      Provider<com.jalvovan.infra.database.app.dao.AdoptDrugDao> adoptDrugDaoProvider,
      Provider<com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao> categoryDisplayOnBookOpenDaoProvider,
      Provider<com.jalvovan.infra.database.app.dao.MarkingDao> markingDaoProvider,
      Provider<com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao> markingJoinContentsDaoProvider,
      Provider<com.jalvovan.infra.database.app.dao.MemoDao> memoDaoProvider,
      Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider,
      Provider<com.jalvovan.infra.utility.PathProvider> pathProvider,
      Provider<String> baseUrlProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.productDatabaseProvider = productDatabaseProvider;
    this.adoptDrugDaoProvider = adoptDrugDaoProvider;
    this.categoryDisplayOnBookOpenDaoProvider = categoryDisplayOnBookOpenDaoProvider;
    this.markingDaoProvider = markingDaoProvider;
    this.markingJoinContentsDaoProvider = markingJoinContentsDaoProvider;
    this.memoDaoProvider = memoDaoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.pathProvider = pathProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ApplicationBookRepositoryImpl get() {
    // The constructor never touches the providers, so any work they do runs on the thread that
    // calls get(), not when the factory is created. If one provider throws, none after it is
    // asked.
    return newInstance(coroutineContextProvider.get(), productDatabaseProvider.get(), adoptDrugDaoProvider.get(), categoryDisplayOnBookOpenDaoProvider.get(), markingDaoProvider.get(), markingJoinContentsDaoProvider.get(), memoDaoProvider.get(), sharedPreferenceProvider.get(), pathProvider.get(), baseUrlProvider.get());
  }

  /**
   * Static entry point that stores the ten providers without resolving any of them.
   */
  public static ApplicationBookRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<com.jalvovan.infra.database.product.ProductDatabase> productDatabaseProvider,
      Provider<com.jalvovan.infra.database.app.dao.AdoptDrugDao> adoptDrugDaoProvider,
      Provider<com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao> categoryDisplayOnBookOpenDaoProvider,
      Provider<com.jalvovan.infra.database.app.dao.MarkingDao> markingDaoProvider,
      Provider<com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao> markingJoinContentsDaoProvider,
      Provider<com.jalvovan.infra.database.app.dao.MemoDao> memoDaoProvider,
      Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider,
      Provider<com.jalvovan.infra.utility.PathProvider> pathProvider,
      Provider<String> baseUrlProvider) {
    return new ApplicationBookRepositoryImpl_Factory(coroutineContextProvider, productDatabaseProvider, adoptDrugDaoProvider, categoryDisplayOnBookOpenDaoProvider, markingDaoProvider, markingJoinContentsDaoProvider, memoDaoProvider, sharedPreferenceProvider, pathProvider, baseUrlProvider);
  }

  /**
   * The argument order mirrors the repository constructor. A new dependency must be added to the
   * fields, the private constructor, create(), get() and this method, or the pieces no longer
   * match.
   */
  public static ApplicationBookRepositoryImpl newInstance(CoroutineContext coroutineContext,
      ProductDatabase productDatabase, AdoptDrugDao adoptDrugDao,
      CategoryDisplayOnBookOpenDao categoryDisplayOnBookOpenDao, MarkingDao markingDao,
      MarkingJoinContentsDao markingJoinContentsDao, MemoDao memoDao,
      SharedPreference sharedPreference, PathProvider pathProvider, String baseUrl) {
    return new ApplicationBookRepositoryImpl(coroutineContext, productDatabase, adoptDrugDao, categoryDisplayOnBookOpenDao, markingDao, markingJoinContentsDao, memoDao, sharedPreference, pathProvider, baseUrl);
  }
}
