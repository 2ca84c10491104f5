package com.jalvovan.infra.repository;

import android.content.Context;

import com.jalvovan.infra.database.adoptdrug.dao.BigCategoryDao;
import com.jalvovan.infra.database.adoptdrug.dao.MidCategoryDao;
import com.jalvovan.infra.database.adoptdrug.dao.SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao;
import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.AdoptDrugDao;
import com.jalvovan.infra.database.app.dao.BookmarkDao;
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao;
import com.jalvovan.infra.database.app.dao.ContentsDao;
import com.jalvovan.infra.database.app.dao.HistoryDao;
import com.jalvovan.infra.database.app.dao.ImageBlockDao;
import com.jalvovan.infra.database.app.dao.ImageLineNumberDao;
import com.jalvovan.infra.database.app.dao.ImageLineNumberJoinImageBlockDao;
import com.jalvovan.infra.database.app.dao.MarkingDao;
import com.jalvovan.infra.database.app.dao.MemoDao;
import com.jalvovan.infra.database.app.dao.PurchasedContentDao;
import com.jalvovan.infra.database.app.dao.ResponseAnswerDao;
import com.jalvovan.infra.database.app.dao.ResponseFilterDao;
import com.jalvovan.infra.database.app.dao.SearchWordsDao;
import com.jalvovan.infra.database.app.dao.StickyDao;
import com.jalvovan.infra.database.app.dao.TextLineNumberDao;
import com.jalvovan.infra.database.app.dao.TrialExpirationDao;
import com.jalvovan.infra.database.product.ProductDatabase;
import com.jalvovan.infra.preference.DefaultSharedPreference;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.rest.M2PlusService;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class TodoRepositoryImpl_Factory implements Factory<TodoRepositoryImpl> {
  /**
   * The fields follow the same order as the constructor parameters, the arguments in get() and the
   * parameters of newInstance(). Keeping one order in all four places lets a reader check that
   * each provider feeds the matching repository argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<M2PlusService> m2PlusServiceProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  private final Provider<ProductDatabase> productDatabaseProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<AdoptDrugDao> adoptDrugDaoProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<CategoryDisplayOnBookOpenDao> categoryDisplayOnBookOpenDaoProvider;

  private final Provider<ContentsDao> contentsDaoProvider;

  private final Provider<HistoryDao> historyDaoProvider;

  private final Provider<ImageBlockDao> imageBlockDaoProvider;

  private final Provider<ImageLineNumberDao> imageLineNumberDaoProvider;

  private final Provider<ImageLineNumberJoinImageBlockDao> imageLineNumberJoinImageBlockDaoProvider;

  private final Provider<MarkingDao> markingDaoProvider;

  private final Provider<MemoDao> memoDaoProvider;

  private final Provider<PurchasedContentDao> purchasedContentDaoProvider;

  private final Provider<ResponseAnswerDao> responseAnswerDaoProvider;

  private final Provider<ResponseFilterDao> responseFilterDaoProvider;

  private final Provider<SearchWordsDao> searchWordsDaoProvider;

  private final Provider<StickyDao> stickyDaoProvider;

  private final Provider<TextLineNumberDao> textLineNumberDaoProvider;

  private final Provider<TrialExpirationDao> trialExpirationDaoProvider;

  private final Provider<BigCategoryDao> bigCategoryDaoProvider;

  private final Provider<MidCategoryDao> midCategoryDaoProvider;

  /**
   * The field name is shorter than its type. It supplies the repository's saiyouIndexDao argument,
   * which is the twenty-sixth argument in every parameter list here.
   */
  private final Provider<SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao> saiyouIndexDaoProvider;

  /**
   * Unlike the other fields, the value type here is itself PathProvider, so pathProvider.get()
   * yields the PathProvider object that is handed to the repository.
   */
  private final Provider<PathProvider> pathProvider;

  /**
   * This provider is typed as a boxed Integer, but newInstance() takes a primitive int, so get()
   * auto-unboxes the value. If this provider returns null, that unboxing throws
   * NullPointerException and no repository is built.
   */
  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> deviceModelProvider;

  /**
   * The repository receives this as its CoroutineContext. The factory only passes it along and
   * never runs coroutines itself.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Private, so instances come only from create(). The constructor only copies references and
   * never calls get(), so no dependency is resolved or created until get() runs.
   */
  private TodoRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<M2PlusService> m2PlusServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider,
      Provider<ProductDatabase> productDatabaseProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<AdoptDrugDao> adoptDrugDaoProvider,
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<CategoryDisplayOnBookOpenDao> categoryDisplayOnBookOpenDaoProvider,
      Provider<ContentsDao> contentsDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<ImageBlockDao> imageBlockDaoProvider,
      Provider<ImageLineNumberDao> imageLineNumberDaoProvider,
      Provider<ImageLineNumberJoinImageBlockDao> imageLineNumberJoinImageBlockDaoProvider,
      Provider<MarkingDao> markingDaoProvider, Provider<MemoDao> memoDaoProvider,
      Provider<PurchasedContentDao> purchasedContentDaoProvider,
      Provider<ResponseAnswerDao> responseAnswerDaoProvider,
      Provider<ResponseFilterDao> responseFilterDaoProvider,
      Provider<SearchWordsDao> searchWordsDaoProvider, Provider<StickyDao> stickyDaoProvider,
      Provider<TextLineNumberDao> textLineNumberDaoProvider,
      Provider<TrialExpirationDao> trialExpirationDaoProvider,
      Provider<BigCategoryDao> bigCategoryDaoProvider, Provider<MidCategoryDao> midCategoryDaoProvider,
      Provider<SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao> saiyouIndexDaoProvider,
      Provider<PathProvider> pathProvider, Provider<Integer> versionCodeProvider,
      Provider<String> deviceModelProvider, Provider<CoroutineContext> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.m2PlusServiceProvider = m2PlusServiceProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
    this.productDatabaseProvider = productDatabaseProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.adoptDrugDaoProvider = adoptDrugDaoProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.categoryDisplayOnBookOpenDaoProvider = categoryDisplayOnBookOpenDaoProvider;
    this.contentsDaoProvider = contentsDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.imageBlockDaoProvider = imageBlockDaoProvider;
    this.imageLineNumberDaoProvider = imageLineNumberDaoProvider;
    this.imageLineNumberJoinImageBlockDaoProvider = imageLineNumberJoinImageBlockDaoProvider;
    this.markingDaoProvider = markingDaoProvider;
    this.memoDaoProvider = memoDaoProvider;
    this.purchasedContentDaoProvider = purchasedContentDaoProvider;
    this.responseAnswerDaoProvider = responseAnswerDaoProvider;
    this.responseFilterDaoProvider = responseFilterDaoProvider;
    this.searchWordsDaoProvider = searchWordsDaoProvider;
    this.stickyDaoProvider = stickyDaoProvider;
    this.textLineNumberDaoProvider = textLineNumberDaoProvider;
    this.trialExpirationDaoProvider = trialExpirationDaoProvider;
    this.bigCategoryDaoProvider = bigCategoryDaoProvider;
    this.midCategoryDaoProvider = midCategoryDaoProvider;
    this.saiyouIndexDaoProvider = saiyouIndexDaoProvider;
    this.pathProvider = pathProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public TodoRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // Context first to CoroutineContext last. If one provider throws, the later ones are never
    // queried and no repository is created.
    return newInstance(contextProvider.get(), m2PlusServiceProvider.get(), sharedPreferenceProvider.get(), defaultSharedPreferenceProvider.get(), productDatabaseProvider.get(), appDatabaseProvider.get(), adoptDrugDaoProvider.get(), bookmarkDaoProvider.get(), categoryDisplayOnBookOpenDaoProvider.get(), contentsDaoProvider.get(), historyDaoProvider.get(), imageBlockDaoProvider.get(), imageLineNumberDaoProvider.get(), imageLineNumberJoinImageBlockDaoProvider.get(), markingDaoProvider.get(), memoDaoProvider.get(), purchasedContentDaoProvider.get(), responseAnswerDaoProvider.get(), responseFilterDaoProvider.get(), searchWordsDaoProvider.get(), stickyDaoProvider.get(), textLineNumberDaoProvider.get(), trialExpirationDaoProvider.get(), bigCategoryDaoProvider.get(), midCategoryDaoProvider.get(), saiyouIndexDaoProvider.get(), pathProvider.get(), versionCodeProvider.get(), deviceModelProvider.get(), coroutineContextProvider.get());
  }

  /**
   * Entry point for the object graph: wraps the thirty providers in a new factory. The providers
   * are not checked for null here, so a missing provider only shows up when get() calls it.
   */
  public static TodoRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<M2PlusService> m2PlusServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider,
      Provider<ProductDatabase> productDatabaseProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<AdoptDrugDao> adoptDrugDaoProvider,
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<CategoryDisplayOnBookOpenDao> categoryDisplayOnBookOpenDaoProvider,
      Provider<ContentsDao> contentsDaoProvider, Provider<HistoryDao> historyDaoProvider,
      Provider<ImageBlockDao> imageBlockDaoProvider,
      Provider<ImageLineNumberDao> imageLineNumberDaoProvider,
      Provider<ImageLineNumberJoinImageBlockDao> imageLineNumberJoinImageBlockDaoProvider,
      Provider<MarkingDao> markingDaoProvider, Provider<MemoDao> memoDaoProvider,
      Provider<PurchasedContentDao> purchasedContentDaoProvider,
      Provider<ResponseAnswerDao> responseAnswerDaoProvider,
      Provider<ResponseFilterDao> responseFilterDaoProvider,
      Provider<SearchWordsDao> searchWordsDaoProvider, Provider<StickyDao> stickyDaoProvider,
      Provider<TextLineNumberDao> textLineNumberDaoProvider,
      Provider<TrialExpirationDao> trialExpirationDaoProvider,
      Provider<BigCategoryDao> bigCategoryDaoProvider, Provider<MidCategoryDao> midCategoryDaoProvider,
      Provider<SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao> saiyouIndexDaoProvider,
      Provider<PathProvider> pathProvider, Provider<Integer> versionCodeProvider,
      Provider<String> deviceModelProvider, Provider<CoroutineContext> coroutineContextProvider) {
    // Passes the providers straight through, in the positional order the private constructor
    // expects.
    return new TodoRepositoryImpl_Factory(contextProvider, m2PlusServiceProvider, sharedPreferenceProvider, defaultSharedPreferenceProvider, productDatabaseProvider, appDatabaseProvider, adoptDrugDaoProvider, bookmarkDaoProvider, categoryDisplayOnBookOpenDaoProvider, contentsDaoProvider, historyDaoProvider, imageBlockDaoProvider, imageLineNumberDaoProvider, imageLineNumberJoinImageBlockDaoProvider, markingDaoProvider, memoDaoProvider, purchasedContentDaoProvider, responseAnswerDaoProvider, responseFilterDaoProvider, searchWordsDaoProvider, stickyDaoProvider, textLineNumberDaoProvider, trialExpirationDaoProvider, bigCategoryDaoProvider, midCategoryDaoProvider, saiyouIndexDaoProvider, pathProvider, versionCodeProvider, deviceModelProvider, coroutineContextProvider);
  }

  /**
   * Builds the repository from values that are already resolved, for callers that hold the
   * dependencies directly. Because get() delegates here, construction happens in one place. Note
   * that versionCode is a primitive int here, while its provider is typed Integer.
   */
  public static TodoRepositoryImpl newInstance(Context context, M2PlusService m2PlusService,
      SharedPreference sharedPreference, DefaultSharedPreference defaultSharedPreference,
      ProductDatabase productDatabase, AppDatabase appDatabase, AdoptDrugDao adoptDrugDao,
      BookmarkDao bookmarkDao, CategoryDisplayOnBookOpenDao categoryDisplayOnBookOpenDao,
      ContentsDao contentsDao, HistoryDao historyDao, ImageBlockDao imageBlockDao,
      ImageLineNumberDao imageLineNumberDao,
      ImageLineNumberJoinImageBlockDao imageLineNumberJoinImageBlockDao, MarkingDao markingDao,
      MemoDao memoDao, PurchasedContentDao purchasedContentDao,
      ResponseAnswerDao responseAnswerDao, ResponseFilterDao responseFilterDao,
      SearchWordsDao searchWordsDao, StickyDao stickyDao, TextLineNumberDao textLineNumberDao,
      TrialExpirationDao trialExpirationDao, BigCategoryDao bigCategoryDao,
      MidCategoryDao midCategoryDao, SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao saiyouIndexDao,
      PathProvider pathProvider, int versionCode,
      String deviceModel, CoroutineContext coroutineContext) {
    return new TodoRepositoryImpl(context, m2PlusService, sharedPreference, defaultSharedPreference, productDatabase, appDatabase, adoptDrugDao, bookmarkDao, categoryDisplayOnBookOpenDao, contentsDao, historyDao, imageBlockDao, imageLineNumberDao, imageLineNumberJoinImageBlockDao, markingDao, memoDao, purchasedContentDao, responseAnswerDao, responseFilterDao, searchWordsDao, stickyDao, textLineNumberDao, trialExpirationDao, bigCategoryDao, midCategoryDao, saiyouIndexDao, pathProvider, versionCode, deviceModel, coroutineContext);
  }
}
