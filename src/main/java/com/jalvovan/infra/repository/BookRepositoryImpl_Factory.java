/*
 * Builds BookRepositoryImpl objects for Dagger by holding one Provider per constructor argument
 * and resolving them all only when get() is called. create() is the only way to obtain the
 * factory, because its constructor is private, and it just stores the sixteen providers it is
 * given. get() pulls one value from each provider, in constructor order, and passes them to
 * newInstance(), which calls the BookRepositoryImpl constructor directly. Code that already holds
 * the concrete values can call newInstance() itself and skip the providers.
 */
package com.jalvovan.infra.repository;

import android.content.Context;

import com.jalvovan.domain.utility.Watch;
import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.ContentsDao;
import com.jalvovan.infra.database.app.dao.HiddenContentDao;
import com.jalvovan.infra.database.app.dao.PurchasedContentDao;
import com.jalvovan.infra.database.app.dao.PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao;
import com.jalvovan.infra.database.app.dao.TrialExpirationDao;
import com.jalvovan.infra.database.product.ProductDatabase;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.rest.M2PlusService;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class BookRepositoryImpl_Factory implements Factory<BookRepositoryImpl> {
  /**
   * Every provider field is final and set once by the constructor, and none is read until get().
   * Building the factory therefore never touches the database, the REST service or any other
   * dependency.
   */
  private final Provider<Context> contextProvider;

  private final Provider<M2PlusService> m2PlusServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ProductDatabase> productDatabaseProvider;

  private final Provider<ContentsDao> contentsDaoProvider;

  private final Provider<HiddenContentDao> hiddenContentDaoProvider;

  private final Provider<PurchasedContentDao> purchasedContentDaoProvider;

  private final Provider<PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao> purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDaoProvider;

  private final Provider<TrialExpirationDao> trialExpirationDaoProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<PathProvider> pathProvider;

  private final Provider<Watch> watchProvider;

  /**
   * Supplies a boxed Integer that get() auto-unboxes into the int parameter of newInstance(). If
   * this provider returns null, get() throws NullPointerException before any repository is built.
   */
  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> deviceModelProvider;

  /**
   * The CoroutineScope and the CoroutineContext come from separate providers and go to separate
   * constructor slots; nothing here derives one from the other.
   */
  private final Provider<CoroutineScope> processCoroutineScopeProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Private, so create() is the only entry point. It stores its arguments without null checks, so
   * a null provider only shows up later, as a NullPointerException inside get().
   */
  private BookRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<M2PlusService> m2PlusServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ProductDatabase> productDatabaseProvider,
      Provider<ContentsDao> contentsDaoProvider,
      Provider<HiddenContentDao> hiddenContentDaoProvider,
      Provider<PurchasedContentDao> purchasedContentDaoProvider,
      Provider<PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao> purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDaoProvider,
      Provider<TrialExpirationDao> trialExpirationDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider,
      Provider<Watch> watchProvider, Provider<Integer> versionCodeProvider,
      Provider<String> deviceModelProvider, Provider<CoroutineScope> processCoroutineScopeProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.m2PlusServiceProvider = m2PlusServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.productDatabaseProvider = productDatabaseProvider;
    this.contentsDaoProvider = contentsDaoProvider;
    this.hiddenContentDaoProvider = hiddenContentDaoProvider;
    this.purchasedContentDaoProvider = purchasedContentDaoProvider;
    this.purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDaoProvider = purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDaoProvider;
    this.trialExpirationDaoProvider = trialExpirationDaoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.pathProvider = pathProvider;
    this.watchProvider = watchProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.processCoroutineScopeProvider = processCoroutineScopeProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Each call queries all sixteen providers once and builds a fresh BookRepositoryImpl. For
   * example, two get() calls yield two distinct repository objects and call every provider twice,
   * though the providers themselves may return shared instances.
   */
  @Override
  public BookRepositoryImpl get() {
    // Java evaluates these arguments left to right, so providers run in parameter order, from the
    // Context first to the CoroutineContext last. If one throws, the later ones are not called and
    // no repository is created.
    return newInstance(contextProvider.get(), m2PlusServiceProvider.get(), appDatabaseProvider.get(), productDatabaseProvider.get(), contentsDaoProvider.get(), hiddenContentDaoProvider.get(), purchasedContentDaoProvider.get(), purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDaoProvider.get(), trialExpirationDaoProvider.get(), sharedPreferenceProvider.get(), pathProvider.get(), watchProvider.get(), versionCodeProvider.get(), deviceModelProvider.get(), processCoroutineScopeProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Returns a new factory on every call without resolving anything. The arguments must come in the
   * same order as the BookRepositoryImpl constructor, because each one is passed on by position.
   */
  public static BookRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<M2PlusService> m2PlusServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ProductDatabase> productDatabaseProvider,
      Provider<ContentsDao> contentsDaoProvider,
      Provider<HiddenContentDao> hiddenContentDaoProvider,
      Provider<PurchasedContentDao> purchasedContentDaoProvider,
      Provider<PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao> purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDaoProvider,
      Provider<TrialExpirationDao> trialExpirationDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider,
      Provider<Watch> watchProvider, Provider<Integer> versionCodeProvider,
      Provider<String> deviceModelProvider, Provider<CoroutineScope> processCoroutineScopeProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new BookRepositoryImpl_Factory(contextProvider, m2PlusServiceProvider, appDatabaseProvider, productDatabaseProvider, contentsDaoProvider, hiddenContentDaoProvider, purchasedContentDaoProvider, purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDaoProvider, trialExpirationDaoProvider, sharedPreferenceProvider, pathProvider, watchProvider, versionCodeProvider, deviceModelProvider, processCoroutineScopeProvider, coroutineContextProvider);
  }

  /**
   * Builds the repository from values that are already resolved, bypassing the providers. get()
   * goes through here too, so both paths construct the repository the same way.
   */
  public static BookRepositoryImpl newInstance(Context context, M2PlusService m2PlusService,
      AppDatabase appDatabase, ProductDatabase productDatabase, ContentsDao contentsDao,
      HiddenContentDao hiddenContentDao, PurchasedContentDao purchasedContentDao,
      PurchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao,
      TrialExpirationDao trialExpirationDao, SharedPreference sharedPreference,
      PathProvider pathProvider, Watch watch, int versionCode, String deviceModel,
      CoroutineScope processCoroutineScope, CoroutineContext coroutineContext) {
    // This argument order is the contract with the BookRepositoryImpl constructor. If that
    // constructor gains, drops or reorders a parameter, this call, get(), create() and the private
    // constructor all have to change together.
    return new BookRepositoryImpl(context, m2PlusService, appDatabase, productDatabase, contentsDao, hiddenContentDao, purchasedContentDao, purchasedContentJoinContentsJoinContentOrderJoinHiddenContentJoinLicenseJoinTrialExpirationDao, trialExpirationDao, sharedPreference, pathProvider, watch, versionCode, deviceModel, processCoroutineScope, coroutineContext);
  }
}
